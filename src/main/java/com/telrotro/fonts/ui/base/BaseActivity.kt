/*
 * Base activity that applies the saved app language to the context, starts ad loading and styles
 * the system bars. At startup, loadStartupAds sets up interstitials when an interstitial network
 * is configured, then asks for native ads in batches, each a list of screen tags paired with an
 * AdMob id array and an AppLovin id array. loadAdsManually is a separate refresh path: it reloads
 * native ad models that still have containers and need ads, then interstitials, then rewarded ads.
 * changeSystemUiColor picks a transparent status bar and a white or translucent navigation bar
 * depending on the API level.
 */
package com.telrotro.fonts.ui.base

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.jaldeza.trueads.admob.interstital.InterstitialAdAdmob
import com.jaldeza.trueads.admob.nativead.NativeAdAdmob
import com.jaldeza.trueads.admob.rewardad.RewardAdAdmob
import com.jaldeza.trueads.applovin.interstitial.InterstitialAdApplovin
import com.jaldeza.trueads.applovin.rewarded.RewardAdApplovin
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.internetdetect.networkchecker.NetworkLiveData
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.telrotro.fonts.R
import com.telrotro.fonts.ui.applanguage.LiveDataObserver
import com.telrotro.fonts.util.LocaleUtils
import com.orhanobut.hawk.Hawk

import dagger.hilt.android.AndroidEntryPoint

import java.lang.ref.WeakReference

import timber.log.Timber

@AndroidEntryPoint

abstract class BaseActivity : Hilt_BaseActivity() {
    /**
     * Final, so subclasses cannot skip this step; the saved language is applied to newBase before
     * super.attachBaseContext, so whatever LocaleUtils sets on it is in place when the activity's
     * base context is attached.
     */
    final override fun attachBaseContext(newBase: Context) {
        LocaleUtils.applySavedLanguage(newBase)
        super.attachBaseContext(newBase)
    }

    /**
     * Common.getResourceNameMap turns the two array resource ids into a map, which MultiAdsControl
     * receives together with the tags.
     */
    fun loadNativeAds(
        tags: ArrayList<String>,
        idArrayAdmob: Int,
        idArrayApplovin: Int
    ) {
        val map = Common.getResourceNameMap(this, idArrayAdmob, idArrayApplovin)
        MultiAdsControl.loadAdsNativeDetectInternet(this, tags, map)
    }

    /**
     * Interstitial setup comes first, then onboarding natives only while that flag is unset, then
     * the per-screen natives, and each call gets a fresh ArrayList copy of its tags.
     */
    fun loadStartupAds() {
        val networkTypes = Common.getAdsNetwork(
            null, "interstitial", null, true
        )
        Timber.d("loadAdsInterstitialDetectInternet configNetworkAll $networkTypes")
        // An empty network list skips only the interstitial setup; the native loads below still
        // run.
        if (networkTypes.isNotEmpty()) {
            val needLoadAdsApplovin = Common.hasEligibleAds("interstitial", networkTypes)
            Timber.d("loadAdsInterstitialDetectInternet needLoadAdsApplovin $needLoadAdsApplovin")
            // This cast requires the activity to extend BaseBindingActivity; any other subclass
            // throws a ClassCastException here.
            InterstitialAdAdmob.observeNetwork(applicationContext, this as BaseBindingActivity<*, *>)
            if (needLoadAdsApplovin) {
                // The weak application-context reference is stored before preloading, and the
                // application context outlives this activity.
                InterstitialAdApplovin.appContextRef =
                    WeakReference(applicationContext)
                InterstitialAdApplovin.preloadIfEnabled(applicationContext)
                // Bound to this activity's lifecycle; type 5 reaches LiveDataObserver's default
                // branch, which preloads an interstitial each time the network reports it is
                // connected.
                NetworkLiveData.getInstance().observe(
                    this,
                    LiveDataObserver(applicationContext, 5)
                )
            }
        }
        // Hawk returns false when the key is missing, so the onboarding natives load until the
        // flag is stored as true.
        if (!Hawk.get("ONBOARD_STARTED", false)) {
            val onboard: List<String> = arrayListOf(getString(R.string.tag_native_onboard))
            loadNativeAds(
                ArrayList(onboard), R.array.admob_id_native_onboard,
                R.array.applovin_id_native_onboard
            )
            val onboardFull: List<String> =
                arrayListOf(getString(R.string.tag_native_onboard_full))
            loadNativeAds(
                ArrayList(onboardFull), R.array.admob_id_native_onboard_full,
                R.array.applovin_id_native_onboard_full
            )
        }
        // Two screen tags share one pair of id arrays.
        val nativeTestKeyboard: List<String> = listOf(
            getString(R.string.tag_native_try_keyboard),
            getString(R.string.tag_native_edit_image)
        )
        loadNativeAds(
            ArrayList(nativeTestKeyboard), R.array.admob_id_native_test_keyboard,
            R.array.applovin_id_native_test_keyboard
        )
        val nativeSaveTheme: List<String> = listOf(
            getString(R.string.tag_native_edit_theme),
            getString(R.string.tag_native_detail_theme)
        )
        loadNativeAds(
            ArrayList(nativeSaveTheme), R.array.admob_id_native_save_theme,
            R.array.applovin_id_native_save_theme
        )
        val appLanguage: List<String> = arrayListOf(getString(R.string.tag_native_language))
        loadNativeAds(
            ArrayList(appLanguage),
            R.array.admob_id_native_app_language, R.array.applovin_id_native_app_language
        )
        val activeKeyboard: List<String> =
            arrayListOf(getString(R.string.tag_native_active_keyboard))
        loadNativeAds(
            ArrayList(activeKeyboard), R.array.admob_id_native_active_keyboard,
            R.array.applovin_id_native_active_keyboard
        )
        val keyboardLanguage: List<String> =
            arrayListOf(getString(R.string.tag_native_keyboard_language))
        loadNativeAds(
            ArrayList(keyboardLanguage), R.array.admob_id_native_keyboard_language,
            R.array.applovin_id_native_keyboard_language
        )
        val detailFont: List<String> = arrayListOf(getString(R.string.tag_native_detail_font))
        loadNativeAds(
            ArrayList(detailFont), R.array.admob_id_native_save_font,
            R.array.applovin_id_native_save_font
        )
        // The emoji item tag is loaded twice with different id arrays, once for the trend ids and
        // once for the top ids.
        val itemEmoji: List<String> = arrayListOf(getString(R.string.tag_native_item_emoji))
        loadNativeAds(
            ArrayList(itemEmoji), R.array.admob_id_native_emoji_trend,
            R.array.applovin_id_native_emoji_trend
        )
        loadNativeAds(
            ArrayList(itemEmoji), R.array.admob_id_native_emoji_top,
            R.array.applovin_id_native_emoji_top
        )
        // The theme item tag is loaded three times: with the emoji trend ids, the emoji top ids
        // and the save-theme ids.
        val itemTheme: List<String> = arrayListOf(getString(R.string.tag_native_item_theme))
        loadNativeAds(
            ArrayList(itemTheme), R.array.admob_id_native_emoji_trend,
            R.array.applovin_id_native_emoji_trend
        )
        loadNativeAds(
            ArrayList(itemTheme), R.array.admob_id_native_emoji_top,
            R.array.applovin_id_native_emoji_top
        )
        loadNativeAds(
            ArrayList(itemTheme), R.array.admob_id_native_save_theme,
            R.array.applovin_id_native_save_theme
        )
        val exit: List<String> = arrayListOf(getString(R.string.tag_native_exit_app))
        loadNativeAds(
            ArrayList(exit), R.array.admob_id_native_exit_app,
            R.array.applovin_id_native_exit_app
        )
        val preview: List<String> =
            arrayListOf(getString(R.string.tag_native_preview_theme_keyboard))
        loadNativeAds(
            ArrayList(preview), R.array.admob_id_native_preview_theme_keyboard,
            R.array.applovin_id_native_preview_theme_keyboard
        )
    }

    /**
     * The suppression covers statusBarColor, navigationBarColor and systemUiVisibility, which are
     * deprecated on newer API levels.
     */
    @Suppress("DEPRECATION")
    fun changeSystemUiColor() {
        Timber.d("XKB changeSystemUIColor+++++++++++++++")
        // Window bar colors only take effect once this flag is set, so it comes before any color
        // assignment.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // On API 30 and up the insets controller sets light-bar appearance; mask and value are
        // equal, so both bars get dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
            )
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.WHITE
            // Turning off the enforced contrast stops the system from drawing a scrim over the
            // white navigation bar.
            window.isNavigationBarContrastEnforced = false
        } else {
            // Below API 30 the translucent navigation color is the default, and it is replaced
            // with white from API 26 up.
            val colorTranslucent =
                Color.parseColor("#40000000") // 25% đen
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = colorTranslucent
            var flags = 0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.navigationBarColor = Color.WHITE
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The NoSuchMethodError is caught and ignored, so the bars are still styled if
                    // this setter is missing on a device.
                    try {
                        window.isNavigationBarContrastEnforced = false
                    } catch (ignored: NoSuchMethodError) {
                    }
                }
                // dùng API 26+
                flags = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            // Light status bar and stable layout are always added; for example, on API 28 the
            // flags are light navigation, light status and stable layout, while on API 24 the
            // light navigation flag is absent and the bar keeps the translucent color.
            flags =
                flags or (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.decorView.systemUiVisibility = flags
        }
    }

    /**
     * Reloads native ads first, then interstitials, then rewarded ads, each step independent of
     * the others' results.
     */
    fun loadAdsManually() {
        val beans = NativeAdAdmob.models
        if (!beans.isEmpty()) {
            for (bean in beans) {
                // Only models that have containers to fill and report needing more ads are
                // reloaded; the -50 is passed through unchanged.
                if (bean.containers.isNotEmpty() && bean.needsMoreAds()) {
                    // The load is skipped when no context reference is stored or the context has
                    // already been collected.
                    val weakContext = NativeAdAdmob.appContextRef
                    if (weakContext != null) {
                        val context = weakContext.get()
                        if (context != null) {
                            NativeAdAdmob.loadAdsNative(context, bean, -50)
                        }
                    }
                }
            }
        }
        val context = applicationContext
        val networkTypes = Common.getAdsNetwork(
            null, "interstitial", null, true
        )
        Timber.d("loadAdsInterstitialManual configNetworkAll $networkTypes")
        if (networkTypes.isNotEmpty()) {
            val needLoadAdsApplovin = Common.hasEligibleAds("interstitial", networkTypes)
            // AdMob loads whenever any interstitial network is configured, and AppLovin only when
            // Common.hasEligibleAds reports it should.
            InterstitialAdAdmob.loadInterstitialAdmob(context)
            if (needLoadAdsApplovin) {
                InterstitialAdApplovin.createInterstitialAd(context)
            }
        }

        val con = applicationContext
        val networkTypesRwd = Common.getAdsNetwork(
            null, "reward", null, true
        )
        Timber.d("loadAdsRewardManual configNetworkAll $networkTypesRwd")
        // Rewarded ads follow the same rule as interstitials: AdMob whenever the list is not
        // empty, AppLovin only when eligible.
        if (networkTypesRwd.isNotEmpty()) {
            val needLoadAdsApplovin = Common.hasEligibleAds("reward", networkTypesRwd)
            RewardAdAdmob.loadRewardAd(con)
            if (needLoadAdsApplovin) {
                RewardAdApplovin.createRewardedAd(con)
            }
        }
    }

}
