package com.jaldeza.trueads.applovin.nativead

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Event impression ảo cho Native AppLovin — mỗi quảng cáo fire đúng 1 lần khi hiển thị ≥ 1s.
 * Logic: viewable = diện tích hiển thị >= 50%; chỉ cộng accumulatedMs khi visible;
 * fire khi accumulatedMs >= 1000ms; rơi khỏi viewport thì reset accumulatedMs = 0.
 * Single scheduler (Handler.postDelayed 200ms), không per-view timer.
 */
object ImpressionTrackerApplovin {

    /** Entry: viewRef optional, hashContext, accumulatedMs, lastCheckMs, counted, paused. */
    data class Entry(
        val adKey: Int,
        val containerRef: WeakReference<NativeApplovinContainer>,
        val viewRef: WeakReference<View?>,
        val hashContext: Int?,
        val tag: String?,
        val idLoaded: String?,
        var accumulatedMs: Long,
        var lastCheckMs: Long,
        var counted: Boolean,
        var paused: Boolean,
    )

    val entries = ConcurrentHashMap<Int, Entry>()
    /** adKey đã fire — tránh track lại. Set dựa trên ConcurrentHashMap để đọc/ghi an toàn. */
    val firedKeys = Collections.newSetFromMap(ConcurrentHashMap<Int, Boolean>())
    val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    var polling = false

    val pollRunnable: Runnable = object : Runnable {
        override fun run() {
            // This is the live map, not a copy. Keys are collected during the loop and removed
            // only afterwards.
            val snapshot = entries
            if (snapshot.isEmpty()) {
                polling = false
                return
            }
            val now = android.os.SystemClock.elapsedRealtime()
            val toFire = ArrayList<Entry>()
            val toRemove = ArrayList<Int>()
            for ((adKey, entry) in snapshot) {
                if (entry.counted) {
                    toRemove.add(adKey)
                    continue
                }
                // A paused entry keeps its accumulatedMs. Clearing lastCheckMs keeps the paused
                // interval from being counted once it resumes.
                if (entry.paused) {
                    entry.lastCheckMs = 0L
                    continue
                }
                val container = entry.containerRef.get()
                val view = entry.viewRef.get()
                if (container == null || view == null || container.released) {
                    toRemove.add(adKey)
                    continue
                }
                val isViewable = isViewableWithArea(view, container)
                if (isViewable) {
                    // The first viewable tick only starts the clock. With 200ms ticks starting at
                    // t=0, the deltas reach 1000 at t=1000.
                    if (entry.lastCheckMs == 0L) {
                        entry.lastCheckMs = now
                        continue
                    }
                    val deltaMs = now - entry.lastCheckMs
                    entry.accumulatedMs += deltaMs
                    entry.lastCheckMs = now
                    if (entry.accumulatedMs >= 1000L) {
                        entry.counted = true
                        firedKeys.add(adKey) // đánh dấu đã fire để không track lại
                        toFire.add(entry)
                        toRemove.add(adKey)
                    }
                } else {
                    // One non-viewable tick discards all progress, so the 1000ms must be
                    // continuous.
                    entry.accumulatedMs = 0L
                    entry.lastCheckMs = 0L
                }
            }
            // Entries are removed before firing, so an ad is never fired from this map twice.
            for (adKey in toRemove) snapshot.remove(adKey)
            for (entry in toFire) fireImpression(entry)
            if (snapshot.isEmpty()) {
                polling = false
            }
            // The loop reposts only while entries remain. Otherwise polling is cleared so the next
            // track() restarts it.
            if (snapshot.isNotEmpty()) {
                mainHandler.postDelayed(this, 200L)
            } else {
                polling = false
            }
        }
    }

    /**
     * Viewable = diện tích hiển thị (phần nhìn thấy) của container đạt >= 50%.
     * Native app → dùng getGlobalVisibleRect (sau scroll, nếu không hiển thị → false).
     */
    private fun isViewableWithArea(view: View, container: NativeApplovinContainer): Boolean {
        if (!container.released && view.isAttachedToWindow) {
            if (view.visibility != View.VISIBLE || view.width <= 0 || view.height <= 0) return false
            if (!container.isVisibleInParents(view) || container.getAdViewVisibility() != View.VISIBLE) return false
            val visibleRect = Rect()
            val hasVisibleRect = view.getGlobalVisibleRect(visibleRect)
            if (!hasVisibleRect) return false
            // The multiplication is done in Long so large views cannot overflow Int.
            val visibleArea = visibleRect.width().toLong() * visibleRect.height()
            val totalArea = view.width.toLong() * view.height
            if (totalArea <= 0L) return false
            // For example, a 1080x400 view with 1080x200 visible gives 0.5, which counts as
            // viewable.
            val areaFraction = visibleArea.toFloat() / totalArea
            return areaFraction >= 0.5f
        }
        return false
    }

    /**
     * Track container: đăng ký hoặc cập nhật viewRef. Safe để gọi trên mọi thread (post lên main khi cần).
     * Dedupe: adKey đã có trong firedKeys thì không track lại / không fire lần 2.
     */
    fun track(container: NativeApplovinContainer) {
        // All map writes, view checks and the polling flag are handled on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { track(container) }
            return
        }
        if (container.released) return
        val maxAd = container.nativeMaxAd ?: return
        val parentLayout = container.parentLayout ?: return
        // The key is the ad object's identity, so the same ad bound to a new container keeps its
        // progress and fired state.
        val adKey = System.identityHashCode(maxAd)
        if (firedKeys.contains(adKey)) return
        val existing = entries[adKey]
        if (existing != null) {
            val viewTracker = existing.viewRef.get()
            // The entry is rebound only when the old view is gone or detached. lastCheckMs is
            // reset so detached time is not counted, while accumulatedMs is kept.
            if (viewTracker == null || !viewTracker.isAttachedToWindow) {
                entries[adKey] = existing.copy(
                    containerRef = WeakReference(container),
                    viewRef = WeakReference(parentLayout),
                    lastCheckMs = 0L,
                )
            }
            // If the tracked view is still attached, the new container is ignored.
            return
        }
        entries[adKey] = Entry(
            adKey = adKey,
            containerRef = WeakReference(container),
            viewRef = WeakReference(parentLayout),
            hashContext = container.priorityRef,
            tag = container.getTagString(),
            idLoaded = container.model?.adUnitId,
            accumulatedMs = 0L,
            lastCheckMs = 0L,
            counted = false,
            paused = false,
        )
        // Only one poll chain may run. A second chain would double the tick rate.
        if (!polling) {
            polling = true
            mainHandler.postDelayed(pollRunnable, 200L)
        }
    }

    private fun fireImpression(entry: Entry) {
        // No impression is logged if the container or view has already been collected.
        val container = entry.containerRef.get() ?: return
        val view = entry.viewRef.get() ?: return
        val context = view.context ?: return
        try {
            Timber.d("ImpressionTrackerApplovin: viewable impression fired tag=${entry.tag} id=${entry.idLoaded} ms=${entry.accumulatedMs}")
        } catch (e: Exception) {
            Timber.e("ImpressionTrackerApplovin: fireImpression error: ${e.message}")
        }
    }
}
