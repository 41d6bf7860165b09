/*
 * Reloads missing or unready ads whenever the app process is resumed. The singleton registers
 * itself on the process lifecycle when it is first initialised. After any event that leaves the
 * process at least RESUMED, it checks each ad manager and loads ads that are absent, but only if
 * that manager still holds a live context or activity. Banners are only logged.
 */
package com.renmerel.trueads.applovin

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import bannerads.BannerAdManager
import interstitialads.InterstitialAdManager
import java.lang.ref.WeakReference
import logging.AppLogger
import nativeads.NativeAdManager
import rewardads.RewardAdManager

object ControlAdsMAX : LifecycleEventObserver {
    // Registered before adsEnabled is set, so the dispatch made while registering is ignored
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    @JvmField
    val adsEnabled = true

    init {
        ArrayList<WeakReference<*>>()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val stateApp = source.lifecycle.currentState
        // Nothing happens unless the process is at least RESUMED: ON_START leaves it STARTED and
        // returns here, while ON_RESUME gives RESUMED and goes on.
        if (!stateApp.isAtLeast(Lifecycle.State.RESUMED) || !adsEnabled) {
            return
        }
        AppLogger.instance.log("onStateChanged application ${stateApp.name}")
        if (NativeAdManager.ads.size > 0) {
            for (nativeAdWrapper in NativeAdManager.ads) {
                // Only wrappers without a loaded ad are reloaded, and only while the stored
                // context is still alive.
                if (nativeAdWrapper.ad == null) {
                    NativeAdManager.contextRef?.get()?.let { NativeAdManager.loadAd(it, nativeAdWrapper) }
                }
            }
            // The size check above keeps this safe, since maxBy throws on an empty list; the
            // result is only logged.
            NativeAdManager.ads.maxBy { it.mostShowNative }.let {
                AppLogger.instance.log("checkToRefreshAds mostShowNative ${it.mostShowNative}")
            }
        }
        val interstitialActivity = InterstitialAdManager.activityRef?.get()
        if (interstitialActivity != null && InterstitialAdManager.ads.size > 0) {
            if (InterstitialAdManager.interstitialAd == null) {
                // loadAd takes no arguments, so the live activity is handed over through
                // setActivity first.
                InterstitialAdManager.setActivity(interstitialActivity)
                InterstitialAdManager.loadAd()
            }
        }
        AppLogger.instance.log("RewardAdApplovin", "checkToRefreshAds ${RewardAdManager.activityRef?.get()} mIdAdsRewards ${RewardAdManager.ids.size} mRewardedAd ${RewardAdManager.rewardedAd}")
        val rewardActivity = RewardAdManager.activityRef?.get()
        if (rewardActivity != null && RewardAdManager.ids.size > 0) {
            if (RewardAdManager.rewardedAd == null) {
                RewardAdManager.setActivity(rewardActivity)
                RewardAdManager.loadRewardedAd()
            } else if (RewardAdManager.rewardedAd?.isReady != true) {
                RewardAdManager.loadRewardedAd()
            }
        }

        // A null banner list is skipped.
        BannerAdManager.banners?.forEach {
            Log.d("BannerAdApplovin", "checkToRefreshAds")
        }
    }
}
