/*
 * Reloads Google Mobile Ads interstitial and rewarded ads each time the whole app returns to the
 * foreground. As a process-wide lifecycle observer, it calls CommonAds.checkToRefreshAds first,
 * then reloads the interstitial, then loads the next rewarded ad, and only logs the banner models.
 * The rewarded load is gated by canRequestAds, RewardAdAdmob.isLoading and the ad's load time. It
 * rotates through the configured ids and keeps its position in RewardAdAdmob.adIndex.
 */
package com.renmerel.trueads.admob

import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import banner.BannerAdAdmob

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.ump.ConsentDebugSettings

import common.CommonAds

import config.AdsConfigStore

import interstitial.InterstitialAdmob

import rewarded.RewardAdAdmob
import rewarded.RewardAdLoadCallback

import java.lang.ref.WeakReference

object ControlAds  : LifecycleEventObserver {
    private var  debugSettings : ConsentDebugSettings? = null
    var consentHolder: ConsentManager?= null
    /**
     * While this is false, canRequestAds returns true without consulting consentHolder.
     */
    private  var isConsentGated: Boolean = false
    private var isDebugMode = false
    private var isTestMode = false
    var isLoadingRewarded = false
    private val isAdsEnabled = true
    private val refreshDelayMs = 500L
    var isRefreshEnabled: Boolean = false
    private var isConsentChecked = false

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // This is set after addObserver on purpose. The catch-up events that addObserver delivers
        // to bring the observer to the current state still see false, so registering does not
        // trigger a refresh; only later lifecycle events do.
        isRefreshEnabled = true
    }
    /**
     * Returns true when consent gating is off. When gated, it returns the holder's
     * consentInformation.canRequestAds(), or false if no consentHolder has been set.
     */
    fun canRequestAds(): Boolean {
        if(isConsentGated) {
            return consentHolder?.let { it.consentInformation.canRequestAds() } ?: false
        }
        return true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Reacts to any event received while the process is at least RESUMED and refreshing is
        // enabled; every other event is ignored.
        if (source.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&  isRefreshEnabled ) {
            P5.a_2.a.c("onStateChanged application " + source.lifecycle.currentState.name)
            CommonAds.checkToRefreshAds()

            // Reload the interstitial when none is loaded or the loaded one has expired
            val interstitialRef = InterstitialAdmob.contextRef
            if (interstitialRef != null) {
                val context = interstitialRef.get()
                // Needs a live context and at least one interstitial id, so a cleared
                // WeakReference skips the reload. A loaded ad is replaced only once
                // AdsConfigStore.isAdExpired reports its loadTime as too old.
                if (context != null && InterstitialAdmob.adIds.size > 0) {
                    if (InterstitialAdmob.interstitialAd != null) {
                        if (AdsConfigStore.isAdExpired(InterstitialAdmob.loadTime)) {
                            InterstitialAdmob.loadAd(context)
                        }
                    } else {
                        InterstitialAdmob.loadAd(context)
                    }
                }
            }

            val rewardIds = RewardAdAdmob.adIds
            P5.a_2.a.c("RewardAdAdmob checkToRefreshAds " + RewardAdAdmob.contextRef?.get() + " mIdAdsRewards " + rewardIds.size + " mRewardedAd " + RewardAdAdmob.rewardedAd)
            // Reload the rewarded ad when none is loaded or the loaded one has expired
            val rewardContext = RewardAdAdmob.contextRef?.get()
            if (rewardContext != null && rewardIds.size > 0
                && (RewardAdAdmob.rewardedAd == null || AdsConfigStore.isAdExpired(RewardAdAdmob.loadTime))
            ) {
                if (RewardAdAdmob.contextRef == null) {
                    RewardAdAdmob.contextRef = WeakReference(rewardContext)
                }
                Log.d(
                    "RewardAdAdmob",
                    "loadRewardAdAdmob canRequestAds " + canRequestAds() + " isLoading " + RewardAdAdmob.isLoading
                            + " mIdAdsRewards size " + rewardIds.size
                )
                // Consent and isLoading are checked here. Because isLoading is set before the
                // request, later resumes skip this block for as long as it stays true, so no
                // second request starts meanwhile.
                if (canRequestAds() && !RewardAdAdmob.isLoading
                    && (RewardAdAdmob.rewardedAd == null || AdsConfigStore.isAdExpired(RewardAdAdmob.loadTime))
                    && rewardIds.size > 0
                ) {
                    val request = AdRequest.Builder().build()
                    RewardAdAdmob.isLoading = true
                    // Rotate through the configured rewarded ad ids
                    val index = RewardAdAdmob.adIndex + 1
                    RewardAdAdmob.adIndex = index
                    if (index < 0 || index >= rewardIds.size) {
                        RewardAdAdmob.adIndex = 0
                    }
                    P5.a_2.a.a(
                        "RewardAdAdmob",
                        "loadRewardAdAdmobInternal canRequestAds " + canRequestAds() + " isLoading " + RewardAdAdmob.isLoading
                                + " mIdAds load " + rewardIds[RewardAdAdmob.adIndex]
                    )
                    RewardedAd.load(rewardContext, rewardIds[RewardAdAdmob.adIndex], request, RewardAdLoadCallback())
                }
            }

            // Banners are only logged here; none is reloaded.
            val bannerModels = BannerAdAdmob.bannerModels
            if (bannerModels != null) {
                for (model in bannerModels) {
                    P5.a_2.a.c("checkToRefreshAds mIdsBannerAd  " + model.idsBannerAd + " unitIdBanner " + model.unitIdBanner + " false")
                }
            }
        }
    }

}
