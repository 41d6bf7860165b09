/*
 * Schedules AdMob native ad loads through one shared priority queue. enqueueLoad filters requests
 * and deduplicates them per placement, then wakes the single consumer coroutine started by
 * startPipeline. The consumer drains the queue, runs at most five loads at once, spaces load
 * starts at least 800 ms apart and loads only while the app is in the foreground. executeLoad
 * turns AdLoader callbacks into a suspending wait capped at 30 seconds, and a success that leaves
 * the pool below target schedules the next wave. The model's loaded flag marks a load in flight,
 * and retryCount 1 to 3 marks a refresh that loads even when the pool is full.
 */
package com.jaldeza.trueads.admob.nativead

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.model.Ads
import com.google.android.ads.nativetemplates.CheckTouchableLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.remoteConfig
import com.google.gson.Gson
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs


/**
 * Checks if this container is actively viewable.
 */
fun NativeAdmobContainer.isViewable(): Boolean {
	// A released container is never viewable. Otherwise it needs an attached, VISIBLE host frame
	// that isViewShownOnScreen accepts; how much of its area is on screen is not checked here.
	if (released) return false
    val view = parentFrameLayoutNative ?: return false
	return view.isAttachedToWindow &&
		view.visibility == View.VISIBLE &&
		isViewShownOnScreen(view)
}

object NativeAdPool {

    /**
     * One queued load for a placement. Context and model are held weakly so a waiting request does
     * not keep them alive, and modelId is the placement string used for dedup.
     */
    data class LoadRequest(
        val contextRef: WeakReference<Context>,
        val modelRef: WeakReference<NativeAdmobModel>,
        val modelId: String,
        val priority: Int,
        val wave: Int,
        val timestamp: Long = System.currentTimeMillis(),
        val isPreloadRequest: Boolean
    ) : Comparable<LoadRequest> {
        /**
         * Orders by descending priority, then ascending wave, then ascending timestamp, the same
         * order as the comparator given to requestQueue.
         */
        override fun compareTo(other: LoadRequest): Int {
            // Primary: highest priority first
            val p = other.priority - this.priority
            if (p != 0) return p
            // Secondary: lowest wave number first
            val w = this.wave - other.wave
            if (w != 0) return w
            // Tertiary: oldest first
            return (this.timestamp - other.timestamp).toInt()
        }
    }

    /**
     * The queue orders by this explicit comparator, so poll returns the highest priority first,
     * then the lowest wave, then the oldest request. For example, priority 50 at wave 2 is taken
     * before priority 25 at wave 0; 16 is only the initial capacity.
     */
    private val requestQueue = PriorityBlockingQueue<LoadRequest>(
        16,
        compareByDescending<LoadRequest> { it.priority }
            .thenBy { it.wave }
            .thenBy { it.timestamp }
    )

    /**
     * Maps a placement to the priority of its request that is queued or being loaded. enqueueLoad
     * checks it for dedup, and the consumer clears it when the load ends or the model is gone.
     */
    private val pendingPriorities = ConcurrentHashMap<String, Int>()
    /**
     * Per-placement targets; getTargetCount returns an entry here before scanning any model.
     */
    private val targetCounts = ConcurrentHashMap<String, Int>()
    /**
     * A permit is acquired before each load coroutine is launched and released in its finally
     * block. At most five loads therefore run at once, counting their 30 second waits.
     */
    private val loadSemaphore = Semaphore(5)

    /**
     * Conflated, so any number of enqueues between receives collapse into one signal. Nothing is
     * lost because each wake drains the whole queue.
     */
    private val wakeChannel = Channel<Unit>(Channel.CONFLATED)
    var consumerJob: Job? = null

    /**
     * Minimum gap between the starts of two loads, enforced under loadIntervalMutex together with
     * lastLoadTimeMillis.
     */
    private val minLoadIntervalMs = 800L
    @Volatile private var lastLoadTimeMillis = 0L
    private val loadIntervalMutex = Mutex()

    /**
     * The SupervisorJob keeps one failing load coroutine from cancelling the consumer or the other
     * loads. Work runs on the IO dispatcher unless it switches to Main.
     */
    private val poolJob = SupervisorJob()
    private val poolScope = CoroutineScope(Dispatchers.IO + poolJob)

    private val started = AtomicBoolean(false)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Starts the consumer loop of the preload pipeline.
     * Returns true on first invocation, false afterwards.
     */
    fun startPipeline(): Boolean {
        // compareAndSet lets only the first caller start the consumer loop, even under concurrent
        // calls, so one consumer drains the queue.
        if (!started.compareAndSet(false, true)) {
            return false
        }

        // Start the consumer that drains the priority queue
        startConsumerLoop()
        return true
    }

    /**
     * Get the target pool count for an ad placement.
     * Uses pre-computed cache if available, falls back to model scan.
     */
    fun getTargetCount(adPlacement: String?, nativeAdModel: NativeAdmobModel? = null): Int {
        // A cached target wins over any model that is passed in.
        if (adPlacement != null) {
            targetCounts[adPlacement]?.let { return it }
        }
        val model = nativeAdModel
            ?: if (!adPlacement.isNullOrEmpty()) {
                NativeAdAdmob.models.firstOrNull { it.adPlacement == adPlacement }
            } else {
                null
            }
        // Example without a cached target: two unreleased containers give 2 + 1 = 3, so a preload
        // setting of 3 returns 3, while four containers return 5. With no matching model the count
        // is 1, so the preload setting decides unless it is below 1.
        val currentAds = (model?.containers?.count { !it.released } ?: 0) + 1
        val minCount = Common.getNumberNativeAdsPreload().toInt()
        return if (currentAds < minCount) {
            minCount
        } else {
            currentAds
        }
    }

    /**
     * Check if a model's pool is below its target count.
     */
    fun isPoolBelowTarget(nativeAdModel: NativeAdmobModel): Boolean {
        // storeItems maps keys to lists, so the pool size is the total of all list sizes. Example:
        // target 3 with lists of sizes 1 and 1 gives 2 < 3, which is still below target.
        val items = nativeAdModel.storeItems
        val target = getTargetCount(nativeAdModel.adPlacement, nativeAdModel)
        // A non-positive target counts as below target only while the store is empty.
        if (target <= 0) return items.isEmpty()
        return items.values.sumOf { it.size } < target
    }

    /**
     * Wave-based enqueue with priority-based dedup.
     */
    fun enqueueLoad(
        contextRef: WeakReference<Context>,
        nativeAdModel: NativeAdmobModel,
        priority: Int,
        wave: Int,
        isPreloadRequest: Boolean
    ) {
        // A null or empty placement, disabled ads, a placement disabled by tag or an empty id list
        // drops the request silently.
        val adPlacement = nativeAdModel.adPlacement ?: return
        if (adPlacement.isEmpty()) return
        if (!ControlAds.isAdsEnabled()) return
        // Continues only when Common.isEnabledByTag returns true for this placement.
        if (!Common.isEnabledByTag(adPlacement)) return
        if (nativeAdModel.idList.isEmpty()) return
        // A full pool drops the request unless retryCount is 1, 2 or 3, which marks a refresh that
        // still needs a new ad.
        if (!isPoolBelowTarget(nativeAdModel)) {
            // A pending refresh (retryCount 1..3) still needs a load
            if (nativeAdModel.retryCount != 1 && nativeAdModel.retryCount != 2 && nativeAdModel.retryCount != 3) {
                Timber.d("NativeAdPool: Model $adPlacement doesn't need load, pool sufficient")
                return
            }
        }
        // executeLoad sets loaded for the duration of a load and clears it on failure, success,
        // error or timeout, so here it means a load is in flight.
        if (nativeAdModel.loaded) {
            Timber.d("NativeAdPool: Model $adPlacement already loading, skip enqueue")
            return
        }

        // Priority dedup: skip if same or higher priority is already queued
        val existing = pendingPriorities[adPlacement]
        // Example: a placement pending at priority 25 ignores a new request at 25 or lower. A
        // request at 50 removes the queued one and takes its place.
        if (existing != null) {
            if (priority <= existing) {
                Timber.d("NativeAdPool: Skipping $adPlacement, already pending priority=$existing (requested=$priority wave=$wave)")
                return
            }
            // Higher priority request — upgrade: remove-and-readd
            Timber.d("NativeAdPool: Upgrading $adPlacement priority: $existing → $priority (wave $wave)")
            requestQueue.removeIf { it.modelId == adPlacement }
            pendingPriorities.remove(adPlacement)
        }

        pendingPriorities[adPlacement] = priority

        val request = LoadRequest(
            contextRef = contextRef,
            modelRef = WeakReference(nativeAdModel),
            modelId = adPlacement,
            priority = priority,
            wave = wave,
            isPreloadRequest = isPreloadRequest
        )
        // The request is offered before the signal, so the drain of the woken consumer sees it. A
        // conflated channel accepts trySend while it is open.
        requestQueue.offer(request)
        wakeChannel.trySend(Unit)

        Log.d("NativeAdPool", "enqueue: $adPlacement priority=$priority wave=$wave preload=$isPreloadRequest queueSize=${requestQueue.size}")
    }

    /**
     * Runs one AdLoader request for the model and suspends until a callback completes the
     * deferred, the load call throws, or 30 seconds pass. The caller's semaphore permit is held
     * the whole time.
     */
    private suspend fun executeLoad(
        context: Context,
        nativeAdModel: NativeAdmobModel,
        isPreloadRequest: Boolean,
        wave: Int
    ) {
        // Final pool check — state may have changed since original enqueue; a pending refresh still loads
        if (!isPoolBelowTarget(nativeAdModel) && nativeAdModel.retryCount == 0) {
            Timber.d("NativeAdPool: Model ${nativeAdModel.adPlacement} already satisfied, skipping (wave=$wave)")
            return
        }

        // Bridges the callback-based AdLoader to this coroutine: each outcome completes it with
        // true or false, and the await below returns on the first completion.
        val job = CompletableDeferred<Boolean>()
        // Set before an id is taken, so enqueueLoad skips this model until the load ends.
        nativeAdModel.loaded = true

        val adsId = nativeAdModel.nextAdId()
        // After nextAdId, an empty id list or an indexLoaded at or past its end leaves no usable
        // id, so the load is dropped and loaded is cleared.
        if (nativeAdModel.idList.isEmpty() || nativeAdModel.indexLoaded >= nativeAdModel.idList.size) {
            nativeAdModel.loaded = false
            job.complete(false)
            return
        }

        val remoteConfig = Firebase.remoteConfig

        // Native ads are delivered to NativeAdLoadListener. The AdListener below handles failure,
        // clicks, impressions and the bookkeeping on success.
        val adLoader: AdLoader = AdLoader.Builder(context, adsId)
            .forNativeAd(NativeAdLoadListener(nativeAdModel, isPreloadRequest, wave, adsId, remoteConfig))
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // When ads are marked disabled and an app context exists, a failure loads the
                    // local asset file into currentAds and turns adsEnabled on. A null or empty
                    // read leaves currentAds unchanged.
                    val appContext = NativeAdAdmob.appContextRef?.get()
                    if (!NativeAdAdmob.adsEnabled && appContext != null) {
                        val dataStr = Common.readAssetFile(appContext, NativeAdAdmob.localAdsFileName)
                        dataStr?.takeIf { it.isNotEmpty() }?.let {
                            NativeAdAdmob.currentAds = Gson().fromJson(it, Ads::class.java)
                        }
                        NativeAdAdmob.adsEnabled = true
                    }

                    // retryCount is captured and reset to 0, so the refresh behind this load is
                    // matched against the containers only once.
                    val currentRetryCount = nativeAdModel.retryCount
                    nativeAdModel.retryCount = 0

                    val error = loadAdError.message
                    val adPlacement = nativeAdModel.adPlacement
                    Log.e("NativeAdPool", "onAdFailedToLoad $adsId $error model=$adPlacement wave=$wave")

                    nativeAdModel.loaded = false
                    val containers = nativeAdModel.containers
                    if (containers.isNotEmpty()) {
                        containers.forEach { c ->
                            if (!c.released) {
                                val nativeAd: NativeAd? = c.nativeAd
                                // A live container is refilled when it shows no ad, or when its
                                // refreshState equals the nonzero retry count of this load. The
                                // refill uses whatever getNativeAdStoreItem(null) returns, which
                                // may be no item.
                                val isRefreshProcess = c.refreshState == currentRetryCount && currentRetryCount != 0

                                if (nativeAd == null || isRefreshProcess) {
                                    val item = nativeAdModel.getNativeAdStoreItem(null)
                                    NativeAdAdmob.setViewNativeAdmob(NativeAdAdmob.appContextRef?.get(), nativeAdModel, c, item)

                                    // Visibility tracking restarts when the store had no ad and
                                    // either this was refresh 1 or the container had no ad before.
                                    // Example: refresh 2 on a container still showing an ad, with
                                    // an empty store, triggers no restart.
                                    if (item?.nativeAdmob == null && currentRetryCount == 1) {
                                        c.refreshVisibilityTracking()
                                    } else if (nativeAd == null && item?.nativeAdmob == null) {
                                        c.refreshVisibilityTracking()
                                    }
                                }
                            }
                        }
                    }
                    job.complete(false)
                }

                override fun onAdClicked() {
                    // The callback carries no view, so each live container whose frame is a
                    // CheckTouchableLayout is asked whether it recorded the touch. Only those that
                    // did and are VISIBLE are logged, flagged adDisableByClicked and have their
                    // touch state reset.
                    super.onAdClicked()
                    val containers = nativeAdModel.containers
                    containers.forEach { adContainer ->
                        if (!adContainer.released) {
                            adContainer.parentFrameLayoutNative?.let { adsContainer ->
                                if (adsContainer is CheckTouchableLayout) {
                                    val view = adsContainer
                                    if (view.checkClicked() && view.visibility == View.VISIBLE) {
                                        view.context?.let { ct ->
                                            Timber.e("checkViewClicked ${view.hashCode()} ${view.tag}")
                                            val param = Bundle()
                                            param.putString("id_ads", adContainer.model?.adUnitId)
                                            try {
                                                val firebaseAnalytics = FirebaseAnalytics.getInstance(ct)
                                                // The event name ends with the frame's tag, so each
                                                // tag logs under its own event. A Firebase failure
                                                // is logged and does not stop the rest.
                                                firebaseAnalytics.logEvent("click_native_admob_${view.tag}", param)
                                            } catch (e: Exception) {
                                                Timber.e("checkViewClicked FA error: ${e.message}")
                                            }
                                            Common.sendMultiAdsAnalytics(ct, "AdClick", "admob")
                                        }
                                        adContainer.adDisableByClicked = true
                                        view.resetTouch()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onAdImpression() {
                    NativeAdAdmob.appContextRef?.get()?.let { ct ->
                        Common.sendMultiAdsAnalytics(ct, "AdImpression", "admob")
                    }
                    super.onAdImpression()
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // retryCount is captured and reset as on failure. Containers whose
                    // refreshState matches it go back to 0, which marks their refresh as served.
                    val currentRetryCount = nativeAdModel.retryCount
                    nativeAdModel.retryCount = 0
                    nativeAdModel.adUnitId = adsId
                    nativeAdModel.loaded = false

                    val containers = nativeAdModel.containers
                    containers.forEach { adContainer ->
                        if (adContainer.refreshState == currentRetryCount) {
                            adContainer.refreshState = 0
                        }
                    }

                    Log.d("NativeAdPool", "onAdLoaded ${nativeAdModel.adUnitId} for ${nativeAdModel.adPlacement} wave=$wave")

                    // ── Recursive preload chain ──
                    if (!isPoolBelowTarget(nativeAdModel)) {
                        Timber.d("NativeAdPool: Pool full for ${nativeAdModel.adPlacement} after wave=$wave, chain complete")
                    } else {
                        // The pool is still short, so the next wave follows. nextPriority is 50
                        // only when the finished wave was -1; for example, wave 0 leads to wave 1
                        // at priority 25. Without an app context the chain stops here.
                        val nextWave = wave + 1
                        val nextPriority = if (nextWave == 0) 50 else 25
                        val ctx = NativeAdAdmob.appContextRef?.get()
                        if (ctx != null) {
                            schedulePreloadChain(nativeAdModel, nextWave, nextPriority, ctx)
                        }
                    }

                    job.complete(true)
                }
            }).build()

        Log.d("NativeAdPool", "executeLoad REAL request ${nativeAdModel.adPlacement} id=$adsId wave=$wave preload=$isPreloadRequest")

        // loadAd runs on the main thread. If it throws, the deferred completes with false so the
        // wait below returns at once.
        try {
            withContext(Dispatchers.Main) {
                adLoader.loadAd(AdRequest.Builder().build())
            }
        } catch (e: Exception) {
            Log.e("NativeAdPool", "executeLoad error for ${nativeAdModel.adPlacement}: ${e.message}")
            nativeAdModel.loaded = false
            job.complete(false)
        }

        // A timeout clears loaded so later enqueues are not blocked. A callback that arrives
        // afterwards still runs, but completing the abandoned deferred no longer affects this
        // coroutine.
        try {
            withTimeout(30000L) { job.await() }
        } catch (e: TimeoutCancellationException) {
            Timber.e("NativeAdPool: Load timed out for ${nativeAdModel.adPlacement}")
            nativeAdModel.loaded = false
        }
    }

    /**
     * Schedule the next preload wave after a configurable delay (2 seconds by default).
     */
    private fun schedulePreloadChain(
        nativeAdModel: NativeAdmobModel,
        nextWave: Int,
        nextPriority: Int,
        context: Context
    ) {
        // Runs on poolScope, so the delay does not hold up the onAdLoaded callback that calls
        // this.
        poolScope.launch {
            // Remote value time_delay_preload_next_ads, used as milliseconds; zero or negative
            // falls back to 2000 ms.
            val delayMs = Common.getRemoteLong("time_delay_preload_next_ads").let {
                if (it > 0) it else 2000L
            }
            delay(delayMs)

            // Only enqueue the next wave while the app is in the foreground
            val foregroundOk = withContext(Dispatchers.Main.immediate) {
                // Lifecycle is read on the main thread, and a failure counts as foreground. A
                // backgrounded app ends the chain instead of re-queuing.
                try {
                    ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                } catch (e: Exception) { true }
            }
            if (foregroundOk) {
                Timber.d("NativeAdPool: Preload chain → ${nativeAdModel.adPlacement} wave=$nextWave priority=$nextPriority")
                enqueueLoad(
                    WeakReference(context),
                    nativeAdModel,
                    nextPriority,
                    nextWave,
                    isPreloadRequest = true
                )
            }
        }
    }

    /**
     * Start the consumer loop that drains the priority queue.
     * Suspends on the wake channel until a request is enqueued.
     */
    fun startConsumerLoop() {
        // Each wake drains the queue completely, then the loop waits for the next signal.
        consumerJob = poolScope.launch {
            while (isActive) {
                wakeChannel.receive()
                // Drain the queue while the scope is active
                while (isActive) {
                    val request = requestQueue.poll() ?: break
                    val model = request.modelRef.get()
                    // A collected model cannot be loaded, so its pending priority is cleared and
                    // the request is dropped.
                    if (model == null) {
                        pendingPriorities.remove(request.modelId)
                        Timber.d("NativeAdPool: Model GC'd for ${request.modelId}, dropping request")
                        continue
                    }

                    // Acquiring in the drain loop, before launch, stalls draining while five loads
                    // run. Waiting requests therefore stay in the queue, where a priority upgrade
                    // can still replace them.
                    loadSemaphore.acquire()
                    launch {
                        try {
                            // Min gap between any two consecutive load requests
                            loadIntervalMutex.withLock {
                                // Holding the mutex through the delay serialises load starts.
                                // Example: a last start at 1000 ms and now 1300 ms give elapsed
                                // 300 and a 500 ms wait; abs keeps a backwards clock jump from
                                // giving a negative elapsed.
                                val elapsed = abs(System.currentTimeMillis() - lastLoadTimeMillis)
                                if (elapsed < minLoadIntervalMs) {
                                    delay(minLoadIntervalMs - elapsed)
                                }
                                lastLoadTimeMillis = System.currentTimeMillis()
                            }

                            // Check foreground on Main thread, then execute load
                            val foreground = withContext(Dispatchers.Main.immediate) {
                                try {
                                    ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
                                } catch (e: Exception) {
                                    Timber.e("NativeAdPool: lifecycle check error: ${e.message}")
                                    true // Fail open
                                }
                            }
                            if (foreground) {
                                // The application context is passed so the load does not keep an
                                // Activity alive, and a collected context drops the request.
                                request.contextRef.get()?.let { ctx ->
                                    executeLoad(ctx.applicationContext, model, request.isPreloadRequest, request.wave)
                                } ?: Timber.d("NativeAdPool: Context GC'd, dropping request for ${request.modelId}")
                            } else {
                                // Background: re-queue request with lower priority
                                Timber.d("NativeAdPool: App backgrounded, re-queuing ${request.modelId} wave=${request.wave}")
                                // In the background the request is queued again at priority -50,
                                // behind foreground requests, and keeps its wave and preload flag.
                                // Its pending entry is cleared first so the dedup in enqueueLoad
                                // does not skip it.
                                val contextRef = request.contextRef
                                pendingPriorities.remove(request.modelId)
                                enqueueLoad(
                                    contextRef,
                                    model,
                                    -50, // Background cases get lower priority
                                    request.wave,
                                    isPreloadRequest = request.isPreloadRequest
                                )
                            }
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so cancelling poolScope still ends this
                            // coroutine. Any other error clears loaded so the model can be
                            // enqueued again.
                            throw e
                        } catch (e: Exception) {
                            Timber.e("NativeAdPool: Error in load consumer: ${e.message}")
                            model.loaded = false
                        } finally {
                            // Runs on every exit, including cancellation, so the permit is always
                            // returned and the placement can be queued again.
                            pendingPriorities.remove(request.modelId)
                            loadSemaphore.release()
                        }
                    }
                }
            }
        }
    }

}
