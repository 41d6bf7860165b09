/*
 * Keeps two MAX interstitial pools built from idList: image-only ids sit at the one-based
 * positions listed in image_only_indices_applovin, and regular ids are all the others.
 * createInterstitialAd reads the config, then createAndLoadImageOnly and createAndLoadRegular each
 * build one MaxInterstitialAd from an id picked by getAdIdForLoad and start its load.
 * showInterstitial checks the ad state and shouldShowInterstitial, then shows whatever pickReadyAd
 * returns, or polls with WaitAndShowRunnable on the main handler until a deadline. The shared
 * AdListener flips each pool's loading and showing flags, backs off after a failed load and
 * rebuilds its pool after a hide, while the caller's InterstitialAdsListener hears each outcome.
 */
package com.jaldeza.trueads.applovin.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.jaldeza.trueads.common.BaseAds
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.multiads.InterstitialAdsListener
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.jaldeza.trueads.multiads.NavigationBarHelper
import com.jaldeza.trueads.multiads.OverlayManager
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.pow
import kotlin.random.Random
import timber.log.Timber

object InterstitialAdApplovin : BaseAds() {
    private const val TAG = "InterstitialAdApplovin"
    // ---- State chung ----
    var appContextRef: WeakReference<Context>? = null
    /**
     * Activity from the latest showInterstitial call, read by the listener and the wait runnable
     * for navigation bar, overlay and native inter work.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Replaced on every showInterstitial call, so callbacks from an ad shown earlier reach the
     * newest caller's listener.
     */
    private var adsListener: InterstitialAdsListener? = null
    // ---- Revenue / Analytics ----
    private val revenueListener = MaxAdRevenueListener { }
    // ---- Chờ & hiển thị ----
    private const val MAX_WAIT_MS: Long = 5_000L
    /**
     * Position of the latest show; callbacks build event names and the native inter position from
     * it.
     */
    private var positionName: String = ""
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * At most one pending poll; it is removed before every direct show or new wait, so polls never
     * stack.
     */
    private var waitRunnable: Runnable? = null
    // ---- Pool GỐC: image-only ----
    private var imageOnlyAd: MaxInterstitialAd? = null
    /**
     * True from loadAdSafely until onAdLoaded or onAdLoadFailed; it blocks a second load and the
     * stuck-ad rebuild.
     */
    private val imageOnlyLoading = AtomicBoolean(false)
    /**
     * Set in onAdDisplayed and cleared on hide, display failure or a thrown showAd; while it is
     * set, this pool is not rebuilt.
     */
    private val imageOnlyShowing = AtomicBoolean(false)
    /**
     * Failed-load count kept as a Double so it feeds min and pow directly; onAdLoaded resets it to
     * 0.
     */
    private var imageOnlyRetryCount = 0.0
    /**
     * Last index handed out by getAdIdForLoad for this pool.
     */
    private var imageOnlyIndex: Int = 0
    /**
     * Becomes true after rule 2 has made its first random pick.
     */
    private var imageOnlyCycled: Boolean = false
    // ---- Pool regular (mọi id không thuộc image-only) ----
    private var regularAd: MaxInterstitialAd? = null
    private val regularLoading = AtomicBoolean(false)
    private val regularShowing = AtomicBoolean(false)
    private var regularRetryCount = 0.0
    private var regularIndex: Int = 0
    private var regularCycled: Boolean = false
    // ---- Tần suất hiển thị / hành động ----
    private var actionCount: Long = 0L
    /**
     * Copy of actionCount taken at the last hide; 0 means no ad has been hidden yet, which opens
     * the action gate.
     */
    private var lastActionShowed: Long = 0L
    // giữ lại pickedImageOnly để biết ad đang show thuộc pool nào
    private var pickedImageOnly: Boolean? = null

    /**
     * Opens the gate when the chosen check passes. Example: with type 3, a threshold of 3,
     * lastActionShowed 5 and actionCount 8, delta is 3, so it returns true.
     */
    fun shouldShowInterstitial(activity: Activity): Boolean {
        // A missing or non-positive remote value falls back to type 2.
        val typeCheckAdsShow = Common.getRemoteLong("type_check_show_ads_interstitial").takeIf { it > 0L } ?: 2L
        val isOptimize = Common.isAdsOptimize()
        val showAfterAply = Common.getRemoteLong("ads_applovin_interstitial_show_after_times")
        Log.e("checkTimeShowAds ", "applovin $showAfterAply")
        var mulAb = false
        var mulTime = false
        // A stored time equal to its default of 25000 opens the time gate. In optimize mode the
        // time is saved here at check time rather than in onAdHidden.
        if (Common.getPrefs(activity).getLong("type_ads_applovin_interstitial", 25000L) == 25000L) {
            mulTime = true
            if (isOptimize) Common.saveApplovinInterstitialTime(activity, System.currentTimeMillis())
        } else if (Common.getPrefs(activity).getLong("type_ads_applovin_interstitial", 25000L) + showAfterAply < System.currentTimeMillis()) {
            mulTime = true
            if (isOptimize) Common.saveApplovinInterstitialTime(activity, System.currentTimeMillis())
        }
        if (lastActionShowed == 0L) mulAb = true
        else {
            val delta = abs(actionCount - lastActionShowed)
            val actionsRemote = Common.getRemoteLong("ads_applovin_interstitial_show_after_actions")
            // A non-positive remote action count falls back to 3.
            val threshold = if (actionsRemote > 0L) actionsRemote else 3L
            mulAb = (delta >= threshold)
        }
        // Type 2 uses time only, type 3 uses actions only, and any other type passes when either
        // gate passes.
        return when (typeCheckAdsShow) {
            2L -> mulTime
            3L -> mulAb
            else -> mulAb || mulTime
        }
    }

    /**
     * Chọn quảng cáo theo cấu hình show_simple_content_first:
     * Trả về Pair(ad, isImageOnly)
     */
    private fun pickReadyAd(position:String): Pair<MaxInterstitialAd, Boolean>? {
        // Any exception while reading the position config counts as image-first off.
        val imageFirst = try {
            Common.getAdsConfig(position, "interstitial", null, true)?.show_simple_content_first == true
        } catch (_: Throwable) { false }

        // Only ads whose isReady is true are candidates. An existing ad that is still loading
        // counts as absent.
        val imageReady = imageOnlyAd?.let { if (it.isReady) it else null }
        val regularReady = regularAd?.let { if (it.isReady) it else null }

        // Returns null when neither pool is ready. The Boolean in the pair names the pool the ad
        // came from.
        return if (imageFirst) {
            // Ưu tiên image-only → regular
            imageReady?.let { Pair(it, true) } ?: regularReady?.let { Pair(it, false) }
        } else {
            // Mặc định: ưu tiên regular → image-only
            regularReady?.let { Pair(it, false) } ?: imageReady?.let { Pair(it, true) }
        }
    }
    /**
     * Sets the loading flag before loadAd so that concurrent create calls see it. The flag is
     * cleared here only when loadAd throws; otherwise the listener clears it.
     */
    private fun loadAdSafely(ad: MaxInterstitialAd, isImageOnly: Boolean) {
        if (isImageOnly) imageOnlyLoading.set(true) else regularLoading.set(true)
        try {
            ad.loadAd()
        } catch (t: Throwable) {
            Timber.e(t, "InterstitialAdApplovin load ${if (isImageOnly) "image-only" else "regular"} interstitial failed")
            if (isImageOnly) imageOnlyLoading.set(false) else regularLoading.set(false)
        }
    }

    fun createAndLoadImageOnly() {
        // With no image-only ids configured, this pool is never created.
        if (getIdsByType(true).isEmpty()) {
            Log.d(TAG, "createAndLoadImageOnlyIfNeeded: no image-only ids, skip.")
            return
        }
        if (imageOnlyShowing.get()) {
            Log.w(TAG, "Skip create: ad image-only  is showing")
            return
        }
        // An ad that is neither showing, ready nor loading is destroyed. After a hide this branch
        // replaces the spent ad with one for the next id.
        if (!imageOnlyShowing.get() && imageOnlyAd != null && !imageOnlyAd!!.isReady && !imageOnlyLoading.get()) {
            Log.w(TAG, "imageOnly ad stuck → recreate")
            imageOnlyAd?.destroy(); imageOnlyAd = null
        }
        if (imageOnlyAd == null) {
            val adId = getAdIdForLoad(true)
            // An empty id means the pool has no ids, so nothing is created.
            if (adId.isEmpty()) return
            Log.d(TAG, "create MaxInterstitialAd [IMAGE_ONLY] id=$adId")
            try {
                val ad = MaxInterstitialAd(adId, appContextRef?.get())
                ad.setListener(AdListener(isImageOnly = true))
                ad.setRevenueListener(revenueListener)
                imageOnlyAd = ad
            } catch (t: Throwable) {
                Timber.e(t, "InterstitialAdApplovin create image-only MaxInterstitialAd failed")
                imageOnlyAd = null
                imageOnlyLoading.set(false)
                return
            }
        }
        Log.d(TAG, "loadInterstitialImageOnly: ${imageOnlyLoading.get()} ready ${imageOnlyAd?.isReady}")
        // A load already in flight ends the call here; otherwise a load starts only for an ad that
        // is not ready.
        if (imageOnlyLoading.get()) return
        imageOnlyAd?.let { ad -> if (!ad.isReady) loadAdSafely(ad, true) }
    }

    fun createAndLoadRegular() {
        // Mirrors createAndLoadImageOnly for the regular pool, with its own flags, index and retry
        // count.
        if (getIdsByType(false).isEmpty()) {
            Log.d(TAG, "createAndLoadRegularIfNeeded: no regular ids, skip.")
            return
        }
        if (regularShowing.get()) {
            Log.w(TAG, "Skip create: ad regular is showing")
            return
        }
        // A spent or stalled regular ad is destroyed here so that the block below rebuilds it with
        // the next id.
        if (!regularShowing.get() && regularAd != null && !regularAd!!.isReady && !regularLoading.get()) {
            Log.w(TAG, "Regular ad stuck → recreate")
            regularAd?.destroy(); regularAd = null
        }
        if (regularAd == null) {
            val adId = getAdIdForLoad(false)
            if (adId.isEmpty()) return
            Log.d(TAG, "create MaxInterstitialAd [REGULAR] id=$adId")
            try {
                val ad = MaxInterstitialAd(adId, appContextRef?.get())
                ad.setListener(AdListener(isImageOnly = false))
                ad.setRevenueListener(revenueListener)
                regularAd = ad
            } catch (t: Throwable) {
                Timber.e(t, "InterstitialAdApplovin create regular MaxInterstitialAd failed")
                regularAd = null
                regularLoading.set(false)
                return
            }
        }
        Log.d(TAG, "loadInterstitialRegular: ${regularLoading.get()} ready ${regularAd?.isReady}")
        if (regularLoading.get()) return
        regularAd?.let { ad -> if (!ad.isReady) loadAdSafely(ad, false) }
    }

    /** Tạo & load cả 2 pool */
    fun createInterstitialAd(context: Context) {
        // Config ids replace idList only when non-empty, while loadRule is overwritten on every
        // call that has a config.
        Log.d(TAG, "createInterstitialAd mIdAds=${idList}")
        appContextRef = WeakReference(context.applicationContext)
        Common.interstitialConfig?.let { cfg ->
            if (cfg.ids_applovin.isNotEmpty()) updateIdList(cfg.ids_applovin)
            loadRule = cfg.rule_load_ads
        }
        // With no ids at all, neither pool is touched.
        if (idList.isEmpty()) return
        createAndLoadImageOnly()
        createAndLoadRegular()
    }

    /**
     * Synchronized so that concurrent callers do not advance the same index twice or read a
     * half-updated index and cycled pair.
     */
    @Synchronized
    private fun getAdIdForLoad(isImageOnly: Boolean): String {
        val allIds = getIdsByType(isImageOnly)
        if (allIds.isEmpty()) return ""
        var idx = if (isImageOnly) imageOnlyIndex else regularIndex
        var cycled = if (isImageOnly) imageOnlyCycled else regularCycled
        // An index left out of range after idList shrinks restarts at 0.
        if (idx !in allIds.indices) idx = 0
        // Rule 1 picks at random every time; rule 2 picks at random once, then steps forward; any
        // other rule steps forward. Example: with 3 ids and index 2, (2+1)%3 gives 0; starting
        // from index 0, the first id used is allIds[1].
        val newIdx = when (loadRule) {
            1 -> Random.nextInt(allIds.size)
            2 -> if (!cycled) Random.nextInt(allIds.size).also { cycled = true } else (idx + 1) % allIds.size
            else -> (idx + 1) % allIds.size
        }
        if (isImageOnly) { imageOnlyIndex = newIdx; imageOnlyCycled = cycled }
        else { regularIndex = newIdx; regularCycled = cycled }
        val adId = allIds[newIdx]
        Log.d(TAG, "getIdForLoadAdsByType[${if (isImageOnly) "IMAGE_ONLY" else "REGULAR"}] rule=$loadRule | index=$newIdx | adId=$adId")
        return adId
    }

    // ===== Theo dõi pool cho từng adId (dựa trên chỉ số trong idList, bắt đầu từ 1) =====
    private fun getIdsByType(isImageOnly: Boolean): List<String> {
        // Example: idList [a, b, c] with indices [2] gives image-only [b] and regular [a, c].
        if (idList.isEmpty()) return emptyList()
        // If the config read throws or is null, every id is treated as regular.
        val indices = try { Common.interstitialConfig?.image_only_indices_applovin ?: emptyList() }
        catch (_: Throwable) { emptyList() }
        val indexSet = indices.toHashSet()
        return buildList {
            idList.forEachIndexed { index, id ->
                val oneBased = index + 1
                if ((oneBased in indexSet) == isImageOnly) add(id)
            }
        }
    }

    // ========================= PUBLIC APIS =========================
    fun preloadIfEnabled(context: Context) {
        // Preloads only when a network string comes back non-empty for interstitial.
        if (Common.getAdsNetwork(null, "interstitial", null, true).isNotEmpty())  {
            createInterstitialAd(context)
        }
    }
    /**
     * showInterstitial: ưu tiên chọn pool theo cờ show_simple_content_first tại positionAdsName.
     */
    fun showInterstitial(
        activity: Activity,
        positionAdsName: String,
        isForceShow: Boolean,
        needWaitIfNotReady: Boolean,
        listener: InterstitialAdsListener
    ) {
        appContextRef = WeakReference(activity.applicationContext)
        activityRef = WeakReference(activity)
        positionName = positionAdsName
        adsListener = listener
        // Disabled positions fail at once with 3, before actionCount is incremented.
        if (Common.isAdsStateDisabled(positionAdsName, "interstitial", null, true)) {
            Log.e(TAG, "interstitial ads $positionAdsName is disable")
            listener.onAdFailedToLoad(3)
            return
        }
        // Counted before the frequency gate, so requests that are skipped still move the action
        // gate toward its threshold.
        actionCount += 1
        // isForceShow skips only the frequency gate; the disabled check and readiness still apply.
        if (!isForceShow && !shouldShowInterstitial(activity)) {
            listener.onAdFailedToLoad(3)
            return
        }

        val ad = pickReadyAd(positionAdsName)
        if (ad != null) {
            // Drops any pending poll so that it cannot show a second ad after this one.
            waitRunnable?.let { mainHandler.removeCallbacks(it) }
            waitRunnable = null
            pickedImageOnly = ad.second
            // Read only for the log line below; the pick itself was already made by pickReadyAd.
            val cfgImageFirst = try {
                Common.getAdsConfig(positionAdsName, "interstitial", null, true)?.show_simple_content_first == true
            } catch (_: Throwable) { false }
            Log.d(TAG, "showInterstitial | position=$positionAdsName | imageFirst=$cfgImageFirst | picked=${if (pickedImageOnly==true) "IMAGE_ONLY" else "REGULAR"}")
            val e = ad.first
            adsListener?.onAdLoading(3)
            // Hide navigation bar when ad is about to show
            if (activity is AppCompatActivity) {
                NavigationBarHelper.hideNavigationBar(activity)
            }
            try {
                // The showing flag is set later by onAdDisplayed. A throw here clears the flag and
                // reports a dismissal, so the caller is not left waiting.
                e.showAd(activity)
            } catch (t: Throwable) {
                Timber.e(t, "InterstitialAdApplovin show interstitial failed")
                // reset cờ 1 cách an toàn để tránh kẹt
                pickedImageOnly?.let { wasImage -> if (wasImage) imageOnlyShowing.set(false) else regularShowing.set(false) }
                adsListener?.onAdDismissed(3)
                pickedImageOnly = null
                return
            }
            return
        }

        if (needWaitIfNotReady) {
            Log.d(TAG, "showInterstitial: no ad ready, wait up to ${MAX_WAIT_MS}ms")
            waitRunnable?.let { mainHandler.removeCallbacks(it) }
            waitRunnable = null
            // New loads start only when neither pool is loading or ready, so an in-flight load is
            // reused.
            if (!imageOnlyLoading.get() && !regularLoading.get() &&
                (imageOnlyAd == null || !imageOnlyAd!!.isReady) &&
                (regularAd == null || !regularAd!!.isReady)) {
                val safeContext = activity.applicationContext
                createInterstitialAd(safeContext)
            }
            // elapsedRealtime is monotonic, so changes to the wall clock do not stretch or cut the
            // wait.
            val deadline = SystemClock.elapsedRealtime() + MAX_WAIT_MS
            waitRunnable = WaitAndShowRunnable(listener, positionAdsName, deadline)
            // The first check runs 200 ms after the request.
            mainHandler.postDelayed(waitRunnable!!, 200L)
            return
        }
        // Without waiting, the caller fails at once while both pools are refilled for the next
        // request.
        listener.onAdFailedToLoad(3)
        appContextRef?.get()?.let { createInterstitialAd(it) }
    }

    // ========================= AD LISTENER (dùng chung) =========================
    private class AdListener(private val isImageOnly: Boolean) : MaxAdListener {
        /**
         * Clears loading and resets the backoff. The caller is not notified; readiness is found
         * later by pickReadyAd.
         */
        override fun onAdLoaded(maxAd: MaxAd) {
            Log.d(TAG, "onAdLoaded [${if (isImageOnly) "IMAGE_ONLY" else "REGULAR"}]")
            if (isImageOnly) { imageOnlyLoading.set(false); imageOnlyRetryCount = 0.0 }
            else { regularLoading.set(false); regularRetryCount = 0.0 }
        }

        override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
            Log.d(TAG, "onAdLoadFailed [${if (isImageOnly) "IMAGE_ONLY" else "REGULAR"}] ${error.message}")
            // Loading is cleared first, so a later create call can start a new load even when no
            // retry is scheduled.
            if (isImageOnly) imageOnlyLoading.set(false) else regularLoading.set(false)
            // Không recreate khi đang showing theo đúng pool
            if (if (isImageOnly) imageOnlyShowing.get() else regularShowing.get()) return
            val safeContext = appContextRef?.get() ?: return
            if (isImageOnly) {
                // Listeners are detached before destroy, so the discarded ad cannot report into
                // this shared state again.
                imageOnlyAd?.setListener(null); imageOnlyAd?.setRevenueListener(null); imageOnlyAd?.destroy(); imageOnlyAd = null
                imageOnlyRetryCount++
                val retryDelayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, imageOnlyRetryCount)).toLong())
                // The retry calls createInterstitialAd, which also visits the other pool; that
                // pool is left as is while it is ready, loading or showing.
                Handler(Looper.getMainLooper()).postDelayed({ createInterstitialAd(safeContext) }, retryDelayMillis)
            } else {
                regularAd?.setListener(null); regularAd?.setRevenueListener(null); regularAd?.destroy(); regularAd = null
                regularRetryCount++
                val retryDelayMillis = TimeUnit.SECONDS.toMillis(2.0.pow(min(6.0, regularRetryCount)).toLong())
                Handler(Looper.getMainLooper()).postDelayed({ createInterstitialAd(safeContext) }, retryDelayMillis)
            }
        }

        override fun onAdDisplayed(maxAd: MaxAd) {
            // Only now is the pool marked showing, which blocks rebuilds until hide or display
            // failure.
            if (isImageOnly) imageOnlyShowing.set(true) else regularShowing.set(true)
            adsListener?.onAdShown(3)
            // Show overlay after interstitial displays
            activityRef?.get()?.let { activity ->
                OverlayManager.showDelayed(activity, enabled = true)
            }
            // Preload native interstitial if enabled
            if (Common.shouldIncludeNativeInter(positionName)) {
                // Preloads the native ad under native_inter_<position> so that onAdHidden can show
                // it.
                appContextRef?.get()?.let { context ->
                    val nativeInterPosition = "native_inter_$positionName"
                    MultiAdsControl.preloadNativeAds(context, nativeInterPosition)
                }
            }
        }

        override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
            // reset đúng pool
            if (isImageOnly) imageOnlyShowing.set(false) else regularShowing.set(false)
            Log.d(TAG, "onAdDisplayFailed [${if (isImageOnly) "IMAGE_ONLY" else "REGULAR"}]")
            (activityRef?.get() as? AppCompatActivity)?.let { NavigationBarHelper.restoreNavigationBar(it) }
            adsListener?.onAdDismissed(3)
            // reload đúng pool
            if (isImageOnly) { imageOnlyLoading.set(false); imageOnlyAd?.let { loadAdSafely(it, true) } }
            else { regularLoading.set(false); regularAd?.let { loadAdSafely(it, false) } }
            pickedImageOnly = null
        }

        override fun onAdClicked(maxAd: MaxAd) {
            // Logs a click event named after the current position and sends AdClick analytics for
            // applovin.
            appContextRef?.get()?.let { context ->
                val appContext = context.applicationContext
                val event = "click_inter_applovin_$positionName"

                Common.logEvent(appContext, event, null)

                val adSource = maxAd.networkName
                val adType = maxAd.format.label
                val adUnit = maxAd.adUnitId
                val revenue = maxAd.revenue

                Common.sendMultiAdsAnalytics(context, "AdClick", "applovin")
            }
        }

        override fun onAdHidden(maxAd: MaxAd) {
            // reset đúng pool
            if (isImageOnly) imageOnlyShowing.set(false) else regularShowing.set(false)
            Log.d(TAG, "onAdHidden activity${activityRef?.get()} [${if (isImageOnly) "IMAGE_ONLY" else "REGULAR"}]")
            appContextRef?.get()?.let { context ->
                if (!Common.isAdsOptimize()) Common.saveApplovinInterstitialTime(context, System.currentTimeMillis())
                Common.logEvent(context.applicationContext, "show_inter_applovin_$positionName", null)
            }
            // Resets the action gate, so the next show needs another threshold's worth of actions.
            lastActionShowed = actionCount
            Timber.d("changeLastActionShowed ${lastActionShowed}")
            // Check if native inter should be shown after the interstitial
            var showedNativeInter = false
            if (Common.shouldIncludeNativeInter(positionName)) {
                val nativeInterPosition = "native_inter_$positionName"
                // When a native inter ad is loaded, it is shown instead; the navigation bar
                // restore and onAdLoaded(3) below are then skipped.
                if (MultiAdsControl.hasLoadedNativeAd(nativeInterPosition, "interstitial")) {
                    activityRef?.get()?.let { activity ->
                        MultiAdsControl.showNativeInterReward(activity, positionName, "interstitial", 3)
                        showedNativeInter = true
                    }
                }
            }

            // If native inter is not shown, continue with the normal flow
            if (!showedNativeInter) {
                // Restore navigation bar
                activityRef?.get()?.let { activity ->
                    if (activity is AppCompatActivity) {
                        NavigationBarHelper.restoreNavigationBar(activity)
                    }
                }

                // Normal interstitial flow
                adsListener?.onAdLoaded(3)
            }
            // Show overlay after interstitial hidden
            activityRef?.get()?.let { activity ->
                OverlayManager.showDelayed(activity, enabled = false)
            }
            // Posted so that the rebuild runs after this callback returns; the stuck-ad branch
            // then replaces the hidden ad with the next id.
            Handler(Looper.getMainLooper()).post {
                if (isImageOnly) createAndLoadImageOnly() else createAndLoadRegular()
            }
        }
    }

    // ========================= WaitAndShowRunnable =========================
    private class WaitAndShowRunnable(
        private val listener: InterstitialAdsListener,
        private val position:String,
        private val deadline: Long
    ) : Runnable {
        override fun run() {
            val activity = activityRef?.get()
            // A finishing or destroyed activity ends the wait with a failure instead of showing on
            // it.
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                Log.w(TAG, "waitAndShow: activity invalid, cancel wait")
                waitRunnable = null
                listener.onAdFailedToLoad(3); return
            }
            // Uses the position captured when the wait began, while the listener and activity come
            // from the latest show call.
            val afterPick = pickReadyAd(position)
            if (afterPick != null) {
                Log.d(TAG, "waitAndShow: ad ready, show now")
                waitRunnable = null
                pickedImageOnly = afterPick.second
                val e = afterPick.first
                adsListener?.onAdLoading(3)
                // Hide navigation bar when ad is about to show
                if (activity is AppCompatActivity) {
                    NavigationBarHelper.hideNavigationBar(activity)
                }
                try {
                    // Same show path as showInterstitial: a throw clears the picked pool's showing
                    // flag and reports a dismissal.
                    e.showAd(activity)
                } catch (t: Throwable) {
                    Timber.e(t, "InterstitialAdApplovin show interstitial failed")
                    pickedImageOnly?.let { wasImage -> if (wasImage) imageOnlyShowing.set(false) else regularShowing.set(false) }
                    adsListener?.onAdDismissed(3)
                    pickedImageOnly = null
                }
                return
            }
            // The deadline is checked after the pick, so an ad that becomes ready on the last tick
            // is still shown.
            if (SystemClock.elapsedRealtime() >= deadline) {
                Log.w(TAG, "waitAndShow: timeout, no ad ready")
                waitRunnable = null; listener.onAdFailedToLoad(3); return
            }
            // Reposts itself every 200 ms; waitRunnable still points here, so a new request can
            // cancel it.
            mainHandler.postDelayed(this, 200L)
        }
    }
}
