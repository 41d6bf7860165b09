/*
 * Runs one process-wide queue that loads AppLovin MAX native ads for NativeApplovinModel
 * placements and hands them to their containers. Callers push requests through enqueue, which
 * keeps at most one pending request per placement. A consumer coroutine, started once by
 * startConsumer, drains the priority queue after each wake signal. It allows up to five loads at a
 * time, spaces their starts at least 800 ms apart and requeues them while the app is in the
 * background. executeLoad drives one MaxNativeAdLoader call, stores the result in the model's
 * storeItems, binds it to containers that need an ad and schedules a further preload wave while
 * the placement is below its target. Models, queue entries and maps are shared between the IO
 * dispatcher and SDK callbacks, and lastClickTime works as a per-model generation counter so late
 * callbacks from an older load are ignored.
 */
package com.jaldeza.trueads.applovin.nativead

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.model.Ads
import com.jaldeza.trueads.common.model.AdsStoreItem
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.ads.nativetemplates.CheckTouchableLayout
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import timber.log.Timber

/**
 * Being an object, its queue, semaphore, throttle state and maps are shared by every placement in
 * the process.
 */
object NativeApplovinPool {

    private const val TAG = "NativeApplovinPool"

    /**
     * Queued unit of work. The context and model are held weakly so a request waiting in the queue
     * does not keep them alive, and modelId carries the placement string that serves as the dedupe
     * key.
     */
    private data class LoadRequest(
        val contextRef: WeakReference<Context>,
        val modelRef: WeakReference<NativeApplovinModel>,
        val modelId: String,
        val priority: Int,
        val wave: Int,
        val timestamp: Long = System.currentTimeMillis(),
        val isPreloadRequest: Boolean
    ) : Comparable<LoadRequest> {
        /**
         * Orders higher priority first, then lower wave, then earlier timestamp. Example: priority
         * 50 wave 0 comes before priority 25 wave 0, and between equal priorities wave 1 comes
         * before wave 2.
         */
        override fun compareTo(other: LoadRequest): Int {
            val p = other.priority - this.priority
            if (p != 0) return p
            val w = this.wave - other.wave
            if (w != 0) return w
            return (this.timestamp - other.timestamp).toInt()
        }
    }

    // Số lượng ad mục tiêu theo placement, ưu tiên hơn cách tính theo container
    val targetAdCounts = ConcurrentHashMap<String, Int>()

    /**
     * With SupervisorJob, a failure in one coroutine launched directly on scope, such as the
     * consumer or a delayed preload, does not cancel the others.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    /**
     * The consumer acquires a permit before each load coroutine starts, and the coroutine releases
     * it in its finally. Because executeLoad waits up to 30 s for a callback, the permit is held
     * for the whole load, so with five in flight the consumer suspends and stops polling.
     */
    private val loadSemaphore = Semaphore(5)
    /**
     * Conflated, so many enqueue signals collapse into one; that is enough because the consumer
     * drains the whole queue after each wake.
     */
    private val wakeChannel = Channel<Unit>(Channel.CONFLATED)
    /**
     * Uses an explicit comparator with the same order as LoadRequest.compareTo: priority
     * descending, then wave, then timestamp.
     */
    private val requestQueue = PriorityBlockingQueue<LoadRequest>(
        16,
        compareByDescending<LoadRequest> { it.priority }.thenBy { it.wave }.thenBy { it.timestamp }
    )
    
    /**
     * Maps each placement to the priority of its queued or running request; while an entry is
     * present, enqueue drops requests for that placement unless their priority is strictly higher.
     * Entries are cleared in the consumer's finally, in removeQueuedRequests and when a request's
     * model has been collected.
     */
    private val pendingWaves = ConcurrentHashMap<String, Int>()
    private var consumerJob: Job? = null
    /**
     * getAndSet makes startConsumer idempotent; nothing in the queue is processed until it has
     * been called once.
     */
    private val consumerStarted = AtomicBoolean(false)

    // Theo dõi thời điểm request gần nhất để tránh request quá dồn dập
    @Volatile
    private var lastLoadMillis: Long = 0L
    /**
     * Minimum gap between the starts of two loads, enforced under loadIntervalMutex in
     * startConsumer.
     */
    private val minLoadIntervalMillis = 800L
    /**
     * Serialises the throttle so concurrent load coroutines read and update lastLoadMillis one at
     * a time, each waiting its turn.
     */
    private val loadIntervalMutex = Mutex()

    /**
     * Adds a load request for the model's placement and wakes the consumer. Larger priority
     * numbers are served first; the background requeue uses -50 and follow-up preloads use 50 or
     * 25.
     */
    fun enqueue(contextRef: WeakReference<Context>, nativeAdModel: NativeApplovinModel, priority: Int, wave: Int, isPreloadRequest: Boolean) {
        val placement = nativeAdModel.adPlacement
        if (placement.isNullOrEmpty()) return
        // Disabled placements and models with no ad unit ids are never queued.
        if (!Common.isEnabledByTag(placement) || nativeAdModel.idList.isEmpty()) return
        // A model that already holds its target count is still queued when retryCount is 1, 2 or
        // 3, so a pending container retry can force a load.
        if (!needsMoreAds(nativeAdModel) && nativeAdModel.retryCount != 1 && nativeAdModel.retryCount != 2 && nativeAdModel.retryCount != 3) return
        // loaded is set at the start of executeLoad and cleared by a callback, a failure or a
        // timeout, so no second request is queued while a load is in flight.
        if (nativeAdModel.loaded) return

        val existingWave = pendingWaves[placement]
        // Example: pending priority 25 and a new request at 50 → the queued request is removed and
        // 50 is queued; pending 50 and a new 25 → the new one is ignored.
        if (existingWave != null) {
            if (priority > existingWave) {
                removeQueuedRequests(placement)
            } else {
                return
            }
        }

        pendingWaves[placement] = priority
        val modelRef = WeakReference(nativeAdModel)
        requestQueue.offer(LoadRequest(contextRef, modelRef, placement, priority, wave, isPreloadRequest = isPreloadRequest))
        // trySend never suspends; on the conflated channel it only sets the wake signal if one is
        // not already pending.
        wakeChannel.trySend(Unit)
        val queueSize = requestQueue.size
        Log.d(TAG, "enqueue: $placement priority=$priority wave=$wave preload=$isPreloadRequest queueSize=$queueSize")
    }

    /**
     * Starts the single consumer loop on scope; later calls return at once.
     */
    fun startConsumer() {
        if (consumerStarted.getAndSet(true)) return

        consumerJob = scope.launch {
            while (isActive) {
                // Suspends until at least one enqueue has signalled, then the inner loop polls
                // until the queue is empty.
                wakeChannel.receive()
                while (isActive) {
                    val request = requestQueue.poll() ?: break

                    val model = request.modelRef.get()
                    // The model was garbage collected while queued, so the request is dropped and
                    // its placement is freed for new requests.
                    if (model == null) {
                        pendingWaves.remove(request.modelId)
                        continue
                    }

                    // Taken before launching, so the loop itself waits when five loads are in
                    // flight.
                    loadSemaphore.acquire()

                    // Child of the consumer coroutine, so it runs on the IO dispatcher and is
                    // cancelled with consumerJob.
                    launch {
                        try {
                            // Delay để tránh request quá dồn dập
                            loadIntervalMutex.withLock {
                                val now = System.currentTimeMillis()
                                // Example: last start at 10 000 ms and now 10 300 ms → waits 500
                                // ms. abs stops a backward clock jump from giving a negative gap;
                                // if now is 100 ms earlier, it waits 700 ms.
                                val sincePrev = kotlin.math.abs(now - lastLoadMillis)
                                if (sincePrev < minLoadIntervalMillis) {
                                    delay(minLoadIntervalMillis - sincePrev)
                                }
                                lastLoadMillis = System.currentTimeMillis()
                            }

                            // The lifecycle state is read on the main thread. If the query throws,
                            // the app is treated as in the foreground and loading goes ahead.
                            val inForeground = withContext(Dispatchers.Main.immediate) {
                                try {
                                    ProcessLifecycleOwner.get().lifecycle
                                        .currentState
                                        .isAtLeast(Lifecycle.State.STARTED)
                                } catch (e: Exception) {
                                    true
                                }
                            }

                            if (inForeground) {
                                val ctx = request.contextRef.get()
                                // If the caller's context is gone the request is dropped. The
                                // application context is passed on, so the loader created in
                                // executeLoad is built on it rather than on the caller's context.
                                if (ctx != null) {
                                    executeLoad(ctx.applicationContext, model, request.isPreloadRequest, request.wave)
                                }
                            } else {
                                // Đưa lại vào hàng đợi nếu đang ở nền
                                pendingWaves.remove(request.modelId)
                                // Requeued at priority -50 so any foreground request outranks it;
                                // the pending entry is cleared first so enqueue does not drop it
                                // as a duplicate.
                                enqueue(
                                    request.contextRef,
                                    model,
                                    -50,
                                    request.wave,
                                    request.isPreloadRequest
                                )
                            }
                        } catch (e: CancellationException) {
                            // Rethrown so that cancelling the consumer still stops this coroutine
                            // instead of being logged as a load error.
                            throw e
                        } catch (e: Exception) {
                            Timber.e("NativeApplovinPool: Error in load consumer: ${e.message}")
                            // Clears the in-flight flag so enqueue accepts this model again.
                            model.loaded = false
                        } finally {
                            // Giải phóng tài nguyên
                            pendingWaves.remove(request.modelId)
                            // Matches the acquire made before launch on every exit path, including
                            // cancellation.
                            loadSemaphore.release()
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops every queued request for the placement along with its pending entry; a load that is
     * already running is not stopped.
     */
    fun removeQueuedRequests(modelId: String) {
        requestQueue.removeIf { request -> request.modelId == modelId }
        pendingWaves.remove(modelId)
    }

    /**
     * Resolves how many stored ads a placement should keep. An explicit targetAdCounts value wins;
     * otherwise it is one more than the model's unreleased containers, raised to at least
     * Common.getNumberNativeAdsPreload(). Example: 2 live containers and preload 2 → max(3, 2) =
     * 3; no containers and preload 2 → 2.
     */
    fun getTargetAdCount(placement: String?, model: NativeApplovinModel?): Int {
        val inferredCount = placement?.let { targetAdCounts[it] }
        if (inferredCount != null) {
            return inferredCount
        }

        // With no model passed, it is looked up in NativeAdApplovin.models by placement; if none
        // is found, the container count is 0.
        val activeTargetModel = model ?: placement
            ?.takeIf(String::isNotEmpty)
            ?.let { id -> NativeAdApplovin.models.firstOrNull { it.adPlacement == id } }

        val currentContainerCount = activeTargetModel
            ?.containers
            ?.count { !it.released }
            ?: 0

        val containerTarget = currentContainerCount + 1
        val preloadTarget = Common.getNumberNativeAdsPreload().toInt()
        return if (containerTarget < preloadTarget) preloadTarget else containerTarget
    }

    /**
     * True when the model holds fewer stored ads, summed over all ad unit ids, than its target.
     * Example: lists of sizes 1 and 1 against a target of 3 → 2 < 3 → true.
     */
    fun needsMoreAds(nativeAdModel: NativeApplovinModel): Boolean {
        val storeItems = nativeAdModel.storeItems
        val targetCount = getTargetAdCount(nativeAdModel.adPlacement, nativeAdModel)
        // The computed target is at least 1, so only an explicit targetAdCounts value can be zero
        // or negative here; then the model needs an ad only while its store is empty.
        if (targetCount <= 0) return storeItems.isEmpty()

        val storedCount = storeItems.values.sumOf { it?.size ?: 0 }
        return storedCount < targetCount
    }

    // Thực thi tải quảng cáo thực sự cho một model
    private suspend fun executeLoad(context: Context, model: NativeApplovinModel, isPreloadRequest: Boolean, wave: Int) {
        // A satisfied model is skipped unless a retry is pending, mirroring the retry exception in
        // enqueue.
        if (needsMoreAds(model) == false && model.retryCount == 0) {
            Timber.d("NativeApplovinPool: Model ${model.adPlacement} already satisfied, skipping (wave=$wave)")
            return
        }

        // Completed by whichever callback or failure path ends this load. Awaiting it at the end
        // keeps the consumer's permit until the load finishes or 30 s pass.
        val loadComplete = CompletableDeferred<Boolean>()

        // Generation number: each SDK callback compares lastClickTime with the value captured here
        // and discards results that belong to an earlier load.
        model.lastClickTime++
        val currentLastClickTime = model.lastClickTime

        val casTime = System.currentTimeMillis()
        // Marks the load as in flight so enqueue ignores the model. Every exit below resets it
        // except stale callbacks, which leave the reset to the newer load.
        model.loaded = true
        model.lastShowTime = casTime

        val placementId = model.nextAdId()
        // There is no usable ad unit id, so the in-flight marks are undone and the load gives up.
        if (model.idList.isEmpty() || model.indexLoaded >= model.idList.size) {
            model.loaded = false
            model.lastShowTime = 0
            loadComplete.complete(false)
            return
        }

        val newTime = Common.getRemoteLong("ads_admob_native_show_after_times")

        // Tạo MaxNativeAdLoader
        try {
            // The loader is created only on the first load for a model and reused by later loads.
            if (model.nativeAdLoader == null) {
                model.nativeAdLoader = MaxNativeAdLoader(placementId, context)
            }
        } catch (t: Throwable) {
            Timber.e(t, "NativeApplovinPool: create MaxNativeAdLoader failed for ${model.adPlacement}")
            model.loaded = false
            model.lastShowTime = 0
            if (!loadComplete.isCompleted) {
                loadComplete.complete(false)
            }
            return
        }

        // The listener is set again on each load so its callbacks capture this load's generation,
        // placementId, wave and preload flag.
        model.nativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener() {
            override fun onNativeAdClicked(ad: MaxAd) {
                // Loop qua TẤT CẢ containers
                for (container in model.containers) {
                    // Containers without an attached layout cannot have been tapped.
                    val activeView = container.parentLayout ?: continue

                    // The click is attributed to the visible CheckTouchableLayout that recorded a
                    // touch; the event name carries that view's tag.
                    if (activeView is CheckTouchableLayout && activeView.checkClicked() && activeView.visibility == View.VISIBLE) {
                        activeView.context?.let {
                            Timber.e("checkViewClicked ${activeView.hashCode()} ${activeView.tag}")
                            val paramBundle = Bundle()
                            paramBundle.putString("id_ads", container.model?.adUnitId)
                            val nameEvent = "click_native_applovin_${activeView.tag}"
                            Common.logEvent(it, nameEvent, paramBundle)
                            ad.networkName
                            ad.format.label
                            ad.adUnitId
                            ad.revenue
                            Common.sendMultiAdsAnalytics(it, "AdClick", "applovin")
                        }
                        // Flags the container as clicked, and resetTouch clears the recorded touch
                        // so a later click is attributed afresh.
                        container.adDisabledByClicked = true
                        activeView.resetTouch()
                    }
                }
            }

            override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
                if (model.lastClickTime != currentLastClickTime) {
                    Timber.d("NativeApplovinPool: ignore stale fail callback for ${model.adPlacement}")
                    if (!loadComplete.isCompleted) {
                        loadComplete.complete(false)
                    }
                    return
                }
                val context = NativeAdApplovin.weakAppContext?.get()
                // While native ads are disabled and the app context is still available, the
                // bundled local ads JSON is loaded into currentAds and ads are re-enabled.
                if (NativeAdApplovin.enabled == false && context != null) {
                    val jsonAds = Common.readAssetFile(context, NativeAdApplovin.adsLocalFileName)
                    if (!TextUtils.isEmpty(jsonAds)) {
                        NativeAdApplovin.currentAds = Gson().fromJson(jsonAds, Ads::class.java)
                    }
                    NativeAdApplovin.enabled = true
                }
                // The retry turn this load served is captured before retryCount is cleared, so
                // matching containers can be recognised below.
                val retryTurn = model.retryCount
                model.retryCount = 0
                val mes = error.message
                Log.e(TAG, "onAdFailedToLoad $placementId $mes model=${model.adPlacement} wave=$wave")

                // Clears the in-flight marks so the placement can be queued again.
                model.loaded = false
                model.lastShowTime = 0

                if (model.containers.isNotEmpty()) {
                    for (container in model.containers) {
                        if (container.released) continue
                        // Nếu container này cũng đang đợi retry thì bind tiếp failed ad view
                        val isRetryContainer = container.refreshState == retryTurn && retryTurn != 0
                        if (container.refreshState == retryTurn) container.refreshState = 0

                        val currentAd = container.nativeMaxAd
                        // Containers already showing an ad keep it unless they were waiting on
                        // this retry.
                        if (currentAd != null && !isRetryContainer) continue

                        // Binds whatever stored item getNativeAdStoreItem returns, which may be
                        // null when nothing is stored.
                        val failedAd2 = model.getNativeAdStoreItem(null)
                        NativeAdApplovin.bindNativeView(NativeAdApplovin.weakAppContext?.get(), model, container, failedAd2)
                        // Visibility tracking restarts when the bind gave no ad on retry turn 1,
                        // or when the container had no ad before and still has none.
                        if (failedAd2?.nativeMax == null && retryTurn == 1) {
                            container.restartVisibilityTracking()
                        } else if (currentAd == null && failedAd2?.nativeMax == null) {
                            container.restartVisibilityTracking()
                        }
                    }
                }

                if (!loadComplete.isCompleted) {
                    loadComplete.complete(false)
                }
            }

            override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
                if (model.lastClickTime != currentLastClickTime) {
                    Timber.d("NativeApplovinPool: ignore stale native callback for ${model.adPlacement}")
                    if (!loadComplete.isCompleted) {
                        loadComplete.complete(false)
                    }
                    return
                }
                // Locked on the model so the duplicate check and the insert into storeItems happen
                // together, and the same MaxAd is stored only once.
                synchronized(model) {
                    if (placementId != null) {
                        val alreadyStored = model.storeItems.values.any { items ->
                            items.any { it.nativeMax == ad }
                        }
                        if (!alreadyStored) {
                            val item = AdsStoreItem().apply {
                                nativeMax = ad
                                idsLoaded = placementId
                                timeLoad = System.currentTimeMillis()
                            }
                            // Items are grouped under the ad unit id used for this load, and
                            // bindCounts starts at 0 for the new ad.
                            model.storeItems.getOrPut(placementId) { mutableListOf() }.add(item)
                            model.bindCounts.putIfAbsent(ad.hashCode(), 0)
                        }
                    }
                }
                model.loadTimeout = 0

                val timeAdLoad = System.currentTimeMillis()
                val retryTurn = model.retryCount
                model.retryCount = 0

                // Khi là preload và chưa có container, chỉ lưu ad vào storeItems, không gọi notify
                if (isPreloadRequest && model.containers.isEmpty()) {
                    Timber.d("NativeApplovinPool: Preloaded ad stored for ${model.adPlacement} wave=$wave, no containers yet")
                } else {
                    // Chỉ notify những container thực sự cần
                    val containersToNotify = model.containers.filter { container ->
                        !container.released &&
                            container.parentLayout != null &&
                            (container.nativeMaxAd == null ||
                                container.refreshState == 1 ||
                                container.refreshState == 2 ||
                                model.retryCount == 3)
                    }
                        .sortedWith(
                            compareByDescending<NativeApplovinContainer> { it.isContainerVisible() }
                                .thenByDescending { container -> container.priority }
                                .thenBy { container -> container.lastShowTime }
                        )

                    // Candidates are unreleased, attached containers that have no ad or are in
                    // refreshState 1 or 2. They are ordered visible first, then by higher
                    // priority, then by oldest lastShowTime, so the most visible slots get stored
                    // ads first.
                    if (containersToNotify.isNotEmpty()) {
                        for (container in containersToNotify) {
                            val currentAd = container.nativeMaxAd
                            val availableItem = model.getNativeAdStoreItem(currentAd)
                            // No more stored items to hand out; the remaining containers keep what
                            // they have.
                            if (availableItem == null) {
                                break
                            }
                            // A container switching to a different ad releases its previous one
                            // through unbindAd first.
                            if (currentAd != null && currentAd != availableItem.nativeMax) {
                                model.unbindAd(currentAd, container.idView)
                            }
                            NativeAdApplovin.bindNativeView(NativeAdApplovin.weakAppContext?.get(), model, container, availableItem)
                        }
                    } else {
                        Timber.d("NativeApplovinPool: notifyContainersNewAdAvailable: no containers need ad for ${model.adPlacement}")
                    }
                }

                // Reset refreshState
                for (container in model.containers) {
                    // Clears containers that were waiting on this retry turn; with retryTurn 0 it
                    // only matches containers already in state 0.
                    if (container.refreshState == retryTurn) {
                        container.refreshState = 0
                    }
                }

                model.adUnitId = placementId
                // The load is finished, so the in-flight marks are cleared and enqueue accepts the
                // next wave.
                model.loaded = false
                model.lastShowTime = 0
                Log.d(TAG, "onAdLoaded ${model.adUnitId} for ${model.adPlacement} wave=$wave")

                // Preload tiếp
                if (needsMoreAds(model)) {
                    // The follow-up request's priority is 50 when the next wave is 0 and 25
                    // otherwise. Example: wave -1 → nextWave 0 → priority 50; wave 0 → nextWave 1
                    // → priority 25.
                    val nextWave = wave + 1
                    val waveDelay = if (nextWave == 0) 50 else 25
                    NativeAdApplovin.weakAppContext?.get()?.let { ctx ->
                        scope.launch {
                            // Waits for the remote delay, or 2000 ms when that value is zero or
                            // negative, then enqueues only if the app is still in the foreground.
                            val preloadDelay = Common.getRemoteLong("time_delay_preload_next_ads")
                                .let { if (it <= 0) 2000L else it }
                            delay(preloadDelay)
                            val fg = withContext(Dispatchers.Main.immediate) {
                                try {
                                    ProcessLifecycleOwner.get().lifecycle
                                        .currentState
                                        .isAtLeast(Lifecycle.State.STARTED)
                                } catch (e: Exception) {
                                    true
                                }
                            }
                            if (fg) {
                                // Queued as a preload; enqueue still drops it if the placement
                                // already has a pending request of equal or higher priority.
                                enqueue(WeakReference(ctx), model, waveDelay, nextWave, true)
                            }
                        }
                    }
                }

                if (!loadComplete.isCompleted) {
                    loadComplete.complete(true)
                }
            }

            override fun onNativeAdExpired(nativeAd: MaxAd) {}
        })

        // Reports revenue, impression and multi-network analytics for each paid event, but only
        // while the app context is still available.
        model.nativeAdLoader?.setRevenueListener { ad ->
            NativeAdApplovin.weakAppContext?.get()?.let { context ->
                Common.sendApplovinRevenueAnalytics(context, ad)
                Common.sendApplovinImpressionAnalytics(ad)
                ad.networkName
                ad.format.label
                ad.adUnitId
                ad.revenue
                Common.sendMultiAdsAnalytics(context, "AdImpression", "applovin")
            }
        }

        Log.d(TAG, "executeLoad REAL request ${model.adPlacement} id=$placementId wave=$wave preload=$isPreloadRequest")
        
        // Gọi loadAd() sau khi tất cả listeners đã được đăng ký
        try {
            // A synchronous throw ends the load at once, and the in-flight marks are reset only if
            // no newer load has started.
            model.nativeAdLoader?.loadAd()
        } catch (t: Throwable) {
            Timber.e(t, "NativeApplovinPool: loadAd failed for ${model.adPlacement}")
            if (model.lastClickTime == currentLastClickTime) {
                model.loaded = false
                model.lastShowTime = 0
            }
            if (!loadComplete.isCompleted) {
                loadComplete.complete(false)
            }
        }

        // Đợi callback hoàn thành hoặc timeout
        try {
            // Caps the wait at 30 s. The timeout is caught here so executeLoad returns normally
            // and the consumer's finally still releases the permit. A callback that arrives after
            // the timeout is still handled if no newer load has started.
            withTimeout(30000L) {
                loadComplete.await()
            }
        } catch (e: TimeoutCancellationException) {
            Timber.e("NativeApplovinPool: Load timed out for ${model.adPlacement}")
            if (model.lastClickTime == currentLastClickTime) {
                model.loaded = false
                model.lastShowTime = 0
            }
        }
    }

}
