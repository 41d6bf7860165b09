package com.jaldeza.trueads.admob.nativead

import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.gms.ads.nativead.NativeAd
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

/**
 * Centralized impression tracker that fires ad impressions when ads MEET their criteria:
 * 1. Ad is shown on screen (isViewShownOnScreen)
 * 2. Ad visibility is VISIBLE (adVisibility == View.VISIBLE)
 * 3. At least half of the ad view is visible on screen
 * 4. Ad has been displayed for at least 1 second
 *
 * Uses a single shared polling loop (1 handler) for all tracked containers
 * on a 200ms interval.
 */
class ImpressionTracker {
    /**
     * Tracking state of one native ad. Container and view are held weakly.
     */
    data class Entry(
        val adKey: Int,
        val containerRef: WeakReference<NativeAdmobContainer>,
        val viewRef: WeakReference<View>,
        val hashContext: Int?,
        val tag: String?,
        val idLoaded: String?,
        var accumulatedMs: Long,
        var lastCheckMs: Long,
        var counted: Boolean,
        var paused: Boolean
    )

    /**
     * Entries are keyed by System.identityHashCode of the NativeAd, so equal but distinct ads are
     * tracked separately.
     */
    companion object {
        /** identityHashCode(NativeAd) -> Entry. */
        val entries = ConcurrentHashMap<Int, Entry>()
        /**
         * Keys of ads whose impression has fired; track() ignores them until untrack() removes the
         * key.
         */
        val firedIds: MutableSet<Int> = Collections.newSetFromMap(ConcurrentHashMap())
        val mainHandler = Handler(Looper.getMainLooper())

        /** Single shared polling loop. Only 1 handler runs regardless of container count. */
        val pollRunnable = object : Runnable {
            // Runs on the main looper, so view checks happen on the UI thread. It stops
            // rescheduling once no entries remain, and track() restarts it.
            override fun run() {
                if (entries.isEmpty()) {
                    pollScheduled = false
                    return
                }

                val now = android.os.SystemClock.elapsedRealtime()
                val toFire = ArrayList<Entry>()
                val toRemove = ArrayList<Int>()

                for ((adKey, entry) in entries) {
                    if (entry.counted) {
                        toRemove.add(adKey)
                        continue
                    }
                    // Paused entries keep their accumulated time but restart the interval clock,
                    // so paused time never counts.
                    if (entry.paused) {
                        entry.lastCheckMs = 0L
                        continue
                    }

                    val container = entry.containerRef.get()
                    val view = entry.viewRef.get()

                    // A collected container or view, or a released container, ends tracking with
                    // no impression.
                    if (container == null || view == null || container.released) {
                        toRemove.add(adKey)
                        continue
                    }

                    // Check viewability: shown on screen, visible, ≥50% in viewport
                    val isShown = view.isAttachedToWindow &&
                        view.visibility == View.VISIBLE &&
                        view.width > 0 &&
                        view.height > 0 &&
                        container.isViewShownOnScreen(view) &&
                        container.adVisibility == View.VISIBLE

                    // Any failed check falls through to the reset below, so viewable time must be
                    // continuous to reach 1000ms.
                    if (isShown) {
                        val localVisibleRect = Rect()
                        val isVisible = view.getGlobalVisibleRect(localVisibleRect)
                        if (isVisible) {
                            // Long products avoid Int overflow. Example: a 300x250 view showing a
                            // 300x125 rect gives 37500/75000 = 0.5, which qualifies.
                            val visibleArea = localVisibleRect.width().toLong() * localVisibleRect.height()
                            val totalArea = view.width.toLong() * view.height
                            if (totalArea > 0L && visibleArea.toFloat() / totalArea >= 0.5f) {
                                // Viewable — accumulate time
                                if (entry.lastCheckMs == 0L) {
                                    entry.lastCheckMs = now
                                } else {
                                    // The monotonic clock is unaffected by wall-clock changes,
                                    // so the interval is never negative.
                                    val delta = now - entry.lastCheckMs
                                    entry.accumulatedMs += delta
                                    val fire = entry.accumulatedMs >= 1000L
                                    entry.lastCheckMs = now
                                    if (fire) {
                                        entry.counted = true
                                        firedIds.add(adKey)
                                        toFire.add(entry)
                                        toRemove.add(adKey)
                                    }
                                }
                                // Skips the reset below while the ad stays viewable.
                                continue
                            }
                        }
                    }

                    // Not visible / not in viewport — reset
                    entry.accumulatedMs = 0L
                    entry.lastCheckMs = 0L
                }

                // Remove counted and stale entries immediately
                for (adKey in toRemove) entries.remove(adKey)

                // Fire impressions
                for (entry in toFire) {
                    // Fires only if container, view and context still exist. An exception is
                    // logged and not rethrown, so polling continues.
                    entry.containerRef.get() ?: continue
                    val view = entry.viewRef.get() ?: continue
                    if (view.context == null) continue
                    try {
                        fireImpression(entry)
                    } catch (e: Exception) {
                        Timber.d("ImpressionTracker: fireImpression error: ${e.message}")
                    }
                }

                if (entries.isEmpty()) {
                    pollScheduled = false
                    return
                }
                // The same runnable reschedules itself, so only one loop is ever pending.
                mainHandler.postDelayed(this, 200L)
            }
        }

        @Volatile var pollScheduled = false

        val instance = ImpressionTracker()

        /**
         * Track a native ad container for impression detection.
         * Impression fires when ALL criteria are met:
         * - isViewShownOnScreen(adContainer)
         * - container.adVisibility == View.VISIBLE
         * - at least half of the ad view is visible on screen
         * - Ad displayed for ≥ 1000ms (accumulated only while criteria hold)
         */
        fun track(container: NativeAdmobContainer) {
            // Calls from other threads are re-posted to the main looper, so registration and the
            // scheduling flag are handled on the UI thread.
            if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) {
                mainHandler.post { track(container) }
                return
            }
            if (container.released) return
            val nativeAd = container.nativeAd ?: return
            val adBase = container.parentFrameLayoutNative ?: return
            val identity = System.identityHashCode(nativeAd)
            // An ad that already fired is not tracked again until untrack().
            if (firedIds.contains(identity)) return

            val existing = entries[identity]
            // An ad whose previous view is detached gets a rebuilt entry with the new container
            // and view. Accumulated time carries over, but the clock restarts.
            if (existing != null) {
                val view = existing.viewRef.get()
                if (view != null && view.isAttachedToWindow) return // Already tracking this view
                // View was detached — replace entry with fresh container/view references
                entries[identity] = Entry(
                    adKey = existing.adKey,
                    containerRef = WeakReference(container),
                    viewRef = WeakReference(adBase),
                    hashContext = existing.hashContext,
                    tag = existing.tag,
                    idLoaded = existing.idLoaded,
                    accumulatedMs = existing.accumulatedMs,
                    lastCheckMs = 0L,
                    counted = existing.counted,
                    paused = existing.paused
                )
                return
            }

            val hashContext = container.containerKey
            val tag = container.getContainerTag()
            val idLoaded = container.model?.adUnitId
            entries[identity] = Entry(
                adKey = identity,
                containerRef = WeakReference(container),
                viewRef = WeakReference(adBase),
                hashContext = hashContext,
                tag = tag,
                idLoaded = idLoaded,
                accumulatedMs = 0L,
                lastCheckMs = 0L,
                counted = false,
                paused = false
            )

            // Start shared polling loop if not already running
            if (!pollScheduled) {
                // The flag is set before posting so later track() calls do not start a second
                // loop.
                pollScheduled = true
                mainHandler.postDelayed(pollRunnable, 200L)
            }
        }

        /**
         * Remove tracking for a specific native ad.
         * Call this when the ad is replaced or released to free up the tracker.
         */
        fun untrack(ad: NativeAd?) {
            // Clearing firedIds too lets the same NativeAd be tracked and fire again.
            val identity = System.identityHashCode(ad)
            entries.remove(identity)
            firedIds.remove(identity)
            // If no entries remain, scheduled runnable will pause on next tick
        }

        /**
         * Only logs the impression.
         */
        private fun fireImpression(entry: Entry) {
            Timber.d("ImpressionTracker: viewable impression fired tag=${entry.tag} id=${entry.idLoaded} ms=${entry.accumulatedMs}")
        }
    }
}
