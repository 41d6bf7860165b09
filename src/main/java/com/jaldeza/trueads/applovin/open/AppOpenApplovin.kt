/*
 * Keeps one AppLovin MAX app-open ad for the process and decides when to load and show it. Process
 * lifecycle events reach showAdsDelay, which posts a short delay before showAdIfAvailable. That
 * call either shows the ready ad through showAds, or, with nothing loaded or loading, releases the
 * waiting listener and requests a load. The MAX callbacks close the loop: onAdLoaded re-enters
 * showAdIfAvailable while a listener waits, and onAdHidden destroys the ad and, in mode 2, loads
 * the next one. The shared flags isLoadingAd and isShowingAds keep a second load or show from
 * starting while one is in flight.
 */
package com.jaldeza.trueads.applovin.open

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldeza.trueads.applovin.ControlAdsMAX
import com.jaldeza.trueads.applovin.nativead.NativeAdApplovin
import com.jaldeza.trueads.common.BaseAds
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.ShowOpenAdsListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.facebook.ads.AudienceNetworkActivity
import com.google.android.gms.ads.AdActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.unity3d.services.ads.adunit.AdUnitActivity
import java.util.Date
import timber.log.Timber

/**
 * Create it through getInstance, because init registers a process lifecycle observer and every
 * constructor call would add another.
 */
class AppOpenApplovin(val application: Application) : BaseAds(), LifecycleEventObserver {
    var appOpenAd: MaxAppOpenAd? = null
    var showAdsListener: ShowOpenAdsListener? = null
    var resumed = false
    var isShowingAds = false
    var isLoadingAd = false
    var currentActivity: Activity? = null
    /**
     * Show mode. 1 reacts to ON_RESUME and retries two seconds after a display failure. 2 reacts
     * to ON_START and reloads after each close. 3 reacts to ON_RESUME and drops back to 0 after
     * one close. 0 reacts to no lifecycle event.
     */
    var typeShowAds = 0
    /**
     * showAdsDelay requires at least 20000 ms between now and this time, counted either way
     * because the difference goes through Math.abs.
     */
    var lastAdTime: Long = 0
    /**
     * Gates mode 2 in showAdIfAvailable and every non-mode-1 delayed show in showAdsDelay.
     */
    var canShowOnStart = true
    /**
     * While true, isAdActivity answers true for any activity and showAdsDelay posts nothing.
     */
    var adsBlocked = false
    /**
     * Cleared in onAdHidden so a later load is not shown unless a caller asks again; showAdsDelay
     * sets it back to true.
     */
    var showAfterLoad = true
    val mainHandler = Handler(Looper.getMainLooper())

    // The names that the splash and MultiAdsControl use for the fields above.
    var loadMode by ::typeShowAds
    /**
     * Delegating to a property reference reads and writes the target field, so these aliases and
     * loadMode hold no value of their own.
     */
    var showListener by ::showAdsListener
    var showOnLoaded by ::showAfterLoad
    var appOpenAdsFlag by ::canShowOnStart
    val handler get() = mainHandler
    /**
     * Only timeoutRunnable reads and clears this here, and it must be true for the timeout to
     * report a failure.
     */
    var isWaitingForAd = false
    var requestTime = 0L

    /** The splash's wait for the ad ran out before one loaded: the caller goes on as after a failed load. */
    val timeoutRunnable = Runnable {
        // A timeout that fires after an ad became ready or went on screen does nothing.
        if (isWaitingForAd && !isAdReady() && !isShowingAds) {
            isWaitingForAd = false
            showAdsListener?.onAdFailed()
            // Dropping the listener means a later onAdLoaded no longer shows the ad for this
            // caller.
            showAdsListener = null
        }
    }

    fun isAdAvailable() = isAdReady()

    fun loadAd() = loadAds()

    /**
     * Leaves isShowingAds untouched, so the next requestAds builds a fresh MaxAppOpenAd only if no
     * show is in progress.
     */
    fun resetState() {
        appOpenAd?.destroy()
        appOpenAd = null
        isLoadingAd = false
    }

    var showAdsBack = true
    var startTime: Long = System.currentTimeMillis()

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    /**
     * True for the Google, Unity and Audience Network ad activities, or for any activity while
     * adsBlocked is set.
     */
    fun isAdActivity(activity: Activity?): Boolean {
        return activity is AdActivity || activity is AdUnitActivity || activity is AudienceNetworkActivity || adsBlocked
    }

    fun isCurrentActivity(activity: Activity?): Boolean {
        return currentActivity != null && currentActivity == activity
    }

    /**
     * Does nothing when an ad object already exists or there are no ids. Listeners are attached
     * before any load, so no callback is missed.
     */
    fun createAd() {
        if (!idList.isNullOrEmpty() && appOpenAd == null) {
            val adUnitId: String = nextAdId()
            appOpenAd = MaxAppOpenAd(adUnitId, application)
            appOpenAd!!.setListener(maxAdListener)
            appOpenAd?.setRevenueListener(revenueListener)
        }
    }

    fun isAdReady(): Boolean {
        return appOpenAd != null && appOpenAd!!.isReady
    }

    /**
     * An empty id result keeps the previous id list, while loadRule is replaced every time.
     */
    fun loadAds() {
        val adsConfig = Common.getAdsConfig("open", "open", null, true)
        val adUnitIds = Common.getAdIds("open", "open", adsConfig)
        loadRule = Common.getRuleLoadAds("open", "open", adsConfig)
        if (adUnitIds.isNotEmpty()) {
            updateIdList(adUnitIds)
        }
        requestAds()
    }

    fun requestAds() {
        val isReady = isAdReady()
        // idList must be non-null before this runs, because the log dereferences it with !!.
        Log.d(
            "AppOpenApplovin",
            "requestAds adsInitialized " + ControlAdsMAX.adsInitialized + " unitId " + idList!!
                .size + "  " + showAdsListener + " activity " + currentActivity + " typeShowAds " + typeShowAds
        )

        // Starts a load only after MAX is initialized, with no load pending and no ad already
        // ready.
        if ((ControlAdsMAX.adsInitialized) && !isLoadingAd && !isReady) {
            if (appOpenAd == null) {
                createAd()
            }
            // createAd leaves the ad null when the id list is empty; then nothing loads and
            // isLoadingAd stays false.
            if (appOpenAd != null) {
                isLoadingAd = true
                appOpenAd!!.loadAd()
            }
        }
    }


    fun showAdIfAvailable(activity: Activity?, showAfterLoad: Boolean = true) {
        Timber.d("showAdOpenIfAvailable " + showAdsListener + " currentActivity " + currentActivity + " showAfterLoad " + this.showAfterLoad + " isLoadingAd " + this.isLoadingAd + " isShowingAds " + this.isShowingAds)


        if (this.isAdReady()) {
            // The field changes only when an ad is ready; otherwise the caller's value is ignored.
            this.showAfterLoad = showAfterLoad
            Timber.d("showAdOpenIfAvailable111 " + showAdsListener + " currentActivity " + currentActivity + " resume " + resumed + " isShowAds " + showAfterLoad + " typeShowAds " + typeShowAds)


            // Because && binds tighter than ||, this reads as: a listener waits, or mode 2 with
            // canShowOnStart, or mode 3. For example, mode 2 with canShowOnStart false and no
            // listener skips the show.
            if (showAdsListener != null || typeShowAds == 2 && canShowOnStart || typeShowAds == 3) {
                if (showAfterLoad && resumed) {
                    if (activity is AppCompatActivity) {
                        val currentState = activity.lifecycle.currentState
                        Timber.d("showAdOpenIfAvailable2222 " + showAdsListener + " currentActivity " + currentActivity + " resume " + resumed + " state " + currentState.name)

                        // An AppCompatActivity below STARTED is skipped silently, leaving the
                        // ready ad for a later call.
                        if (currentState.isAtLeast(Lifecycle.State.STARTED)) {
                            this.showAds(activity)
                        }
                    } else {
                        // Other activities are shown without a state check, and a null activity
                        // throws here.
                        this.showAds(activity!!)
                    }
                }
            }
        } else if (!isLoadingAd && !isShowingAds) {
            if (showAdsListener != null) {
                showAdsListener!!.onAdShown()
            }
            showAdsListener = null
            mainHandler.removeCallbacks(retryRunnable)
            requestAds()
        }
    }

    /**
     * Posted only after a display failure in mode 1. Load success, load failure, a show and the
     * no-ad path all remove it, so a stale retry does not fire.
     */
    val retryRunnable = Runnable {
        showAdsDelay(currentActivity)
    }

    fun showAds(activity: Activity) {
        Timber.d("showAds " + showAdsListener + " currentActivity " + currentActivity + " resume " + resumed + " isShowingAds " + isShowingAds + " isShowAdsBack " + showAdsBack)

        if (!isShowingAds && showAdsBack) {
            isShowingAds = true
            mainHandler.removeCallbacks(retryRunnable)
            // The activity's hash is kept so onAdDisplayed and onAdHidden can pass it to
            // NativeAdApplovin.
            lastIndex = activity.hashCode()
            appOpenAd!!.showAd()
        }
    }


    fun showAdsDelay(activity: Activity?) {
        Timber
            .d(
                "showAdsDelay " + showAdsListener + " currentActivity " + currentActivity + " resume " + resumed + " isShowingAds " + isShowingAds +
                        " isShowAdsBack " + showAdsBack +
                        " typeShowAds " + typeShowAds + " isLoadingAd " + isLoadingAd
            )


        if (!isLoadingAd && activity != null) {
            // Mode 1 waits 500 ms and keeps the current showAfterLoad, skipping the time gap and
            // canShowOnStart checks below.
            if (typeShowAds == 1 && !adsBlocked) {
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable {
                        showAdIfAvailable(activity, showAfterLoad)
                    }, 500
                )
                return
            } else if (typeShowAds == 3) {
                Common.shouldShowAdmobOpen(activity)
            }
            // With 15000 ms since lastAdTime the show is skipped; with 25000 ms, and the other
            // checks passing, showAfterLoad is forced on and the show is posted after 200 ms.
            if (Common.shouldShowAdmobOpen(activity) && Math.abs(System.currentTimeMillis() - this.lastAdTime) >= 20000 && canShowOnStart && !adsBlocked) {
                showAfterLoad = true
                Handler(Looper.getMainLooper()).postDelayed(
                    Runnable {
                        showAdIfAvailable(activity, showAfterLoad)
                    }, 200
                )
            }
        }
    }


    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // currentActivity is never assigned in this class, so these events do nothing until a
        // caller sets it.
        val isResume = event == Lifecycle.Event.ON_RESUME && (typeShowAds == 1 || typeShowAds == 3)
        if (isResume || event == Lifecycle.Event.ON_START && typeShowAds == 2) {
            if (currentActivity != null) {
                this.showAdsDelay(currentActivity)
            }
        }
    }

    val maxAdListener: MaxAdListener = object : MaxAdListener {
        override fun onAdClicked(maxAd: MaxAd) {
            application?.let {
                when (typeShowAds) {
                    // Mode 0 logs no click event here but still sends the multi-ads click below.
                    1 -> FirebaseAnalytics.getInstance(it).logEvent("click_open_app_splash", null)
                    2 -> FirebaseAnalytics.getInstance(it)
                        .logEvent("click_open_app_foreground", null)

                    3 -> FirebaseAnalytics.getInstance(it).logEvent("click_open_app_event", null)
                }
                maxAd.networkName
                maxAd.format.label
                maxAd.adUnitId
                maxAd.revenue
                Common.sendMultiAdsAnalytics(it, "AdClick", "applovin")
            }
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Timber.d("onAdDisplayFailed")
            // Clearing the flag lets a later attempt show. Only mode 1 schedules that attempt,
            // after 2000 ms, with currentActivity.
            isShowingAds = false
            if (typeShowAds == 1) {
                mainHandler.postDelayed(retryRunnable, 2000)
            }

            lastIndex = null
            Log.d("AppOpenAdApplovin", "onAdFailedToShowFullScreenContent " + error.message)
        }

        override fun onAdDisplayed(ad: MaxAd) {
            application?.let {
                when (typeShowAds) {
                    1 -> FirebaseAnalytics.getInstance(it).logEvent("show_open_app_splash", null)
                    2 -> FirebaseAnalytics.getInstance(it)
                        .logEvent("show_open_app_foreground", null)

                    3 -> FirebaseAnalytics.getInstance(it).logEvent("show_open_app_event", null)
                }
            }
            if (typeShowAds == 2 || typeShowAds == 3) {
                NativeAdApplovin.markAdsDismissed(lastIndex)
            }
        }

        // The listener is notified before it is cleared. The used ad is destroyed, so the next
        // show needs a new load.
        override fun onAdHidden(maxAd: MaxAd) {
            Timber.d("onAdHidden")
            showAdsListener?.onAdClosed()
            showAfterLoad = false
            isShowingAds = false
            showAdsListener = null
            appOpenAd?.destroy()
            appOpenAd = null
            Common.saveAdmobOpenTime(application, System.currentTimeMillis())

            // Only mode 2 preloads the next ad right after a close.
            if (typeShowAds == 2) {
                requestAds()
            }
            if (typeShowAds == 2 || typeShowAds == 3) {
                // lastIndex must still hold the activity hash here; it is cleared only at the end.
                NativeAdApplovin.showAdsNativeWhenDismissAdsOpen(lastIndex)
            }
            if (typeShowAds == 3) {
                // Mode 3 serves one show, then falls back to 0 so lifecycle events stop triggering
                // ads.
                typeShowAds = 0
            }
            lastIndex = null
        }

        override fun onAdLoadFailed(adUnitId: String, adError: MaxError) {
            Timber.d("onAdLoadFailed " + adError.message)
            Log.e("AppOpenApplovin", "onAdFailedToLoad code " + adError.code + " message " + adError + ".message}")
            // No automatic reload follows. Clearing the flag lets the next requestAds try again,
            // and the listener gets one failure report before it is dropped.
            isLoadingAd = false
            mainHandler.removeCallbacks(retryRunnable)
            if (showAdsListener != null) {
                showAdsListener!!.onAdFailed()
            }
            showAdsListener = null
        }

        override fun onAdLoaded(ad: MaxAd) {
            isLoadingAd = false
            Date().time
            mainHandler.removeCallbacks(retryRunnable)
            Timber.d("onAdLoaded " + showAdsListener + " currentActivity " + currentActivity + " " + showAfterLoad)
            // The ad is shown at once only when a caller waits and an activity is known; otherwise
            // it stays ready for a later call.
            if (showAdsListener != null && currentActivity != null) {
                showAdIfAvailable(currentActivity!!, showAfterLoad)
            }
        }
    }

    val revenueListener: MaxAdRevenueListener = MaxAdRevenueListener { ad: MaxAd? -> }

    companion object {
        var instance: AppOpenApplovin? = null
            private set

        /**
         * The first Application passed is kept, and arguments on later calls are ignored.
         */
        fun getInstance(context: Application): AppOpenApplovin {
            if (instance == null) {
                instance = AppOpenApplovin(context)
            }
            return instance as AppOpenApplovin
        }
    }
}
