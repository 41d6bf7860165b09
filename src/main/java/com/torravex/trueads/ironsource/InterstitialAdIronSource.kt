/*
 * Drives IronSource interstitials through one SDK-wide listener installed at init. That listener
 * forwards load, show, click and close events to whichever InterstitialAdsListener the latest show
 * call stored. showInterstitialIronSource stores the listener and position name, then shows at
 * once, shows after a configured delay, or reports a failure and requests a load. The Individual
 * and Interleaved variants gate that call on show-time checks kept in Common. After each close,
 * the show time may be recorded, InterstitialAdAdmob is notified and the next interstitial is
 * loaded.
 */
package com.torravex.trueads.ironsource

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.firebase.analytics.FirebaseAnalytics
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.torravex.trueads.admob.ControlAds
import com.torravex.trueads.admob.interstital.InterstitialAdAdmob
import com.torravex.trueads.common.Common
import com.torravex.trueads.multiads.InterstitialAdsListener
import logging.LogHelper
import java.lang.ref.WeakReference
import timber.log.Timber

object InterstitialAdIronSource {
    /**
     * Set by each show call and cleared by every load, so events from a background reload reach no
     * caller.
     */
    var showInterstitialListener: InterstitialAdsListener? = null
    /**
     * Suffix for the show and click event names, reset to empty once either event is logged.
     */
    var positionAdsName = ""
    var showInterleaved = false

    fun initInterstitialIronSource(activity: Activity, idAppIronSource: String) {
        // The listener captures the application context, which outlives the activity passed here.
        setListener(activity.applicationContext)
        IronSource.init(activity, idAppIronSource, IronSource.AD_UNIT.INTERSTITIAL)
    }

    /**
     * Loads only when no interstitial is ready, so repeated calls do not stack requests. Clearing
     * the listener first detaches the previous caller.
     */
    fun loadInterstitialIronSource(app: Context?) {
        showInterstitialListener = null
        if (!IronSource.isInterstitialReady()) {
            IronSource.loadInterstitial()
        }
    }

    fun onPauseInterstitialAdIronSource(activity: Activity) {
        IronSource.onPause(WeakReference(activity).get())
    }

    fun resumeInterstitialAdIronSource(activity: Activity) {
        IronSource.onResume(WeakReference(activity).get())
    }

    fun setListener(app: Context?) {
        IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {

            override fun onAdLoadFailed(p0: IronSourceError?) {
                LogHelper.logWithTag("onInterstitialAdLoadFailed ", p0?.errorMessage, "InterstitialIronSource")

                showInterstitialListener?.onInterstitialAdsLoadFailed(2)
            }

            override fun onAdReady(p0: AdInfo?) {

                showInterstitialListener?.onInterstitialAdsLoaded(2)
            }

            override fun onAdOpened(p0: AdInfo?) {
            }


            // For a position "home" this logs show_ad_full_iron_home, then clears the name, so a
            // later click logs click_ad_full_iron_ with no suffix.
            override fun onAdShowSucceeded(p0: AdInfo?) {
                showInterstitialListener?.onInterstitialAdsShowFully(2)
                app?.apply {
                    FirebaseAnalytics.getInstance(this).logEvent("show_ad_full_iron_$positionAdsName", null)
                    positionAdsName = ""
                }

            }


            override fun onAdClicked(p0: AdInfo?) {
                showInterstitialListener?.onInterstitialAdsClicked(2)
                app?.apply {
                    FirebaseAnalytics.getInstance(this).logEvent("click_ad_full_iron_$positionAdsName", null)
                    positionAdsName = ""
                    // The AdClick meta event is sent only when the SDK supplies ad info.
                    p0?.let { adInfo ->
                        Common.sendAnalyticMeta(
                            this,
                            "AdClick",
                            "ironsource",
                            adInfo.adNetwork,
                            adInfo.adUnit,
                            adInfo.instanceName,
                            adInfo.revenue
                        )
                    }
                }

            }

            override fun onAdClosed(p0: AdInfo?) {
                // With optimizeAds off, the show time is stored at close. With it on, the
                // interleaved path stores it before showing instead.
                if (!Common.optimizeAds)
                    app?.let { Common.setPrefsTimeShowAdsInterstitialIronSrc(it, Common.timeSystem) }
                InterstitialAdAdmob.changeLastActionShowedIron()
                // The close is forwarded before the reload because loadInterstitialIronSource
                // clears the listener.
                showInterstitialListener?.onInterstitialAdsClose(2)
                loadInterstitialIronSource(app) // auto load after close
            }


            override fun onAdShowFailed(p0: IronSourceError?, p1: AdInfo?) {
                showInterstitialListener?.onInterstitialAdsShowFailed(2)
            }
        })
    }

    fun showInterstitialIronSource(
        context: Activity,
        positionAdsName: String,
        showInterstitialIronSourceListener: InterstitialAdsListener?
    ) {
        this.showInterstitialListener = showInterstitialIronSourceListener
        this.positionAdsName = positionAdsName
        Timber.e("showInterstitialIronSource ads ready ${IronSource.isInterstitialReady()}")
        // Only a ready ad is shown, and onPrepareShowInterstitialAds fires before either the
        // immediate or the delayed show.
        if (IronSource.isInterstitialReady()) {
            showInterstitialListener?.onPrepareShowInterstitialAds(2)
            if (ControlAds.delayShowAds) {
                // The delay runs on the main looper. If the activity is finishing or destroyed by
                // then, the show is dropped and the listener hears nothing more.
                Handler(Looper.getMainLooper()).postDelayed({
                    // the activity may have gone away during the delay
                    if (!context.isFinishing && !context.isDestroyed) {
                        IronSource.showInterstitial()
                    }
                }, ControlAds.delayShowTime)
            } else {
                IronSource.showInterstitial()
            }

        } else {
            // The caller gets the failure at once. The load that follows clears the listener just
            // stored, so its outcome is not reported to this caller.
            showInterstitialListener?.onInterstitialAdsShowFailed(2)
            loadInterstitialIronSource(context.applicationContext)
        }
    }

    fun showInterstitialIronSourceIndividual(
        context: Activity,
        positionAdsName: String,
        manualMode: Boolean,
        showInterstitialIronSourceListener: InterstitialAdsListener?
    ) {
        Timber.d("showInterstitialUnityIndividual")
        // Only manual mode applies the stored time gate, and otherwise the ad is shown without
        // that check.
        if (manualMode) {
            if (!Common.checkTimeShowAdsInterstitialIronSrc(context, Common.optimizeAds)) {
                showInterstitialIronSourceListener?.onInterstitialAdsNotShow(2)
                return
            }
        }
        showInterstitialIronSource(context, positionAdsName, showInterstitialIronSourceListener)
    }

    fun showInterstitialIronSourceInterleaved(
        context: Activity,
        positionAdsName: String,
        manualMode: Boolean,
        showInterstitialIronSourceListener: InterstitialAdsListener?
    ) {
        // When optimizeAds is on, the time is recorded before the show attempt, even if the
        // attempt then fails because no ad is ready.
        if (Common.checkTimeInterstitialIronSrcInterleaved(context)) {
            if (Common.optimizeAds) {
                Common.setPrefsTimeShowAdsInterstitialIronSrc(context, Common.timeSystem)
            }
            showInterstitialIronSource(context, positionAdsName, showInterstitialIronSourceListener)
        } else {
            showInterstitialIronSourceListener?.onInterstitialAdsNotShow(2)
        }
    }
}
