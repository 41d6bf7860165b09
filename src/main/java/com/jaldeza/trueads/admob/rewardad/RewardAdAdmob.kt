/*
 * Keeps one primary AdMob rewarded ad and, when the config enables cache preload, a second cached
 * ad. It also shows the primary ad and refills both slots afterwards. loadRewardAd requests the
 * primary ad, and a successful load chains into loadCacheAd. showRewardAd falls back to the cached
 * ad when the primary is missing or past two hours old, then installs fullscreen callbacks. After
 * dismissal, those callbacks promote the cache or start a new load. Weak references carry the
 * application context and the showing activity into these asynchronous callbacks without keeping
 * them alive.
 */
package com.jaldeza.trueads.admob.rewardad

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.common.BaseAds
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.jaldeza.trueads.multiads.NavigationBarHelper
import com.jaldeza.trueads.multiads.OverlayManager
import com.jaldeza.trueads.multiads.RewardAdsListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference

object RewardAdAdmob : BaseAds() {

    var mLoadedAd: RewardedAd? = null
    /**
     * Load time of mLoadedAd. Common.isOlderThanTwoHours compares against it to decide staleness,
     * both here and when the ad is shown.
     */
    var mLoadedAtMillis: Long = 0L

    // Cache system for preloading the next ad
    var mCachedAd: RewardedAd? = null
    var mCachedAtMillis: Long = 0L
    var mIsCacheLoading = false
    /**
     * True only while a primary load request is in flight. It is set just before RewardedAd.load
     * and cleared in both load callbacks, so it acts as a reentrancy guard rather than a loaded
     * flag.
     */
    var mLoaded = false

    /**
     * Kept for callbacks that outlive the call; it is only replaced when absent or already
     * collected.
     */
    var appContextRef: WeakReference<Context>? = null
    /**
     * Overwritten on every showRewardAd, so the show callbacks act on the most recent activity.
     */
    var activityRef: WeakReference<Activity>? = null
    /**
     * Counts consecutive failed primary loads. It resets to zero on success or once the retry
     * limit is reached.
     */
    var mRetryCount2 = 0

    /**
     * Yields false when there is no rewarded config at all.
     */
    fun isCachePreloadEnabled(): Boolean {
        return Common.rewardedConfig?.enable_cache_preload ?: false
    }

    /**
     * Returns without requesting in four cases: ads cannot be requested, a load is already in
     * flight, a primary ad younger than two hours exists, or idList is empty. Note that emptiness
     * is checked against the current list, before the config refresh below.
     */
    fun loadRewardAd(context: Context) {
        if (appContextRef == null || appContextRef?.get() == null) {
            appContextRef = WeakReference(context.applicationContext)
        }

        Log.d("RewardAdAdmob", "loadRewardAdAdmob canRequestAds=${ControlAds.canRequestAds()} isLoading=$mLoaded mIdAds.size=${idList.size}")

        if(ControlAds.canRequestAds()) {
            if (mLoaded) return

            // An expired primary ad does not block the load; it is simply replaced when the new
            // one arrives.
            if (mLoadedAd != null && !Common.isOlderThanTwoHours(mLoadedAtMillis)) return

            if(idList.isNotEmpty()){
                // Set before the id refresh and the request so that a second call made meanwhile
                // returns at the mLoaded check.
                mLoaded = true
                //update load config
                val rewardedAd = Common.rewardedConfig
                if (rewardedAd != null) {
                    // Id list and load rule are refreshed from config on every load, before
                    // nextAdId picks the unit id.
                    updateIdList(rewardedAd.ids)
                    loadRule = rewardedAd.rule_load_ads
                }

                val loadId = nextAdId()
                Log.d("RewardAdAdmob", "loadRewardAdAdmobInternal loadId=$loadId")
                val adRequest: AdRequest = AdRequest.Builder().build()
                RewardedAd.load(context, loadId, adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(error: LoadAdError) {
                        super.onAdFailedToLoad(error)
                        Log.e("RewardAdAdmob", "onAdFailedToLoad: ${error.message} code=${error.code}")
                        mLoaded = false
                        // Retries run immediately through a recursive call, which passes the
                        // in-flight guard because mLoaded was cleared above. With the default of
                        // 2, one failing call makes three requests in total. The counter then
                        // resets, so a later call gets the full retries again.
                        val maxRetry = Common.rewardedConfig?.max_retry_load ?: 2
                        if (mRetryCount2 < maxRetry) {
                            mRetryCount2++
                            Log.d("RewardAdAdmob", "Retrying load... attempt=$mRetryCount2/$maxRetry")
                            loadRewardAd(context)
                        } else {
                            mRetryCount2 = 0
                        }
                    }
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        super.onAdLoaded(rewardedAd)
                        Log.d("RewardAdAdmob", "onAdLoaded")
                        mLoadedAd = rewardedAd
                        mLoadedAtMillis = System.currentTimeMillis()
                        mLoaded = false
                        mRetryCount2 = 0
                        // Chains the cache load only after a primary success, and only when no
                        // cache exists or is loading.
                        if (isCachePreloadEnabled() && mCachedAd == null && !mIsCacheLoading) {
                            loadCacheAd(context)
                        }
                    }
                })
            }
        }
    }

    // Load a second ad into cache for instant replacement
    fun loadCacheAd(context: Context) {
        // Unlike the primary load, the cache load has no retry and no freshness check on an
        // existing cached ad.
        if (!ControlAds.canRequestAds() || mIsCacheLoading || idList.isEmpty()) return
        mIsCacheLoading = true
        val cacheId = nextAdId()
        Log.d("RewardAdAdmob", "loadCacheAd loadId=$cacheId")
        val adRequest: AdRequest = AdRequest.Builder().build()
        RewardedAd.load(context, cacheId, adRequest, object : RewardedAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                super.onAdFailedToLoad(error)
                Log.d("RewardAdAdmob", "Cache ad failed to load: ${error.message}")
                mIsCacheLoading = false
            }
            override fun onAdLoaded(rewardedAd: RewardedAd) {
                super.onAdLoaded(rewardedAd)
                Log.d("RewardAdAdmob", "Cache ad loaded successfully")
                mCachedAd = rewardedAd
                mCachedAtMillis = System.currentTimeMillis()
                mIsCacheLoading = false
            }
        })
    }

    // Promote cached ad to primary if available and not expired
    fun promoteCachedAdToPrimary(): Boolean {
        // Moves the cached ad into the primary slot but keeps the cache's own load time, so expiry
        // counts from the cache load. For example, an ad cached 90 minutes earlier has 30 minutes
        // left once promoted. A stale cache is dropped and false is returned.
        val cached = mCachedAd ?: return false
        if (Common.isOlderThanTwoHours(mCachedAtMillis)) {
            mCachedAd = null
            return false
        }
        mLoadedAd = cached
        mLoadedAtMillis = mCachedAtMillis
        mCachedAd = null
        Log.d("RewardAdAdmob", "Promoted cached ad to primary")
        return true
    }

    // Handle no available ad scenario: notify user and reload
    fun handleAdUnavailable(activity: Activity) {
        // When online, the user is told to retry and a primary load is started. Offline, only the
        // toast appears and no load is attempted.
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.getActiveNetworkInfo()
        if (networkInfo != null && networkInfo.isConnected()) {
            Toast.makeText(activity, "Ad was not loaded yet, Please try again later!", Toast.LENGTH_SHORT).show()
            loadRewardAd(activity.applicationContext)
        } else {
            Toast.makeText(activity, "Please connect Internet and try again later!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Shows the primary ad after up to two attempts to fill it from the cache. The first attempt
     * covers a missing primary ad and the second an expired one. Reward, show and close outcomes
     * reach the listener through the callbacks installed below.
     */
    fun showRewardAd(activity: Activity, positionAdsName: String, listener: RewardAdsListener?) {
        activityRef = WeakReference(activity)

        val applicationContext = activity.applicationContext
        if (appContextRef == null || appContextRef?.get() == null) {
            appContextRef = WeakReference(applicationContext.applicationContext)
        }

        // First check: Do we have any ready ad? If not, try to promote cached ad
        if (mLoadedAd == null) {
            promoteCachedAdToPrimary()
        }

        // If still no ad available, handle unavailable case
        var loadedAd = mLoadedAd
        if (loadedAd == null) {
            handleAdUnavailable(activity)
            return
        }

        // Check if ad is expired
        if (Common.isOlderThanTwoHours(mLoadedAtMillis)) {
            Log.d("RewardAdAdmob", "Ad expired, reloading...")
            mLoadedAd = null
            if (!promoteCachedAdToPrimary()) {
                // Second check: If expired and no cached ad, notify and try load
                handleAdUnavailable(activity)
                return
            }
            // Show the promoted ad instead of the expired one
            loadedAd = mLoadedAd ?: return
        }
        val rewardedAd: RewardedAd = loadedAd

        // The callback is installed per show, capturing this call's positionAdsName and listener.
        rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Log.d("RewardAdAdmob", "Ad showed fullscreen content.")

                // Show overlay if needed
                val activity = activityRef?.get()
                if (activity != null) {
                    OverlayManager.showDelayed(activity, true)
                }

                // The native ad is preloaded while the rewarded ad is on screen, under the id
                // "native_reward_" plus the position. That lets the dismissal handler find it
                // ready.
                if (Common.shouldIncludeNativeReward(positionAdsName)) {
                    appContextRef?.get()?.let { ctx ->
                        MultiAdsControl.preloadNativeAds(
                            ctx,
                            "native_reward_" + positionAdsName
                        )
                    }
                }

                val event = "show_rewarded_admob_$positionAdsName"
                val appCtx = appContextRef?.get()
                if (appCtx != null) FirebaseAnalytics.getInstance(appCtx).logEvent(event, null)
            }

            override fun onAdDismissedFullScreenContent() {
                Log.d("RewardAdAdmob", "Ad was dismissed.")
                // A shown rewarded ad is not reused, so the primary slot is cleared before
                // refilling.
                mLoadedAd = null

                // If configured, show fallback Native Interstitial immediately after dismissal
                val activity = activityRef?.get()
                if (activity != null) {
                    var didShowPostDismiss = false
                    if (Common.shouldIncludeNativeReward(positionAdsName)) {
                        val nativeId = "native_reward_" + positionAdsName
                        // When the matching native ad is loaded, it is shown in place of the
                        // normal flow. In that case listener.onAdShown and the navigation bar
                        // restore below are skipped. They are also skipped when the activity has
                        // already been collected.
                        if (MultiAdsControl.hasLoadedNativeAd(nativeId, "reward")) {
                            MultiAdsControl.showNativeInterReward(activity, positionAdsName, "reward", 1)
                            didShowPostDismiss = true
                        }
                    }
                    // Ensure callback fires for normal reward flow.
                    if (!didShowPostDismiss) {
                        listener?.onAdShown()
                        if (activity is AppCompatActivity) {
                            NavigationBarHelper.restoreNavigationBar(activity)
                        }
                    }
                    OverlayManager.showDelayed(activity, false)
                }

                // Promote cached ad or load new one
                if (!promoteCachedAdToPrimary()) {
                    appContextRef?.get()?.let { loadRewardAd(it) }
                } else {
                    // Preload next cache if configured
                    appContextRef?.get()?.let { if (isCachePreloadEnabled()) loadCacheAd(it) }
                }
            }


            // Restores the navigation bar hidden before show and reports onAdClosed. The ad is
            // dropped, but no reload starts here; the next load comes from a later loadRewardAd or
            // handleAdUnavailable call.
            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                Log.d("RewardAdAdmob", "Ad failed to show: ${error.message}")
                val failedActivity = activityRef?.get()
                if (failedActivity is AppCompatActivity) {
                    NavigationBarHelper.restoreNavigationBar(failedActivity)
                }
                listener?.onAdClosed()

                mLoadedAd = null
            }

            // Click analytics use this show's position and the ad's unit id.
            override fun onAdClicked() {

                appContextRef?.get()?.let { ctx ->
                    val event = "click_rewarded_admob_$positionAdsName"
                    FirebaseAnalytics.getInstance(ctx).logEvent(event, null)
                    Common.sendMultiAdsAnalytics(ctx, "AdClick", "admob",
                        rewardedAd.adUnitId)
                }

                super.onAdClicked()
            }

            override fun onAdImpression() {

                appContextRef?.get()?.let { ctx ->
                    Common.sendMultiAdsAnalytics(ctx, "AdImpression", "admob",
                        rewardedAd.adUnitId)
                }
                super.onAdImpression()
            }
        }

        // Paid events are only logged, not forwarded.
        rewardedAd.setOnPaidEventListener { adValue ->
            Log.d("RewardAdAdmob", "onPaidEvent adUnitId=${rewardedAd.adUnitId} valueMicros=${adValue.valueMicros} currency=${adValue.currencyCode}")
        }

        // Hidden here and restored by the dismissal or show-failure callback.
        if (activity is AppCompatActivity) {
            NavigationBarHelper.hideNavigationBar(activity)
        }

        // The reward reaches the listener through this callback, separately from the fullscreen
        // callbacks, so onRewarded and onAdShown arrive as independent events.
        rewardedAd.show(activity) { rewardItem ->
            Log.d("RewardAdAdmob", "onUserEarnedReward position=$positionAdsName amount=${rewardItem.amount}")
            listener?.onRewarded()
        }
    }
}
