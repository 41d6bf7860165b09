/*
 * Loads and shows AdMob app-open ads in a mode kept in typeShowAds: splash (1), foreground (2) or
 * event (3). The constructor registers for every activity's callbacks and for process lifecycle
 * events. The activity callbacks track currentActivity, whether it counts as resumed, and whether
 * an ad SDK activity is in front. Process ON_START or ON_RESUME, and a splash resume, lead to
 * showAdsDelay, which posts a delayed runnable built with this object. requestAd rotates through
 * adIds. The full-screen callback installed in showAdOpenIfAvailable hides native ads while the ad
 * shows, restores them on dismissal, and logs analytics per mode.
 */
package com.renmerel.trueads.admob.open

import adscontrol.AdsSettings
import delayed.IndexedActivityRunnable
import dispatch.IndexedRunnable
import logging.Logger
import nativeads.NativeAdsController
import openads.OpenAdLoadCallback
import scheduled.ActivityActionRunnable
import splashads.SplashAdHolder
import util.TimeUtils
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.facebook.ads.AudienceNetworkActivity
import com.telrotro.fonts.ui.splash.SplashActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.renmerel.trueads.admob.ControlAds
import com.renmerel.trueads.admob.nativead.NativeAdmobContainer
import android.content.SharedPreferences
import kotlin.math.abs
import kotlin.math.max

/**
 * Each construction registers another set of activity and process callbacks. The companion
 * instance is not assigned by this class.
 */
@RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class AppOpenAdAdmob(context: Application) : Application.ActivityLifecycleCallbacks, LifecycleObserver,
    LifecycleEventObserver {
    var appOpenAd: AppOpenAd? = null
    lateinit var loadCallBack: AppOpenAd.AppOpenAdLoadCallback
    var loadTime: Long = 0
    val application: Application
    /**
     * For modes 1 and 3, this is set when currentActivity resumes (mode 1 only) and cleared when
     * it pauses. For mode 2, it is set when currentActivity starts and cleared when it stops or
     * another activity starts. showAdOpenIfAvailable shows nothing while it is false.
     */
    var isResumed = false
    /**
     * Set just before show() and cleared on dismissal or on a failure to show. showAds skips while
     * it is set, and showAdOpenIfAvailable will not request a new ad while it is set.
     */
    var isShowingAd = false
    /**
     * Set when requestAd starts a load. requestAd and showAdsDelay do nothing while it is true.
     */
    var isLoadingAd = false
    var currentActivity : Activity? = null
    var splashHolder: SplashAdHolder? = null
    var typeShowAds = 0 // 0 là none , 1 lấy cho splash , 2 lấy cho ad resume các màn sau splash , 3 cho event
    /**
     * Stamped when an ad activity resumes. Outside splash mode, showAdsDelay needs at least 20000
     * ms since this time before it posts a show.
     */
    var lastShownTime: Long = 0
    /**
     * Set when an ad SDK activity starts or resumes, and cleared when one stops. While it is true,
     * isAdActivity reports every activity as an ad activity, and showAdsDelay posts nothing.
     */
    var isAdActivityOpen = false
    val handler = Handler(Looper.getMainLooper())
    /**
     * showAds only shows while this is true. Starting currentActivity sets it back to true.
     */
    var isShowAdsBack = true
    /**
     * Overwritten by showAdOpenIfAvailable's argument when an ad is available, and set to true by
     * showAdsDelay just before it posts a show.
     */
    var isShowAds = true // Cho phep hien thi ads
    /**
     * Taken when the object is created. onActivityResumed measures the splash timeout from this
     * time.
     */
    var startTime: Long = System.currentTimeMillis()
    /**
     * Outside splash and event modes, this must be true for showAdOpenIfAvailable to get past its
     * early return without a splash holder. It is also required by showAdsDelay's non-splash
     * branch.
     */
    var canShowOnSplash = true
    val adIds: ArrayList<String> = ArrayList<String>()
    /**
     * Starts at -1 so the first increment in requestAd picks index 0. For example, with 3 ids
     * successive loads use 0, 1, 2, 0.
     */
    var adIndex = -1

    init {
        application = context
        Handler(Looper.getMainLooper())
        // Registering for every activity, not just the tracked one, lets the callbacks notice ad
        // SDK activities as well.
        application.registerActivityLifecycleCallbacks(this)
        // As a process-wide observer, onStateChanged receives ON_START and ON_RESUME when the app
        // as a whole comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this)
    }

    /**
     * Also returns true for any activity while isAdActivityOpen is set.
     */
    fun isAdActivity(activity: Activity): Boolean {
        return (activity is com.google.android.gms.ads.AdActivity || activity is com.ironsource.sdk.controller.ControllerActivity ||
                activity is com.unity3d.services.ads.adunit.AdUnitActivity || activity is AudienceNetworkActivity || isAdActivityOpen)
    }

    fun isCurrentActivity(activity: Activity): Boolean {
        return currentActivity != null && currentActivity == activity
    }

    /**
     * An ad counts as available only while less than 4 * 3600000 has passed on TimeUtils.now()
     * since loadTime, which is four hours if that clock is in milliseconds.
     */
    val isAdAvailable: Boolean
        get() = (appOpenAd != null && (TimeUtils.now() - loadTime) < (4 * 3600000))

    /**
     * Switches to foreground mode for the given activity and drops any splash holder before
     * loading. The ad is later shown through the process ON_START path.
     */
    fun prepareForActivity(activity: Activity) {
        Logger.tree.debug("loadAdsForShowLater activity $activity ")
        this.typeShowAds = 2
        currentActivity = activity
        splashHolder = null
        requestAd()
    }

    fun requestAd() {
        val adAvailable: Boolean = isAdAvailable
        Log.d("AppOpenAdAdmob", "requestAds canRequestAds ${ControlAds.canRequestAds()} admobInitialized ${ControlAds.isDebugMode} isLoadingAd $isLoadingAd adAvailable $adAvailable typeShowAds $typeShowAds")
        // A load starts only when requests are allowed, ControlAds.isDebugMode is true, no load is
        // running and no fresh ad is held.
        if (ControlAds.canRequestAds() && ControlAds.isDebugMode && !isLoadingAd && !adAvailable) {
            isLoadingAd = true
            // A fresh callback is built around this object for each request.
            loadCallBack = OpenAdLoadCallback(this)
            if (adIds.size > 0) {
                // Moves to the next id and wraps to 0 once the index passes the end of adIds.
                adIndex++
                if (adIndex < 0 || adIndex >= adIds.size) {
                    adIndex = 0
                }
                val request: com.google.android.gms.ads.AdRequest? =
                    AdRequest.Builder().build()
                Logger.tree.debug("requestAds indexLoaded $adIndex adOpenIds ${adIds[adIndex]} $splashHolder activity $currentActivity typeShowAds $typeShowAds")
                com.google.android.gms.ads.appopen.AppOpenAd.load(
                    application, adIds[adIndex], request!!,
                    loadCallBack
                )
            }
        }
    }

    /**
     * With a fresh ad, this installs the full-screen callback and then shows the ad only if the
     * mode gate, isShowAds and isResumed all pass. Without a fresh ad, and when nothing is loading
     * or showing, it lets the splash continue without an ad and starts a new load.
     */
    fun showAdOpenIfAvailable(activity: Activity, isShowAds: Boolean) {
        Logger.tree.debug("showAdOpenIfAvailable $splashHolder currentActivity $currentActivity ${this.isShowAds}")
        if (isAdAvailable) {
            this.isShowAds = isShowAds
            if (appOpenAd != null) {
                // The callback is set again on every call, so it reads typeShowAds and
                // splashHolder as they are when each event fires.
                appOpenAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdClicked() {
                        super.onAdClicked()
                        val h: SplashAdHolder? = splashHolder
                        val u = application
                        if (u != null) {
                            // Modes 1 to 3 each log their own click event, and mode 0 logs none.
                            when (typeShowAds) {
                                1 -> {
                                    FirebaseAnalytics.getInstance(u)
                                        .logEvent("click_ad_open_app_splash", null)
                                }

                                2 -> {
                                    FirebaseAnalytics.getInstance(u)
                                        .logEvent("click_ad_open_app_foreground", null)
                                }

                                3 -> {
                                    FirebaseAnalytics.getInstance(u)
                                        .logEvent("click_ad_open_app_event", null)
                                }
                            }
                        }
                    }

                    override fun onAdDismissedFullScreenContent() {
                        /** Called when fullscreen content is dismissed. */
                        super.onAdDismissedFullScreenContent()
                        // App-open ads are shown once, so the reference is dropped and
                        // isAdAvailable turns false until the next load.
                        appOpenAd = null
                        isShowingAd = false
                        // The holder's host is treated as a SplashActivity so it can be told that
                        // the ad was dismissed.
                        if (splashHolder != null) {
                            (splashHolder!!.host as SplashActivity).isAdDismissed =
                                true
                        }
                        splashHolder = null
                        val prefsContext: Context = application
                        val currentTimeMillis = System.currentTimeMillis()
                        // Saves the dismissal time under type_ads_admob_open in CONTROL_ADS_PREFS.
                        // Mode 0 is MODE_PRIVATE.
                        val editor: SharedPreferences.Editor =
                            prefsContext.getSharedPreferences("CONTROL_ADS_PREFS", 0).edit()
                        editor.putLong("type_ads_admob_open", currentTimeMillis)
                        editor.apply()
                        // Only foreground mode loads the next ad right after a dismissal.
                        if (typeShowAds == 2) requestAd()
                        if ((typeShowAds == 2 || typeShowAds == 3) && AdsSettings.isNativeAdsEnabled()) {
                            Logger.tree.info(
                                "showAdsNativeWhenDismissAdsOpen  idHighestPriorityContainer " +
                                        NativeAdsController.idHighestPriorityContainer
                            )
                            // If onAdShowedFullScreenContent recorded a container, only that
                            // container is shown again, taken from the first holder whose
                            // findContainer returns it. The id is then reset to -1.
                            if (NativeAdsController.idHighestPriorityContainer != -1) {
                                val fs = NativeAdsController.holders
                                var container: NativeAdmobContainer? = null
                                if (fs != null) {
                                    for (f in fs) {
                                        container = f.findContainer(NativeAdsController.idHighestPriorityContainer)
                                        if (container != null) break
                                    }
                                }
                                if (container != null) {
                                    Logger.tree.info(
                                        "showAdsNativeWhenDismissAdsOpen container idview " + container!!.idView + " tag "
                                                + container.parentFrameLayout?.tag?.toString() + "  priority " + container!!.priority + " idHighestPriorityContainer " + NativeAdsController.idHighestPriorityContainer
                                    )
                                    container!!.showAdsView()
                                }
                                NativeAdsController.idHighestPriorityContainer = -1
                            } else {
                                // When no container was recorded, every container with priority 0
                                // is shown again.
                                if (NativeAdsController.holders != null) {
                                    for (f in NativeAdsController.holders!!) {
                                        for (container in f.containers) {
                                            if (container!!.priority == 0) {
                                                container!!.showAdsView()
                                            }
                                        }
                                    }
                                }
                            }
                            // Lets native ads load again, since they were stopped while the open
                            // ad was on screen.
                            NativeAdsController.isStopLoadAds = false
                        }
                        // Event mode is one-shot and returns to mode 0 after its ad is dismissed.
                        if (typeShowAds == 3) typeShowAds = 0
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        isShowingAd = false
                        // Only splash mode retries after a failure to show, by posting
                        // retryRunnable after 2000 ms. The ad reference is kept.
                        if (typeShowAds == 1) handler.postDelayed(retryRunnable, 2000)
                        Log.d(
                            "AppOpenAdAdmob",
                            "onAdFailedToShowFullScreenContent " + adError.message
                        )
                    }
                    override fun onAdShowedFullScreenContent() {
                        /** Called when an ad is shown. */
                        if (typeShowAds == 2 || typeShowAds == 3) {
                            if (AdsSettings.isNativeAdsEnabled()) {
                                NativeAdsController.isStopLoadAds = true
                                if (NativeAdsController.holders != null) {
                                    var highestPriority = 0
                                    for (f in NativeAdsController.holders!!) {
                                        for (container in f.containers) {
                                            if (container!!.priority > highestPriority && container!!.isAdsViewVisible) {
                                                highestPriority = container!!.priority
                                                NativeAdsController.idHighestPriorityContainer = container!!.idView
                                            }
                                            container!!.hideAdsView()
                                        }
                                    }
                                }
                            }
                        }
                        if (application != null) {
                            when (typeShowAds) {
                                1 -> {
                                    FirebaseAnalytics.getInstance(application!!)
                                        .logEvent("show_ad_open_app_splash", null)
                                }

                                2 -> {
                                    FirebaseAnalytics.getInstance(application!!)
                                        .logEvent("show_ad_open_app_foreground", null)
                                }

                                3 -> {
                                    FirebaseAnalytics.getInstance(application!!)
                                        .logEvent("show_ad_open_app_event", null)
                                }
                            }
                        }
                    }
                })
            }
            Logger.tree.debug("showAdOpenIfAvailable111 " + splashHolder + " currentActivity " + currentActivity + " resume " + isResumed + " isShowAds " + isShowAds + " typeShowAds " + typeShowAds)
            // Without a splash holder, only event mode, or foreground mode with canShowOnSplash
            // set, may continue. For example, mode 2 with canShowOnSplash false returns here, and
            // so does mode 1 without a holder.
            if (splashHolder == null && (typeShowAds != 2 || !canShowOnSplash) && typeShowAds != 3) return
            if (isShowAds && isResumed) {
                // Lifecycle-aware activities must be at least STARTED. Other activities are shown
                // without that check.
                if (activity is AppCompatActivity) {
                    val currentState: Lifecycle.State = activity.getLifecycle().currentState
                    Logger.tree.debug("showAdOpenIfAvailable2222 " + splashHolder + " currentActivity " + currentActivity + " resume " + isResumed + " state " + currentState.name)
                    if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        showAds(activity)
                    }
                } else {
                    showAds(activity)
                }
            }
        } else if (!isLoadingAd && !isShowingAd) {
            // Nothing is held or in progress, so the splash continues without an ad, pending
            // retries are cancelled and a fresh load starts.
            if (splashHolder != null) {
                (splashHolder!!.host as SplashActivity).proceedWithoutAd()
            }
            if (splashHolder != null) splashHolder = null
            handler.removeCallbacks(retryRunnable)
            requestAd()
        }
    }

    fun showAds(activity: Activity) {
        Logger.tree.debug("showAds $splashHolder currentActivity $currentActivity resume $isResumed isShowingAds $isShowingAd isShowAdsBack $isShowAdsBack")
        // When open ads are disabled in settings, the splash continues without an ad and nothing
        // is shown.
        if (AdsSettings.isAdsDisabled("open", "open")) {
            if (splashHolder != null) {
                (splashHolder!!.host as SplashActivity).proceedWithoutAd()
            }
            Log.e("AppOpenAdmob", "open ads is disable")
        } else if (!isShowingAd && isShowAdsBack) {
            // The flag is set before show() so a repeated call cannot start a second show. Pending
            // splash retries are dropped.
            isShowingAd = true
            handler.removeCallbacks(retryRunnable)
            appOpenAd!!.show(activity)
        }
    }

    /**
     * Posted for splash retries and timeouts. It is removed when an ad starts showing, when
     * nothing is available to show, and when the tracked activity pauses in mode 1 or 3.
     */
    val retryRunnable = IndexedRunnable(this, 5)

    fun showAdsDelay(activity: Activity?) {
        Logger.tree.debug("showAdsDelay $splashHolder currentActivity $currentActivity resume $isResumed isShowingAds $isShowingAd isShowAdsBack $isShowAdsBack typeShowAds $typeShowAds")
        // Does nothing while a load is running or without an activity.
        if (!isLoadingAd && activity != null) {
            // Splash mode with no ad activity open posts a runnable after 500 ms.
            if (typeShowAds == 1 && !isAdActivityOpen) {
                Handler(
                    Looper.getMainLooper()
                ).postDelayed(IndexedActivityRunnable(3, activity, this), 500)
            } else {
                if (typeShowAds == 3) AdsSettings.canShowAds(
                    activity
                )
                // In any other case, a runnable is posted after 200 ms only if AdsSettings allows
                // it, at least 20000 ms have passed since an ad activity last resumed,
                // canShowOnSplash is set and no ad activity is open.
                if (AdsSettings.canShowAds(activity) && abs(System.currentTimeMillis() - lastShownTime) >= 20000 && canShowOnSplash && !isAdActivityOpen) {
                    isShowAds = true
                    Handler(
                        Looper.getMainLooper()
                    ).postDelayed(ActivityActionRunnable(1, activity, this), 200)
                }
            }
        }
    }

    /**
     * Lower bound in milliseconds for the delay before retryRunnable runs while a splash load is
     * still running.
     */
    private val NEXT_CHECK_TIME = 200L


        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.tree.debug("onStateChanged event " + event.name + " currentActivity " + currentActivity)
        // Splash and event ads show on resume; foreground ads show on start unless disabled remotely
        if (event != Lifecycle.Event.ON_RESUME || (typeShowAds != 1 && typeShowAds != 3)) {
            if (event != Lifecycle.Event.ON_START || typeShowAds != 2) return
            // Any non-zero remote value blocks the foreground show.
            val disableShowAdsOpenForeground =
                Firebase.remoteConfig.getLong("disable_show_ads_open_foreground")
            Log.e(
                "Config",
                "disableShowAdsOpenForeground $disableShowAdsOpenForeground"
            )
            if (disableShowAdsOpenForeground != 0L) return
        }
        // Process events carry no activity of their own, so nothing happens until an activity is
        // tracked.
        if (currentActivity != null) showAdsDelay(currentActivity)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        Logger.tree.debug("onActivityCreated " + activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Dropping the destroyed activity means later process events do nothing until
        // prepareForActivity or another caller sets a new one.
        if (isCurrentActivity(activity)) currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        if (isCurrentActivity(activity)) {
            if (typeShowAds == 1 || typeShowAds == 3) {
                handler.removeCallbacks(retryRunnable)
                isResumed = false
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {

        if (isCurrentActivity(activity)) {
            if (typeShowAds == 1) {
                isResumed = true
                if (isLoadingAd) {
                    // The retry waits out the rest of the splash timeout, but for at least
                    // NEXT_CHECK_TIME. For example, with a 5000 ms timeout and 3000 ms elapsed it
                    // waits max(2000, 200) = 2000 ms, and with 4900 ms elapsed it waits 200 ms.
                    val diff = abs(System.currentTimeMillis() - startTime)
                    if (diff >= AdsSettings.splashTimeout()) {
                        handler.postDelayed(
                            retryRunnable,
                            NEXT_CHECK_TIME
                        )
                    } else {
                        handler.postDelayed(
                            retryRunnable,
                            max(
                                AdsSettings
                                    .splashTimeout() - diff,
                                NEXT_CHECK_TIME
                            )
                        )
                    }
                } else {
                    // When the load has finished, mode 1 goes straight to the delayed show.
                    showAdsDelay(activity)
                }
            }
        } else {
            if (isAdActivity(activity)) {
                // Marks an ad activity as in front and stamps lastShownTime for the 20000 ms gap
                // in showAdsDelay.
                isAdActivityOpen = true
                lastShownTime = System.currentTimeMillis()
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Logger.tree.debug("onActivityStarted " + activity)
        if (isCurrentActivity(activity)) {
            isShowAdsBack = true
            if (typeShowAds == 2) isResumed = true
        } else {
            // In foreground mode, another activity starting counts as leaving the tracked one.
            if (typeShowAds == 2) isResumed = false
            if (isAdActivity(activity)) isAdActivityOpen = true
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (isCurrentActivity(activity)) {
            if (typeShowAds == 2) isResumed = false
        } else {
            // Because isAdActivity is also true while isAdActivityOpen is set, any untracked
            // activity stopping in that state clears the flag.
            if (isAdActivity(activity)) isAdActivityOpen = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    companion object {
        /**
         * Shared reference that this class never assigns.
         */
        var instance: AppOpenAdAdmob? = null
    }
}
