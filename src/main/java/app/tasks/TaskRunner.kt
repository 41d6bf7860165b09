/*
 * Runs one startup or background action chosen by an integer id. The actions load native code,
 * load AdMob or AppLovin interstitial and rewarded ads, refresh billing, set app flags, or copy a
 * keyboard notification from Firebase Remote Config into shared preferences. Each run takes
 * exactly one branch and keeps no state beyond taskId. Id 9 posts a screen event and schedules id
 * 11 one second later, so the notification check follows it.
 */
package app.tasks

import android.content.Context
import com.android.inputmethod.latinh.utils.JniUtils
import com.jaldeza.trueads.admob.interstital.InterstitialAdAdmob
import com.jaldeza.trueads.applovin.interstitial.InterstitialAdApplovin
import com.jaldeza.trueads.applovin.rewarded.RewardAdApplovin
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.telrotro.fonts.App
import com.telrotro.fonts.common.models.DataFromPushNoti
import com.telrotro.fonts.data.local.MySharePreferences
import com.telrotro.fonts.util.Utils
import com.telrotro.fonts.util.UtilsKt
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renmerel.spark.billing.BillingManager
import org.json.JSONObject

/**
 * Runnable that runs one fixed action chosen by taskId. Ids 1 to 4 and 6 to 11 and 17 each have
 * their own branch, and any other id falls through to the regular interstitial load.
 */
class TaskRunner(@JvmField val taskId: Int) : Runnable {

    /**
     * The context is not stored, and only taskId is kept.
     */
    constructor(context: Context, taskId: Int) : this(taskId)

    override fun run() {
        when (taskId) {
            1 -> JniUtils.ensureLoaded();
            // If the stored reference is null or its get() returns null, no ad is loaded.
            2 -> InterstitialAdAdmob.appContextRef?.let {
                val context = it.get()
                context?.let { context ->
                    InterstitialAdAdmob.loadRegularAd(context);
                }
            }
            3 -> InterstitialAdAdmob.appContextRef?.let {
                val context = it.get()
                context?.let { context ->
                    InterstitialAdAdmob.loadImageOnlyAd(context);
                }
            }
            4 -> RewardAdApplovin.loadReward()
            6 -> App.setFlag(true)
            7 -> {
                // App-open ads are toggled only for non-premium users, and the flag passed is the
                // inverse of the foreground-disabled setting.
                if (!BillingManager.isPremium()) MultiAdsControl.setAppOpenAdsFlag(
                    App.appInstance!!, !Utils.isShowAdsOpenForegroundDisabled()
                )
            }
            8 -> BillingManager.refreshPurchases(false)
            9 -> {
                App.getInstance().screenEvents.onNext("MAIN")
                // Creates a fresh runner with id 11 and runs it after 1000 ms.
                UtilsKt.runDelayed(1000L, TaskRunner(11)::run)
            }
            10 -> MySharePreferences.getPreferences()
            //check show noti on keyboard
            11 -> {
                // With the default of 0, a first run goes ahead whenever remote config holds a
                // positive version.
                val lastVersion = App.getInstance().sharedPreferences.getInt("last_version_noti_on_keyboard", 0)
                val newVersion = FirebaseRemoteConfig.getInstance().getLong("last_version_noti_on_keyboard")
                if (newVersion > lastVersion) {
                    val lastTimeCheckUpdate = App.getInstance().sharedPreferences.getLong("PREF_LAST_TIME_CHECK_UPDATE", 0)
                    // 4 * 60 * 60 * 1000 = 14,400,000 ms, so checks are at least four hours apart.
                    // For example, a check three hours after the last one is skipped.
                    if (System.currentTimeMillis() - lastTimeCheckUpdate >= 4 * 60 * 60 * 1000) {
                        // get data noti from remote config
                        val latestVersion = FirebaseRemoteConfig.getInstance().getLong("last_version_noti_on_keyboard")
                        val remoteConfig = FirebaseRemoteConfig.getInstance()
                        val dataNoti = remoteConfig.getString("config_data_noty_keyboard")
                        // If JSON parsing fails before the preference writes, the stored time and
                        // version stay unchanged, so a later run tries again. If a field is
                        // missing from the first item, the error comes after those writes, so no
                        // data is saved until the remote version rises again.
                        try {
                            val jsonObject = JSONObject(dataNoti)
                            val jsonArray = jsonObject.getJSONArray("Items")
                            // Only the first item is used. An empty array stores nothing and
                            // advances neither the time nor the version.
                            if (jsonArray.length() > 0) {
                                val jsonObjectNoti = jsonArray.getJSONObject(0)
                                App.getInstance().sharedPreferences.edit().putLong(
                                    "PREF_LAST_TIME_CHECK_UPDATE",
                                    System.currentTimeMillis()
                                ).apply()
                                // The version is saved as an Int to match the getInt read at the
                                // start of this branch.
                                App.getInstance().sharedPreferences.edit()
                                    .putInt("last_version_noti_on_keyboard", latestVersion.toInt())
                                    .apply()
                                val dataFromPushNoti = DataFromPushNoti(
                                    jsonObjectNoti.getInt("type"),
                                    jsonObjectNoti.getString("title"),
                                    jsonObjectNoti.getString("content"),
                                    jsonObjectNoti.getString("url"),
                                    jsonObjectNoti.getString("icon"),
                                    jsonObjectNoti.getString("cover")
                                )
                                // Gson turns the notification into JSON so it can be kept as one
                                // string preference.
                                val tmp =
                                    com.google.gson.Gson().toJson(dataFromPushNoti)
                                // Each edit is applied on its own, so these writes are not atomic
                                // as a group.
                                App.getInstance().sharedPreferences.edit().putBoolean("is_old_data_noti_on_keyboard", true)
                                    .apply()
                                App.getInstance().sharedPreferences.edit().putString("data_noti_on_keyboard", tmp).apply()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                    }
                }
            }
            // Ids 5 and 12 to 16 have no branch of their own, so they fall through to the regular
            // AppLovin load below.
            17 -> InterstitialAdApplovin.createAndLoadImageOnly()
            else -> InterstitialAdApplovin.createAndLoadRegular()
        }
    }
}
