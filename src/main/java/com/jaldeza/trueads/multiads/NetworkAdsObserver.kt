package com.jaldeza.trueads.multiads

import android.util.Log
import androidx.lifecycle.Observer
import com.jaldeza.trueads.admob.nativead.NativeAdAdmob
import com.jaldeza.trueads.admob.rewardad.RewardAdAdmob
import com.jaldeza.trueads.applovin.nativead.NativeAdApplovin
import com.jaldeza.trueads.applovin.nativead.NativeApplovinPool
import com.jaldeza.trueads.applovin.nativead.isContainerVisible
import com.jaldeza.trueads.applovin.rewarded.RewardAdApplovin
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.internetdetect.networkchecker.NetworkState
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * Observer shared by two sources: type 0 expects NetworkState values, any other type expects a
 * nullable Boolean.
 */
class NetworkAdsObserver(val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if a type 0 observer receives anything other
                // than a NetworkState.
                val networkState = value as NetworkState
                val isConnected = networkState.isConnected
                // Reloads happen only when connected and ads are already initialized; every other
                // change is ignored.
                if (isConnected && MultiAdsControl.adsInitialized) {
                    Log.d("MultiAdsControl", "loadAdsDetectInternet  isConnected $isConnected")
                    for (model in NativeAdAdmob.models) {
                        if (model.needsLoad) {
                            // Skipped silently when the context reference is unset or its target
                            // has been cleared.
                            NativeAdAdmob.appContextRef?.get()?.let { context ->
                                NativeAdAdmob.loadAdsNative(context, model, 0)
                            }
                        }
                    }
                    NativeAdApplovin.weakAppContext?.get()?.let { context ->
                        for (model in NativeAdApplovin.models) {
                            // Empty means still attached to a layout, not released, and holding no
                            // ad yet.
                            val emptyContainers = model.containers
                                .filter { !it.released && it.parentLayout != null && it.nativeMaxAd == null }
                            // A model is skipped only when it is not flagged for load and has no
                            // empty container.
                            if (!model.needsLoad && emptyContainers.isEmpty()) {
                                continue
                            }
                            emptyContainers.forEach { container ->
                                NativeAdApplovin.softRefreshWithoutShow(
                                    model,
                                    container,
                                    container.parentLayout
                                )
                            }
                            // Visible containers get the higher load priority
                            val priority = if (emptyContainers.any { isContainerVisible(it) }) {
                                100
                            } else {
                                0
                            }
                            // The consumer is started before this model's requests are dropped or
                            // queued.
                            NativeApplovinPool.startConsumer()
                            if (model.forceRetry) {
                                val loadStartedAt = model.loadStartMillis
                                // A forced retry proceeds only when a load started at least 30 s
                                // ago. For example, 12 s elapsed skips the model, 31 s proceeds,
                                // and a start time of 0 also skips.
                                if (loadStartedAt <= 0L || System.currentTimeMillis() - loadStartedAt < 30_000L) {
                                    Timber.d("NativeApplovinPool: skip force retry, active load still running for ${model.adTag}")
                                    continue
                                }
                            }
                            // Earlier queued requests for this tag are dropped so the model is
                            // queued once, with the current priority.
                            NativeApplovinPool.removeQueuedRequests(model.adTag)
                            if (model.forceRetry) {
                                // Clearing the flag and start time means the next pass treats the
                                // model as a normal load, not a forced retry.
                                model.retryCount++
                                model.forceRetry = false
                                model.loadStartMillis = 0L
                            }
                            NativeApplovinPool.enqueue(
                                WeakReference(context.applicationContext),
                                model,
                                priority,
                                0,
                                false
                            )
                        }
                    }
                    MultiAdsControl.applicationRef?.get()?.let { application ->
                        MultiAdsControl.loadInterstitialAds(application)

                        // Load Reward Ads
                        val common = Common
                        // An empty result means no network serves reward ads, so both reward
                        // preloads are skipped.
                        val rewardEligibleNetwork = common.getAdsNetwork(null, "reward", null, true)
                        val rewardEligibleAds = rewardEligibleNetwork.isNotEmpty()
                        if (rewardEligibleAds) {
                            val shouldPreloadApplovin = common.hasEligibleAds("reward", rewardEligibleNetwork)
                            // Eligibility is read again right before each reward request rather
                            // than reusing the value above.
                            if (common.getAdsNetwork(null, "reward", null, true).isNotEmpty()) {
                                RewardAdAdmob.requestRewardAd(application)
                            }
                            if (shouldPreloadApplovin) {
                                Timber.d("RewardAdApplovin preloadRewardAd")
                                if (common.getAdsNetwork(null, "reward", null, true).isNotEmpty()) {
                                    // Prefer the context the reward ad was registered with
                                    RewardAdApplovin.requestRewardAd(
                                        RewardAdApplovin.contextRef?.get() ?: application
                                    )
                                }
                            }
                        }

                    }
                }
            }
            else -> {
                // Only a non-null true counts as connected. Null or false does nothing, and a
                // non-Boolean value throws on the cast.
                val isConnected = value != null && value as Boolean
                if (isConnected) Timber.d("sticker rollback ")
            }
        }

    }


}
