/*
 * Handles the two buttons of the language screen. Confirming saves the adapter's chosen language
 * code to preferences and applies the locale if the code changed. It then either starts the next
 * screen, carrying over one payload from the launching intent, or, when opened from settings,
 * returns action_language_changed as the result. A real change is broadcast as MessageEvent 225 on
 * EventBus. Any other action code finishes at once for premium users and shows the exit
 * interstitial for everyone else.
 */
package com.telrotro.fonts.ui.applanguage

import android.app.Activity
import android.content.Intent
import android.view.View

import com.jaldeza.trueads.admob.nativead.ImpressionTracker
import com.jaldeza.trueads.admob.nativead.NativeAdAdmob
import com.telrotro.fonts.App
import com.telrotro.fonts.R
import com.telrotro.fonts.common.models.LanguageApp
import com.telrotro.fonts.common.models.evenbus.MessageEvent
import com.telrotro.fonts.data.local.MySharePreferences
import com.telrotro.fonts.di.entrypoint.RepositoryProvider
import com.telrotro.fonts.ui.main.MainActivity
import com.telrotro.fonts.ui.onboard.OnboardActivity
import com.telrotro.fonts.util.LocaleUtils
import com.renmerel.spark.billing.BillingManager
import com.orhanobut.hawk.Hawk

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class AppLanguageClickListener(
    val activity: AppLanguageActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (action) {
            AppLanguageActivity.DEFAULT_ACTION -> {
                // Starts true and is cleared when nothing is selected or the code matches the
                // saved one. For example, with "en" saved, selecting "en" gives false, while
                // selecting "fr" gives true and a save.
                var isChangeLanguage = true
                // The loading overlay appears immediately and is not hidden again in this method.
                activity.binding.flLoading.visibility = View.VISIBLE

                // Check first setup language
                if (MySharePreferences.getPreferences()
                        .getBoolean("check_first_setup_language", true)
                ) {
                    // Clears the first-setup flag on the first confirm; later taps find it false
                    // and skip the write.
                    MySharePreferences.putBooleanValue("check_first_setup_language", false)
                }

                val itemLanguage: LanguageApp.ItemLanguage? = activity.adapter?.selectedLanguage
                if (itemLanguage != null) {
                    if (App.instance!!.preferences!!.getString("pref_setting_language", "") == itemLanguage.code) {
                        isChangeLanguage = false
                    } else {
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background.
                        App.get().preferences!!.edit().putString("pref_setting_language", itemLanguage.code).apply()

                        // Apply the new language
                        LocaleUtils.applySavedLanguage(App.appContext!!)
                    }
                } else {
                    isChangeLanguage = false
                }

                // First-launch path; the settings path returns a result in the else branch below.
                if (!activity.fromSettings) {
                    val intent = if (activity.fromSettings) {
                        val mainIntent = Intent(activity, MainActivity::class.java).apply {
                            putExtra("show_dialog_upgrade", false)
                        }

                        with(NativeAdAdmob){
                            for (model in models) {
                                // Destroy tất cả native ads trong store của model này
                                for (container in model.containers) {
                                    container.release()
                                }
                                model.containers.clear()
                                synchronized(model) {
                                    Timber.d("destroyAllAdsInStore idNativeName=${model.adPlacement} storeSize=${model.storeItems.values.sumOf { it.size }}")
                                    model.storeItems.values.forEach { list ->
                                        list.forEach { item ->
                                            try {
                                                val ad = item.nativeAdmob
                                                if (ad != null) {
                                                    ImpressionTracker.untrack(ad)
                                                    model.safeDestroyAd(ad)
                                                }
                                            } catch (e: Exception) {
                                                Timber.e(
                                                    e,
                                                    "destroyAllAdsInStore error"
                                                )
                                            }
                                        }
                                        list.clear()
                                    }
                                    model.storeItems.clear()
                                    model.boundAds.clear()
                                    model.bindCounts.clear()
                                    model.destroyedAds.clear()
                                }
                            }
                        }
                        mainIntent
                    } else {
                            // Users who have started onboarding go to main; otherwise the config
                            // repository flag chooses between onboarding and main.
                            if (Hawk.get("ONBOARD_STARTED", false)) {
                                Intent(activity, MainActivity::class.java)
                            } else {
                            if (RepositoryProvider.getEntryPoint().configRepository().isOnboardScreenEnabled) {
                                Intent(activity, OnboardActivity::class.java)
                            } else {
                                Intent(activity, MainActivity::class.java)
                            }
                        }
                    }

                    // Only one payload is forwarded, checked in this order: keyboard action, then
                    // item_Font, then ACTION_VIEW data. For example, an intent carrying both
                    // extras passes on just the keyboard action.
                    activity.intent?.let { originalIntent ->
                        val keyboardAction = originalIntent.getStringExtra("ACTION_FROM_SETTINGS_KB")
                        if (keyboardAction != null) {
                            intent.putExtra("ACTION_FROM_SETTINGS_KB", keyboardAction)
                        } else if (originalIntent.hasExtra("item_Font")) {
                            intent.putExtra(
                                "item_Font",
                                originalIntent.getSerializableExtra("item_Font")
                            )
                        } else if (originalIntent.action == Intent.ACTION_VIEW && originalIntent.data != null) {

                            intent.data = originalIntent.data
                        }
                        // Both extras are removed from the launching intent, so a later reuse of
                        // that intent does not forward them again.
                        originalIntent.removeExtra("ACTION_FROM_SETTINGS_KB")
                        originalIntent.removeExtra("item_Font")
                    }

                    activity.startActivity(intent)
                } else {
                    val data = Intent()
                    // Tells the caller whether the stored language actually changed or the same
                    // one was re-confirmed.
                    data.putExtra("action_language_changed", isChangeLanguage)
                    activity.setResult(Activity.RESULT_OK, data)
                    activity.finish()
                }
                if (isChangeLanguage) {
                    // Posted on both paths, after starting the next screen or finishing, and only
                    // when the language really changed.
                    EventBus.getDefault().post(MessageEvent(225))
                }

            }

            else -> {
                // Premium users leave with no ad; others get the interstitial tagged
                // tag_inter_exit_language, with bgLoadingAds passed as its view.
                if (BillingManager.isPurchased()) {
                    activity.finish()
                } else activity.showInterstitialAd(
                    activity,
                    activity.getString(R.string.tag_inter_exit_language),
                    activity.binding.bgLoadingAds,
                    false
                )
            }
        }
    }
}
