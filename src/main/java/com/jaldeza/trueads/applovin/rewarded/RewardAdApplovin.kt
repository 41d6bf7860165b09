/*
 * Keeps one AppLovin MAX rewarded ad as the primary slot, plus an optional second ad preloaded as
 * a backup when the rewarded config enables cache preload. showReward displays the primary ad if
 * it is ready. Otherwise it promotes the backup, or reports failure and starts a fresh load
 * through createRewardedAd, which builds the primary instance and then calls loadReward. From
 * there primaryAdListener drives the lifecycle. On hide it destroys the shown ad, may hand off to
 * a native reward screen, and then either promotes the backup or creates a new primary. Load
 * failures retry after a delay posted to the main looper. All state lives in plain object-level
 * vars with no locking.
 */
package com.jaldeza.trueads.applovin.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.jaldeza.trueads.common.BaseAds
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.jaldeza.trueads.multiads.NavigationBarHelper
import com.jaldeza.trueads.multiads.OverlayManager
import com.jaldeza.trueads.multiads.RewardAdsListener
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import timber.log.Timber

object RewardAdApplovin : BaseAds() {
    private var primaryAd: MaxRewardedAd? = null
    /**
     * Backup ad. It is assigned as soon as its load starts, so promoteCachedAd must check isReady
     * before using it.
     */
    private var cachedAd: MaxRewardedAd? = null
    /**
     * Blocks a second backup load from starting. It is cleared on load success, load failure or a
     * thrown exception.
     */
    private var isCacheLoading = false

    /**
     * Holds an application context, set only when none is held. If it has been cleared, the reload
     * and retry paths quietly do nothing.
     */
    var contextRef: WeakReference<Context>? = null
    private var activityRef: WeakReference<Activity>? = null

    /**
     * Overwritten on every showReward. Callbacks therefore name the most recent position in event
     * names and native reward keys.
     */
    private var adPosition: String = ""
    private var rewardListener: RewardAdsListener? = null
    /**
     * A Double because it feeds pow directly. It is reset on a successful load and when the retry
     * limit is reached.
     */
    private var retryCount3 = 0.0

    /**
     * A missing rewarded config counts as disabled.
     */
    private val isCacheEnabled: Boolean
        get() = Common.rewardedConfig?.enable_cache_preload ?: false

    private val revenueListener = MaxAdRevenueListener { ad ->
        Log.d("RewardAdApplovin", "onAdRevenuePaid revenue=${ad.revenue}")
    }

    /**
     * Swaps in the backup only if it has finished loading, destroying the old primary first.
     * Returns whether the swap happened, so callers can fall back to creating or reloading.
     */
    private fun promoteCachedAd() : Boolean {
        val cached = cachedAd
        if (cached != null && cached.isReady) {
            primaryAd?.destroy()
            primaryAd = cached
            // cachedAdListener ignores display, hide and reward events, so the promoted ad must be
            // rebound to receive them.
            primaryAd?.setListener(primaryAdListener)
            cachedAd = null
            Log.d("RewardAdApplovin", "Promoted cached ad to primary")
            return true
        }
        return false
    }

    fun showReward(activity: Activity, positionAdsName: String, listener: RewardAdsListener?) {
        activityRef = WeakReference(activity)
        val appContext = activity.applicationContext
        if (contextRef?.get() == null) {
            contextRef = WeakReference(appContext.applicationContext)
        }
        adPosition = positionAdsName
        rewardListener = listener

        // The backup is used only when the primary cannot be shown.
        if (primaryAd == null || !primaryAd!!.isReady) {
            promoteCachedAd()
        }

        val finalRewardedAd = primaryAd

        // The caller is told about the failure at once while a new load starts in the background.
        // A later showReward call is needed to display the ad.
        if (finalRewardedAd == null || !finalRewardedAd.isReady) {
            listener?.onAdFailed()
            contextRef?.get()?.let { createRewardedAd(it) }
            return
        }
        // The navigation bar is hidden only for AppCompatActivity. onAdDisplayFailed and
        // onAdHidden restore it.
        if (activity is AppCompatActivity) {
            NavigationBarHelper.hideNavigationBar(activity)
        }
        try {
            finalRewardedAd.showAd(activity)
        } catch (e: Throwable) {
            Timber.e(e, "RewardAdApplovin showReward failed")
            listener?.onAdFailed()
            contextRef?.get()?.let { createRewardedAd(it) }
        }
    }

    private fun preloadCachedAd() {
        // Only one backup can exist or be loading at a time.
        if (isCacheLoading || cachedAd != null) return
        if (idList.isNullOrEmpty()) return
        isCacheLoading = true
        val loadId = nextAdId()
        Log.d("RewardAdApplovin", "createCachedRewardedAd loadId=$loadId")
        try {
            val ad = MaxRewardedAd.getInstance(loadId, contextRef?.get())
            // If getInstance returns the very object already held as primaryAd, setListener would
            // replace primaryAdListener on it. The attempt is dropped instead.
            if (ad === primaryAd) {
                isCacheLoading = false
                return
            }
            ad.setListener(cachedAdListener)
            ad.setRevenueListener(revenueListener)
            ad.loadAd()
            cachedAd = ad
        } catch (e: Throwable) {
            Timber.e(e, "RewardAdApplovin createCachedRewardedAd failed")
            cachedAd = null
            isCacheLoading = false
        }
    }

    /**
     * Only load outcomes matter here. Display and reward events reach primaryAdListener once the
     * ad is promoted.
     */
    private val cachedAdListener = object : MaxRewardedAdListener {
        override fun onAdLoaded(ad: MaxAd) {
            Log.d("RewardAdApplovin", "Cache ad loaded successfully")
            isCacheLoading = false
        }
        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d("RewardAdApplovin", "Cache ad failed to load: ${error.message}")
            // Clearing the backup lets the next preloadCachedAd call start over.
            cachedAd?.destroy()
            cachedAd = null
            isCacheLoading = false
        }
        override fun onAdDisplayed(ad: MaxAd) {}
        override fun onAdHidden(ad: MaxAd) {}
        override fun onAdClicked(ad: MaxAd) {}
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}
        override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {}
    }

    private val primaryAdListener = object : MaxRewardedAdListener {
        override fun onAdClicked(ad: MaxAd) {
            contextRef?.get()?.let { ctx ->
                Common.logEvent(ctx, "click_rewarded_applovin_$adPosition", null)
                Common.sendMultiAdsAnalytics(ctx, "AdClick", "applovin", ad.adUnitId)
            }
        }

        // Restores the bar and reports failure. Then it swaps in a ready backup, or reloads the
        // current primary if there is none.
        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            Log.d("RewardAdApplovin", "onAdDisplayFailed: ${error.message}")
            (activityRef?.get() as? AppCompatActivity)?.let { NavigationBarHelper.restoreNavigationBar(it) }
            rewardListener?.onAdFailed()
            if (!promoteCachedAd()) {
                loadReward()
            }
        }

        override fun onAdDisplayed(ad: MaxAd) {
            Log.d("RewardAdApplovin", "onAdDisplayed")
            activityRef?.get()?.let {
                OverlayManager.showDelayed(it, true)
            }
            // Native content is prefetched while the rewarded ad is on screen, so it may already
            // be loaded when the ad is hidden.
            if (Common.shouldIncludeNativeReward(adPosition)) {
                val playContext = contextRef?.get()
                if (playContext != null) {
                    MultiAdsControl.preloadNativeAds(
                        playContext,
                        "native_reward_$adPosition"
                    )
                }
            }
        }

        override fun onAdHidden(ad: MaxAd) {
            Log.d("RewardAdApplovin", "onAdHidden")
            // The shown ad is destroyed and cleared before any replacement, which lets
            // createRewardedAd build a new instance below.
            val previousAd = primaryAd
            previousAd?.destroy()
            primaryAd = null

            // apply runs even when the activity is gone. In that case this is null, so only the
            // show event is logged.
            activityRef?.get().apply {
                // The position and listener are captured before any navigation.
                val savedAdPosition = adPosition
                val savedListener = rewardListener
                val currentActivity = this
                if (currentActivity != null) {
                    // A native reward screen takes over when one is available for this position
                    val navigated =
                        if (Common.shouldIncludeNativeReward(savedAdPosition) &&
                            MultiAdsControl.hasLoadedNativeAd("native_reward_$savedAdPosition", "reward")
                        ) {
                            // When the native reward screen is shown, this method neither restores
                            // the bar nor calls onAdShown.
                            MultiAdsControl.showNativeInterReward(
                                currentActivity,
                                savedAdPosition,
                                "reward",
                                3
                            )
                            true
                        } else {
                            false
                        }
                    if (!navigated) {
                        val n = currentActivity as? AppCompatActivity ?: null
                        n?.let {
                            NavigationBarHelper.restoreNavigationBar(it)
                        }
                        // onAdShown is delivered after the ad closes, not when it first appears.
                        savedListener?.onAdShown()
                    }
                    OverlayManager.showDelayed(currentActivity, false)
                }
                val logName = "show_rewarded_applovin_$adPosition"
                contextRef?.get()?.let { Common.logEvent(it, logName, null) }
            }
            // A promoted backup leaves the backup slot empty, so it is refilled when caching is
            // on. With no backup, a fresh primary is created and loaded.
            if (promoteCachedAd()) {
                if (isCacheEnabled && contextRef?.get() != null) {
                    preloadCachedAd()
                }
            } else {
                val ctx = contextRef?.get()
                ctx?.let { createRewardedAd(it) }
            }
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.e("RewardAdApplovin", "onAdLoadFailed: ${error.message} code=${error.code}")
            // Clears the in-flight flag that loadReward sets.
            loaded = false

            // The limit defaults to 2. The first failure sets the count to 1 and waits 2^1 = 2 s;
            // the second sets 2 and waits 4 s. A third failure is past the limit, so the count
            // resets to 0 and retrying stops. With higher limits the delay stops growing at 64 s.
            if (retryCount3 < (Common.rewardedConfig?.max_retry_load ?: 2)) {
                retryCount3++
                // Exponential backoff, capped at 2^6 seconds
                val delay = TimeUnit.SECONDS.toMillis(2.0.pow(minOf(6.0, retryCount3)).toLong())
                Log.d(
                    "RewardAdApplovin",
                    "Retrying load... attempt=${retryCount3.toInt()}/${Common.rewardedConfig?.max_retry_load ?: 2} delay=${delay}ms"
                )
                Handler(Looper.getMainLooper()).postDelayed(
                    { contextRef?.get()?.applicationContext?.let { loadReward() } },
                    delay
                )
            } else {
                Log.d("RewardAdApplovin", "Max retry reached, stopping.")
                retryCount3 = 0.0
            }
        }

        override fun onAdLoaded(ad: MaxAd) {
            Log.d("RewardAdApplovin", "onAdLoaded")
            loaded = false
            retryCount3 = 0.0
            // The backup load is chained after the primary's success, so the two never load at the
            // same moment from this path.
            if (isCacheEnabled && cachedAd == null && !isCacheLoading && contextRef?.get() != null) {
                preloadCachedAd()
            }
        }

        override fun onUserRewarded(
            ad: MaxAd,
            reward: MaxReward
        ) {
            Log.d("RewardAdApplovin", "onUserRewarded")
            rewardListener?.onRewarded()
        }
    }

    /**
     * An existing primaryAd is reused as is. Only when it is null does this refresh the id list
     * and loadRule from config, pick an id, and attach both listeners to a new instance.
     */
    fun createRewardedAd(context: Context) {
        Timber.d(
            "RewardAdApplovin createRewardedAd idList.size=${idList.size} rewardedAd=$primaryAd"
        )
        if (idList.isNullOrEmpty()) return

        if (primaryAd == null) {
            val config = Common.rewardedConfig
            config?.let {
                if (it.ids_applovin.isNotEmpty()) {
                    updateIdList(it.ids_applovin)
                }
                loadRule = it.rule_load_ads
            }

            val loadId = nextAdId()

            // The application context is stored only when none is held, so an existing reference
            // is kept.
            if (contextRef?.get() == null) {
                contextRef = WeakReference(context.applicationContext)
            }
            try {
                val ad = MaxRewardedAd.getInstance(loadId, contextRef?.get())
                ad.setListener(primaryAdListener)
                ad.setRevenueListener(revenueListener)
                primaryAd = ad
            } catch (e: Throwable) {
                Timber.e(e, "RewardAdApplovin createRewardedAd failed")
                primaryAd = null
                loaded = false
                return
            }
        }
        loadReward()
    }

    fun loadReward() {
        Log.d("RewardAdApplovin", "loadReward idList.size=${idList.size} isLoading=$loaded")
        val local = primaryAd
        // Does nothing when there is no primary or it is already ready. Otherwise it marks loading
        // before calling loadAd and clears the mark if that call throws.
        if (local != null && !local.isReady) {
            loaded = true
            try {
                local.loadAd()
            } catch (e: Throwable) {
                Timber.e(e, "RewardAdApplovin loadReward failed")
                loaded = false
            }
        }
    }
}
