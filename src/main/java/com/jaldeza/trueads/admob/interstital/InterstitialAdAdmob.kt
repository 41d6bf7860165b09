/*
 * Keeps two preloaded AdMob interstitial slots, image-only and regular, and shows one of them when
 * the timing and action-count rules allow it. loadInterstitialAdmob, observeNetwork and the retry
 * runnables fill the slots from idList, which getAdIds splits by image_only_indices and pickAdId
 * rotates according to loadRule. showAdWhenReady is the entry point: it stores the activity and
 * listener, counts the action, checks the gates, then goes through showAd to displayAd, or polls
 * until an ad arrives. The full-screen callbacks clear the slot that was used, start a reload and
 * record the time and action count that the next shouldShowInterstitial check uses. All state
 * lives in this single object, so every caller shares the same slots, counters, activityRef and
 * showListener.
 */
package com.jaldeza.trueads.admob.interstital

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.common.BaseAds
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.internetdetect.networkchecker.NetworkLiveData
import com.jaldeza.trueads.multiads.InterstitialAdsListener
import com.jaldeza.trueads.multiads.MultiAdsControl
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.min
import kotlin.random.Random
import timber.log.Timber

object InterstitialAdAdmob : BaseAds() {

    private const val TAG = "InterstitialAdAdmob"

    /**
     * Read at run time by the retry runnables and by the reloads after a show, so once it is empty
     * those reloads do nothing. loadInterstitialAdmob sets it only when it is empty, while
     * observeNetwork always replaces it.
     */
    var appContextRef: WeakReference<Context>? = null

    /**
     * Set by showAdWhenReady, and read by the delayed path in showAd, the wait poll and the
     * dismissal callback. It is cleared after a dismissal or a failed show, so every new show must
     * set it again through showAdWhenReady.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * showAd reports only through this field and never through a parameter, so it always reaches
     * the listener from the latest showAdWhenReady call.
     */
    private var showListener: InterstitialAdsListener? = null

    /**
     * Incremented once per showAdWhenReady call that passes the disabled check, whether or not an
     * ad is then shown.
     */
    private var actionCount: Long = 0L
    /**
     * Snapshot of actionCount taken at dismissal. While it is still 0, no ad has been dismissed
     * and the action gate passes.
     */
    private var lastActionCount: Long = 0L
    /**
     * Both handlers run their runnables on the main thread. mainHandler drives the load retries
     * and waitHandler drives the wait-for-ad poll.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val waitHandler = Handler(Looper.getMainLooper())
    /**
     * At most one poll is kept pending; a new wait removes the earlier task before posting its
     * own.
     */
    private var pendingWaitRunnable: Runnable? = null

    /**
     * Computes a time gate and an action gate and picks between them by a remote type. Example:
     * with a stored time T and timeShowAds 30000, any call up to T+30000 ms fails the time gate.
     */
    fun shouldShowInterstitial(activity: Activity): Boolean {
        val switchAds = Common.getRemoteLong("type_check_show_ads_interstitial")
        // A zero or negative remote value falls back to 2. Type 2 uses time only, 3 uses actions
        // only, and any other positive value passes if either gate does.
        val type = if (switchAds > 0L) switchAds else 2L

        val optimizeAdsApp = Common.isAdsOptimize()
        val timeShowAds = Common.getRemoteLong("ads_admob_interstitial_show_after_times")

        Log.e(
            "checkTimeShowAds ",
            "admob $timeShowAds"
        )

        // The default passed to getLong doubles as the marker for no stored show time, so the
        // first check always passes.
        val isTimeToShowAds = if (Common.getPrefs(activity).getLong(
                "type_ads_admob_interstitial",
                25000
            ) == 25000L
        ) {
            // Chưa có lịch sử show quảng cáo
            if (optimizeAdsApp) {
                // In optimize mode the timestamp is written here, when the gate is checked;
                // otherwise onAdDismissedFullScreenContent writes it. It is written even when type
                // 3 ignores this gate or the show later fails.
                Common.saveAdmobInterstitialTime(activity, System.currentTimeMillis())
            }
            true
        } else if ((Common.getPrefs(activity).getLong(
                "type_ads_admob_interstitial",
                25000
            ) + timeShowAds) >= System.currentTimeMillis()
        ) {
            false
        } else {
            if (optimizeAdsApp) {
                Common.saveAdmobInterstitialTime(activity, System.currentTimeMillis())
            }
            true
        }

        val shouldShowByActionCount =
            if (lastActionCount == 0L) {
                true
            } else {
                // Example: lastActionCount 5 and actionCount 8 give 3, which meets the default
                // threshold of 3.
                val checkActionCount = abs(actionCount - lastActionCount)
                val actionShowAds =
                    Common.getRemoteLong("ads_admob_interstitial_show_after_actions")
                        .let { if (it > 0) it else 3L }
                checkActionCount >= actionShowAds
            }

        // Example: with type 1, a recent show fails the time gate, but three actions since the
        // last dismissal still allow the ad.
        return when (type) {
            2L -> isTimeToShowAds
            3L -> shouldShowByActionCount
            else -> shouldShowByActionCount || isTimeToShowAds
        }
    }

    /**
     * Image-only slot: the ad itself, its load timestamp for the age check, a guard allowing one
     * request in flight, a retry counter, and the rotation state that pickAdId reads and writes.
     */
    private var imageOnlyAd: InterstitialAd? = null
    private var imageOnlyLoadTime: Long = 0L
    private val imageOnlyLoading = AtomicBoolean(false)
    private var imageOnlyRetryCount = 0
    private var imageOnlyRetryRunnable: Runnable? = null
    private var imageOnlyIndex: Int = 0
    private var imageOnlyRandomUsed: Boolean = false

    /**
     * Regular slot, with the same fields and rules as the image-only slot above.
     */
    private var regularAd: InterstitialAd? = null
    private var regularLoadTime: Long = 0L
    private val regularLoading = AtomicBoolean(false)
    private var regularRetryCount = 0
    private var regularRetryRunnable: Runnable? = null
    private var regularIndex: Int = 0
    private var regularRandomUsed: Boolean = false

    /**
     * Picks a loaded ad, attaches callbacks that clear its slot and report to the listener, hides
     * the navigation bar and shows the ad. If both slots are empty, it reports onAdFailedToLoad(1)
     * and stops.
     */
    fun displayAd(
        activity: Activity,
        positionName: String,
        listener: InterstitialAdsListener?
    ) {
        // Chọn slot dựa theo config show_simple_content_first (mặc định false)
        val showSimpleFirst = try {
            // Any exception while reading the config counts as false, so the regular slot is then
            // preferred.
            Common.getAdsConfig(positionName, "interstitial", null, true)?.show_simple_content_first ?: false
        } catch (_: Throwable) { false }

        // Falls back to the other slot. Example: image-first is on, imageOnlyAd is null and
        // regularAd is loaded, so the result is (regularAd, false).
        val picked: Pair<InterstitialAd, Boolean>? = if (showSimpleFirst) {
            // Ưu tiên ảnh đơn giản trước
            imageOnlyAd?.let { Pair(it, true) } ?: regularAd?.let { Pair(it, false) }
        } else {
            // Regular trước rồi mới tới imageOnly
            regularAd?.let { Pair(it, false) } ?: imageOnlyAd?.let { Pair(it, true) }
        }

        if (picked == null) {
            listener?.onAdFailedToLoad(1)
            return
        }

        val (interstitialAd, isImageOnly) = picked
        // Read a second time only for the log line below.
        val showFirstDebug = try {
            Common.getAdsConfig(positionName, "interstitial", null, true)?.show_simple_content_first ?: false
        } catch (_: Throwable) { false }
        Log.d(TAG, "showAd | position=$positionName | imageFirst=$showFirstDebug | picked=${if (isImageOnly) "IMAGE_ONLY" else "REGULAR"}")

        // The callbacks capture isImageOnly, so they clear the slot the ad was taken from even if
        // the other slot changes meanwhile.
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Log.d(TAG, "onAdShowedFullScreenContent [${if (isImageOnly) "IMAGE_ONLY" else "REGULAR"}]")
                // The slot is emptied as soon as the ad appears, so the reload below can request a
                // replacement while the ad is still on screen. The load methods skip only when a
                // fresh ad is present.
                if (isImageOnly) { imageOnlyAd = null; imageOnlyLoadTime = 0L }
                else { regularAd = null; regularLoadTime = 0L }
                appContextRef?.get()?.let { loadInterstitialAdmob(it) }

                // Preload native ads for interstitial
                if (Common.shouldIncludeNativeInter(positionName)) {
                    appContextRef?.get()?.let { context ->
                        MultiAdsControl.preloadNativeAds(context, "native_inter_$positionName")
                    }
                }
                // Show separate ads container
                activityRef?.get()?.let { activity ->
                    com.jaldeza.trueads.multiads.OverlayManager.showDelayed(activity, true)
                }
                // The listener receives onAdShown(1) only after the slot is cleared and the
                // reloads have started.
                listener?.onAdShown(1)
                appContextRef?.get()?.let { FirebaseAnalytics.getInstance(it).logEvent("show_full_admob_$positionName", null) }
            }

            override fun onAdClicked() {
                appContextRef?.get()?.let { context ->
                    FirebaseAnalytics.getInstance(context).logEvent("click_inter_admob_$positionName", null)
                    val adUnitId = interstitialAd.adUnitId
                    Common.sendMultiAdsAnalytics(context, "AdClick", "admob")
                }
            }

            // Everything inside runs only while activityRef still holds an activity; otherwise the
            // listener hears nothing on dismissal. Dismissal reaches the listener as
            // onAdLoaded(1), except when a native inter reward is shown instead.
            override fun onAdDismissedFullScreenContent() {
                Log.d(TAG, "onAdDismissedFullScreenContent ${activityRef?.get()}")
                activityRef?.get()?.let { activity ->
                    if (!Common.isAdsOptimize()) {
                        Common.saveAdmobInterstitialTime(activity, System.currentTimeMillis())
                    }
                    // Restarts the action gate. Example: dismissed at actionCount 5 with a
                    // threshold of 3, the next gated ad needs actionCount 8.
                    lastActionCount = actionCount
                    Timber.d("changeLastActionShowedAdmob $lastActionCount")
                    
                    // Check if should show native inter reward
                    if (Common.shouldIncludeNativeInter(positionName)) {
                        val nativePosition = "native_inter_$positionName"
                        if (MultiAdsControl.hasLoadedNativeAd(nativePosition, "interstitial")) {
                            // In this branch neither the listener nor the navigation-bar restore
                            // is called here.
                            MultiAdsControl.showNativeInterReward(activity, positionName, "interstitial", 1)
                        } else {
                            // Restore navigation bar when no native inter reward is shown
                            if (activity is AppCompatActivity) {
                                com.jaldeza.trueads.multiads.NavigationBarHelper.restoreNavigationBar(activity)
                            }
                            listener?.onAdLoaded(1)
                        }
                    } else {
                        // Restore navigation bar when native inter is disabled
                        if (activity is AppCompatActivity) {
                            com.jaldeza.trueads.multiads.NavigationBarHelper.restoreNavigationBar(activity)
                        }
                        listener?.onAdLoaded(1)
                    }
                    // Hide separate ads container
                    com.jaldeza.trueads.multiads.OverlayManager.showDelayed(activity, false)
                }
                // Cleared last, because the branches above still need the activity.
                activityRef?.clear()
                activityRef = null
            }

            // A failed show reaches the listener as onAdDismissed(1), not as a load failure. It
            // uses the activity parameter captured by displayAd rather than activityRef.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                Log.e(TAG, "onAdFailedToShowFullScreenContent: ${adError.message}")
                // Restore navigation bar hidden before the show call
                if (activity is AppCompatActivity) {
                    com.jaldeza.trueads.multiads.NavigationBarHelper.restoreNavigationBar(activity)
                }
                listener?.onAdDismissed(1)
                // Discards the ad that could not be shown and requests a new one for that slot.
                if (isImageOnly) { imageOnlyAd = null; imageOnlyLoadTime = 0L }
                else { regularAd = null; regularLoadTime = 0L }
                appContextRef?.get()?.let { loadInterstitialAdmob(it) }
                activityRef?.clear()
                activityRef = null
            }

            override fun onAdImpression() {
                super.onAdImpression()
                appContextRef?.get()?.let { context ->
                    val adUnitId = interstitialAd.adUnitId
                    Common.sendMultiAdsAnalytics(context, "AdImpression", "admob")
                }
            }
        }

        interstitialAd.onPaidEventListener = com.google.android.gms.ads.OnPaidEventListener {
        }

        // Hide navigation bar before showing ad
        if (activity is AppCompatActivity) {
            com.jaldeza.trueads.multiads.NavigationBarHelper.hideNavigationBar(activity)
        }
        
        interstitialAd.show(activity)
    }

    /**
     * Hiển thị interstitial.
     * - Nếu ControlAds.delayEnabled = true → delay theo ControlAds.delayMillis rồi mới call displayAd.
     * - Ngược lại → gọi displayAd ngay lập tức.
     */
    fun showAd(activity: Activity, positionAdsName: String) {
        // Reports through showListener, which holds whatever showAdWhenReady stored last and may
        // be null if showAd is called first.
        val isDisable = Common.isAdsStateDisabled(positionAdsName, "interstitial", null, true)
        if (isDisable) {
            Log.e(TAG, "interstitial ads $positionAdsName is disabled")
            showListener?.onAdFailedToLoad(1)
            return
        }
        // Sent before any delay, so onAdLoading arrives even when the delayed show later finds no
        // activity.
        showListener?.onAdLoading(1)

        if (ControlAds.delayEnabled) {
            // The delayed path ignores the activity argument and reads activityRef when it fires.
            // If that reference has been cleared by then, nothing is shown and no listener call is
            // made.
            Handler(Looper.getMainLooper()).postDelayed(
                { activityRef?.get()?.let { displayAd(it, positionAdsName, showListener) } },
                ControlAds.delayMillis
            )
        } else {
            displayAd(activity, positionAdsName, showListener)
        }
    }

    /**
     * Synchronized so that concurrent callers cannot interleave updates to the index and the
     * random flag. It returns an empty string when the pool is empty.
     */
    @Synchronized
    fun pickAdId(forImageOnly: Boolean): String {
        val pool = getAdIds(forImageOnly)
        if (pool.isEmpty()) return ""
        var index = if (forImageOnly) imageOnlyIndex else regularIndex
        var randomUsed = if (forImageOnly) imageOnlyRandomUsed else regularRandomUsed
        // Resets to 0 when the pool has shrunk below the stored index.
        if (index !in pool.indices) index = 0

        // Example with 3 ids under rule 3: the index starts at 0, so the picks run pool[1],
        // pool[2], pool[0]. Under rule 2, a first random pick r is followed by (r+1)%3.
        val pickedIndex = when (loadRule) {
            // 1: Ngẫu nhiên
            1 -> Random.nextInt(pool.size)

            // 2: Ngẫu nhiên 1 lần đầu, sau đó tuần tự
            2 -> {
                if (!randomUsed) {
                    val r = Random.nextInt(pool.size)
                    randomUsed = true
                    r
                } else {
                    (index + 1) % pool.size
                }
            }

            // 3: Tuần tự vòng lặp
            3 -> (index + 1) % pool.size

            // Khác: tuần tự vòng lặp
            else -> (index + 1) % pool.size
        }

        if (forImageOnly) {
            imageOnlyIndex = pickedIndex
            imageOnlyRandomUsed = randomUsed
        } else {
            regularIndex = pickedIndex
            regularRandomUsed = randomUsed
        }
        val adId = pool[pickedIndex]
        Log.d(TAG, "getIdForLoadAdsByType[${if (forImageOnly) "IMAGE_ONLY" else "REGULAR"}] rule=$loadRule | index=$pickedIndex | adId=$adId")
        return adId
    }

    /**
     * image_only_indices are 1-based positions in idList. Example: ids [a,b,c] with indices [2]
     * give [b] for image-only and [a,c] for regular. If reading the config throws, every id counts
     * as regular.
     */
    fun getAdIds(forImageOnly: Boolean): List<String> {
        if (idList.isEmpty()) return emptyList()
        val imageOnlyIndices = try {
            Common.interstitialConfig?.image_only_indices ?: emptyList<Int>()
        } catch (_: Throwable) { emptyList<Int>() }
        val imageOnlySet = imageOnlyIndices.toHashSet()

        return idList.mapIndexedNotNull { displayIndex, id ->
            val indexNumber = displayIndex + 1
            val isImageOnly = imageOnlySet.contains(indexNumber)
            val shouldInclude = isImageOnly == forImageOnly
            if (shouldInclude) id else null
        }
    }

    // ===== Load methods (2 slots) =====
    fun loadImageOnlyAd(context: Context) {
        // Skips while a loaded ad exists that Common.isOlderThanTwoHours does not report as old;
        // an old ad is requested again and replaced on success.
        if (imageOnlyAd != null && !Common.isOlderThanTwoHours(imageOnlyLoadTime)) return
        if (getAdIds(true).isEmpty()) {
            Log.d(TAG, "loadImageOnlyAd: no image-only ids configured, skip.")
            return
        }
        // Only one request per slot can be in flight. Every early return below resets the flag, or
        // later loads would be blocked for good.
        if (!imageOnlyLoading.compareAndSet(false, true)) return

        val adId = pickAdId(true)
        if (adId.isEmpty()) {
            imageOnlyLoading.set(false)
            return
        }
        Timber.d("requestAds InterstitialAdAdmob[IMAGE_ONLY] | index=${imageOnlyIndex} | adId=$adId")

        // A successful load stores the ad, stamps its time and resets the retry counter. A failed
        // load frees the guard and schedules a retry.
        InterstitialAd.load(context, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "onAdLoaded ✅ [IMAGE_ONLY]")
                imageOnlyAd = interstitialAd
                imageOnlyLoadTime = System.currentTimeMillis()
                imageOnlyRetryCount = 0
                imageOnlyLoading.set(false)
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(TAG, "onAdFailedToLoad ❌ [IMAGE_ONLY] code=${adError.code} | ${adError.message}")
                imageOnlyLoading.set(false)
                scheduleRetryImageOnly()
            }
        })
    }

    fun loadRegularAd(context: Context) {
        if (regularAd != null && !Common.isOlderThanTwoHours(regularLoadTime)) return
        if (getAdIds(false).isEmpty()) {
            Log.d(TAG, "loadRegularAd: no regular ids configured, skip.")
            return
        }
        if (!regularLoading.compareAndSet(false, true)) return

        val adId = pickAdId(false)
        if (adId.isEmpty()) {
            regularLoading.set(false)
            return
        }
        Timber.d("requestAds InterstitialAdAdmob[REGULAR] | index=${regularIndex} | adId=$adId")

        InterstitialAd.load(context, adId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                Log.d(TAG, "onAdLoaded ✅ [REGULAR]")
                regularAd = interstitialAd
                regularLoadTime = System.currentTimeMillis()
                regularRetryCount = 0
                regularLoading.set(false)
            }
            override fun onAdFailedToLoad(adError: LoadAdError) {
                Log.e(TAG, "onAdFailedToLoad ❌ [REGULAR] code=${adError.code} | ${adError.message}")
                regularLoading.set(false)
                scheduleRetryRegular()
            }
        })
    }

    // ===== Retry =====
    private fun scheduleRetryImageOnly() {
        // At most two retries: the first waits 4000 ms and the second 8000 ms. The counter resets
        // only after a successful load, so after two failures later failures schedule no more
        // retries.
        if (imageOnlyRetryCount >= 2) {
            Log.w(TAG, "scheduleRetryImageOnly: reached max retry (2), stop.")
            return
        }
        imageOnlyRetryCount++
        val delay = min((1 shl imageOnlyRetryCount) * 2000L, 16000L)
        Log.d(TAG, "scheduleRetryImageOnly #$imageOnlyRetryCount after ${delay}ms")
        // Removes any earlier pending retry, so each slot has at most one retry waiting.
        imageOnlyRetryRunnable?.let { mainHandler.removeCallbacks(it) }
        imageOnlyRetryRunnable = Runnable { appContextRef?.get()?.let { loadImageOnlyAd(it) } }
        mainHandler.postDelayed(imageOnlyRetryRunnable!!, delay)
    }

    private fun scheduleRetryRegular() {
        if (regularRetryCount >= 2) {
            Log.w(TAG, "scheduleRetryRegular: reached max retry (2), stop.")
            return
        }
        regularRetryCount++
        val delay = min((1 shl regularRetryCount) * 2000L, 16000L)
        Log.d(TAG, "scheduleRetryRegular #$regularRetryCount after ${delay}ms")
        regularRetryRunnable?.let { mainHandler.removeCallbacks(it) }
        regularRetryRunnable = Runnable { appContextRef?.get()?.let { loadRegularAd(it) } }
        mainHandler.postDelayed(regularRetryRunnable!!, delay)
    }

    // ===== Bootstrap =====
    fun loadIfEnabled(context: Context) {
        val adsNetwork = Common.getAdsNetwork(
            null,
            "interstitial",
            null,
            true,
        )
        val shouldLoad = adsNetwork.isNotEmpty()
        if (shouldLoad) loadInterstitialAdmob(context)
    }
    fun loadInterstitialAdmob(context: Context) {
        // Stores the application context rather than the activity, so the reference does not tie
        // retries to a screen.
        if (appContextRef?.get() == null) appContextRef = WeakReference(context.applicationContext)
        Log.d(TAG, "loadInterstitialAdmob | canRequestAds=${ControlAds.canRequestAds()} | imageOnly[loading=${imageOnlyLoading.get()}, hasAd=${imageOnlyAd != null}] | regular[loading=${regularLoading.get()}, hasAd=${regularAd != null}]")
        val cfg = Common.interstitialConfig
        // Refreshes the id list only when the config has ids, so an empty config keeps the
        // previous ids. It always takes the load rule from the config.
        cfg?.let {
            if (it.ids.isNotEmpty()) updateIdList(it.ids)
            loadRule = it.rule_load_ads
        }
        if (idList.isEmpty()) return

        // Both slots are requested; each load method returns early if it has no ids, a fresh ad or
        // a request in flight.
        loadImageOnlyAd(context)
        loadRegularAd(context)
    }


    /**
     * Sets the context, loads once, then loads again each time the network reports connected, for
     * as long as lifecycleOwner is active. Repeated calls cost nothing, thanks to the guards in
     * the load methods.
     */
    fun observeNetwork(context: Context, lifecycleOwner: LifecycleOwner) {
        appContextRef = WeakReference(context.applicationContext)
        loadIfEnabled(context)
        NetworkLiveData.getInstance()
            .observe(lifecycleOwner, Observer { isNetworkAvailable ->
                if (isNetworkAvailable.connected) loadIfEnabled(context)
            })
    }


    /**
     * Entry point for showing an ad. If the ad is disabled or the gates fail, it reports
     * onAdFailedToLoad(1). With a loaded ad it shows at once. Otherwise it either polls for up to
     * 5 s or starts a load and fails immediately. forceShow skips shouldShowInterstitial entirely.
     */
    fun showAdWhenReady(
        activity: Activity,
        positionAdsName: String,
        forceShow: Boolean,
        waitForAd: Boolean,
        listener: InterstitialAdsListener?
    ) {
        val isDisable = Common.isAdsStateDisabled(positionAdsName, "interstitial", null, true)
        if (isDisable) {
            Log.e(TAG, "interstitial ads $positionAdsName is disabled")
            listener?.onAdFailedToLoad(1)
            return
        }
        // Must be stored before showAd runs, since showAd reads both fields.
        activityRef = WeakReference(activity)
        showListener = listener

        // Counted before the gate, so calls that show nothing still move the action gate toward
        // its threshold.
        actionCount += 1L
        // Nhánh 1: CHƯA đủ điều kiện show
        if (!forceShow && !shouldShowInterstitial(activity)) {
            listener?.onAdFailedToLoad(1)
            return
        }

        // Nhánh 2: Có ads (regular hoặc image-only)
        if (imageOnlyAd != null || regularAd != null) {
            showAd(activity, positionAdsName)
            return
        }

        // Nhánh 3: CHƯA có ads
        if (waitForAd) {
            // 3a) Chờ tối đa 5s — poll mỗi 200ms
            Log.d(TAG, "showAdInterstitialAdmobIndividual: no ad, wait up to 5000ms")
            // Huỷ task chờ cũ nếu có
            pendingWaitRunnable?.let { waitHandler.removeCallbacks(it) }
            pendingWaitRunnable = null

            // Chỉ load nếu chưa có request nào đang chạy
            if (!imageOnlyLoading.get() && !regularLoading.get()) {
                loadInterstitialAdmob(activity.applicationContext)
            }

            // Polling every 200 ms until this deadline gives about 25 checks.
            val deadline = SystemClock.elapsedRealtime() + 5_000L
            val task = object : Runnable {
                override fun run() {
                    // Kiểm tra activity còn hợp lệ
                    val currentActivity = activityRef?.get()
                    // Rechecked on every tick, since a later showAdWhenReady call or a dismissal
                    // can replace or clear activityRef.
                    if (currentActivity == null || currentActivity.isFinishing || currentActivity.isDestroyed) {
                        Log.w(TAG, "waitAndShow: activity invalid, cancel wait")
                        pendingWaitRunnable = null
                        listener?.onAdFailedToLoad(1)
                        return
                    }
                    // Có ads rồi → show
                    if (imageOnlyAd != null || regularAd != null) {
                        Log.d(TAG, "waitAndShow: ad available, show now")
                        pendingWaitRunnable = null
                        // showAd checks the disabled state again and may add ControlAds' delay.
                        showAd(currentActivity, positionAdsName)
                        return
                    }
                    // Hết hạn
                    if (SystemClock.elapsedRealtime() >= deadline) {
                        Log.w(TAG, "waitAndShow: timeout, no ad available")
                        pendingWaitRunnable = null
                        listener?.onAdFailedToLoad(1)
                        return
                    }
                    waitHandler.postDelayed(this, 200L)
                }
            }
            pendingWaitRunnable = task
            waitHandler.postDelayed(task, 200L)

        } else {
            // 3b) Không chờ → load nền rồi onAdFailedToLoad luôn
            loadInterstitialAdmob(activity.applicationContext)
            listener?.onAdFailedToLoad(1)
        }
    }

}
