package com.jaldeza.trueads.admob.nativead

import android.content.Context
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.jaldeza.trueads.common.BaseNativeAdsModel
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.model.AdsStoreItem
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.ads.nativetemplates.Utils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class NativeAdmobModel : BaseNativeAdsModel() {
    var unitAdmob0 = 0

    val containers = CopyOnWriteArrayList<NativeAdmobContainer>()
    /** Stored ads, grouped by key. */
    val storeItems = ConcurrentHashMap<String, MutableList<AdsStoreItem>>()
    /** Ads currently bound to a container's view. */
    val boundAds = ConcurrentHashMap<Int, Int>()  // adHash → containerId
    /** Lifetime bind count per ad (persists across bind/unbind cycles).
     *  Used to expire over-used ads and to prefer unused ads when picking. */
    val bindCounts = ConcurrentHashMap<Int, Int>()  // adHash → times bound
    /** Hashes of ads that have already had safeDestroyAd() called.
     * Pruned by syncBindCounts() once the hash is no longer in the store. */
    val destroyedAds = Collections.newSetFromMap(ConcurrentHashMap<Int, Boolean>())

    /**
     * Drops destroyed-ad hashes and bind counts of ads that are neither in [storeItems]
     * nor currently bound.
     */
    fun syncBindCounts() {
        // With nothing stored or bound, no hash can still matter, so both sets reset at once.
        if (storeItems.isEmpty() && boundAds.isEmpty()) {
            destroyedAds.clear()
            bindCounts.clear()
            return
        }

        // Build candidate-hash set from the ads in the store
        val currentCandidates = hashSetOf<Int>().apply {
            for (list in storeItems.values) {
                for (item in list) {
                    item.nativeAdmob?.let { add(it.hashCode()) }
                }
            }
        }
        // A destroyed hash stays marked only while its ad is still listed in the store, so the
        // picker keeps skipping it until eviction.
        destroyedAds.retainAll(currentCandidates)
        val keysToRemove = ArrayList<Int>()
        for (hash in bindCounts.keys) {
            // Counts of bound ads survive even after their store entry is gone, so a rebind keeps
            // counting from the old value.
            if (!currentCandidates.contains(hash) && !boundAds.keys.contains(hash)) {
                keysToRemove.add(hash)
            }
        }
        for (hash in keysToRemove) {
            bindCounts.remove(hash)
        }
    }

    fun addContainer(container: NativeAdmobContainer) {
        container.model = this
        container.parentFrameLayoutNative?.let { nativeAdContainer ->
            if (nativeAdContainer is TemplateView) {
                nativeAdContainer.showShimmer()
            }
            val owner = nativeAdContainer.findViewTreeLifecycleOwner()
            owner?.lifecycle?.addObserver(container)
            container.lifecycleOwner = owner
            nativeAdContainer.addOnAttachStateChangeListener(container.onAttachStateChangeListener)
        }
        // Each container tag is added to idList2 at most once, however many containers share it.
        if (!idList2.contains(container.getContainerTag().orEmpty())) {
            idList2.add(container.getContainerTag().orEmpty())
        }
        containers.add(container)
    }

    /** Returns true when the store is empty or holds fewer available ads than the pool's target for this id. */
    fun needsMoreAds(): Boolean {
        if (storeItems.isNotEmpty()) {
            // Locks on this model, the same monitor the @Synchronized methods use.
            val available = synchronized(this) { countAvailableAds() }
            if (available >= NativeAdPool.getTargetCount(adUnitId, this)) {
                return false
            }
        }
        return true
    }

    fun recordShow() {
        lastLoadTime++
        Timber.d("idNativeAdmob $adUnitId countShowed $lastLoadTime")
        // Both counters restart at 0 on reaching Long.MAX_VALUE instead of overflowing to
        // negative.
        if (lastLoadTime == Long.MAX_VALUE) {
            lastLoadTime = 0
        }
        loadTimeout++
        if (loadTimeout == Long.MAX_VALUE) {
            loadTimeout = 0
        }
    }

    /**
     * Evict unbound ads from storeItems if the store exceeds the preload limit,
     * dynamically accounting for the number of active container slots.
     *
     * Each container needs one visible ad, so the limit grows with active containers.
     */
    fun enforceStoreLimit() {
        val activeContainers = containers.count { !it.released }
        // One slot beyond the active containers. Example: 3 active and a preload of 2 give maxSize
        // 4, so a store of 6 sheds 2 unbound ads.
        val slotCount = activeContainers + 1
        val configMax = Common.getNumberNativeAdsPreload().toInt()
        val maxSize = maxOf(slotCount, configMax)

        var totalItems = storeItems.values.sumOf { it.size }
        if (totalItems <= maxSize) return

        val excess = totalItems - maxSize
        var removed = 0
        val keysToRemove = ArrayList<String>()
        for ((key, list) in storeItems) {
            val iterator = list.iterator()
            // Eviction follows map and list order, not age or bind count.
            while (iterator.hasNext() && removed < excess) {
                val item = iterator.next()
                val hash = item.nativeAdmob?.hashCode() ?: 0
                // Bound ads are never evicted, so the store can stay above maxSize when many are
                // bound.
                if (!boundAds.containsKey(hash)) {
                    iterator.remove()
                    item.nativeAdmob?.let { safeDestroyAd(it) }
                    removed++
                }
            }
            // Empty keys are dropped so storeItems.isEmpty() means no ads at all.
            if (list.isEmpty()) keysToRemove.add(key)
        }
        for (key in keysToRemove) storeItems.remove(key)
        if (removed > 0) {
            Timber.d("enforceStoreLimit: evicted $removed ads for $adUnitId (maxSize=$maxSize containers=${containers.count { !it.released }})")
        }
    }

    fun findContainer(idView: Int): NativeAdmobContainer? {
        return containers.find { it.idView == idView }
    }

    /**
     * Pick an available ad, preferring less-reused ones.
     *
     * Candidates are ranked by bind count (ascending) then recency (newest first).
     * The hint ad ([preferAd]) is only used when no other candidate is available.
     */
    @Synchronized
    fun getNativeAdStoreItem(preferAd: NativeAd?): AdsStoreItem? {
        if (storeItems.isEmpty()) return null
        // Drop over-used / stale unbound ads before picking.
        removeExpiredAds()

        // -1 when no hint is given; items without an ad hash to 0.
        val preferHash = preferAd?.hashCode() ?: -1
        var hintItem: AdsStoreItem? = null
        val candidates = mutableListOf<AdsStoreItem>()
        for (list in storeItems.values) {
            for (item in list) {
                val hash = item.nativeAdmob?.hashCode() ?: 0
                if (hash in destroyedAds) continue
                if (boundAds.containsKey(hash)) continue
                // The hinted ad is held back and used only when nothing else is free, so the same
                // ad is not picked again while others exist.
                if (hash == preferHash) {
                    hintItem = item
                } else {
                    candidates.add(item)
                }
            }
        }
        // Prefer less-reused ads: sort by bind count asc, then by recency desc.
        val sorted = candidates.sortedWith(
            compareBy<AdsStoreItem> { bindCounts[it.nativeAdmob?.hashCode() ?: 0] ?: 0 }
                .thenByDescending { it.timeLoad }
        )
        // Example: bind counts A=0, B=1, C=0 with C loaded after A gives C.
        val chosen = sorted.firstOrNull() ?: hintItem
        if (chosen != null) {
            // Once used, the ad expires under the show-after rule instead of the one-hour unused
            // rule.
            chosen.isUsed = true
            val chosenHash = chosen.nativeAdmob?.hashCode() ?: 0
            val bindCount = bindCounts[chosenHash]
            val isHint = chosen == hintItem
            val total = countAvailableAds()
            Timber.d("getNativeAdStoreItem: id=$adUnitId hash=$chosenHash bindCount=$bindCount isExcludedFallback=$isHint total=$total bound=${boundAds.size} candidates=${candidates.size}")
        }
        return chosen
    }

    /** Count ads that are still available to bind (not destroyed, not over max bind count). */
    fun countAvailableAds(): Int {
        // Falls back to 2 when the config value is not positive or cannot be read.
        val maxBind = try {
            FirebaseRemoteConfig.getInstance().getLong("ads_native_max_bind_count").toInt().let { if (it > 0) it else 2 }
        } catch (_: Exception) { 2 }
        var count = 0
        for (list in storeItems.values) {
            for (item in list) {
                val hash = item.nativeAdmob?.hashCode() ?: 0
                // Unlike the picker, this counts bound ads too.
                if (hash !in destroyedAds && (bindCounts[hash] ?: 0) < maxBind) count++
            }
        }
        return count
    }

    /**
     * Remove ads from storeItems that should not be shown:
     * - Already destroyed, over-bind-count (rule: keep each ad bound < max times).
     * - Time-expired unused ads, or used ads older than the remote-config show-after time
     *   when no native ads are preloaded.
     *
     * Never removes a currently-bound ad.
     */
    @Synchronized
    fun removeExpiredAds() {
        val currentTimeMillis = System.currentTimeMillis()
        val setShowAfterTime = try {
            FirebaseRemoteConfig.getInstance().getLong("ads_admob_native_show_after_times")
        } catch (_: Exception) {
            CONFIG_MILLIS.toLong() // ~1 hour in ms
        }
        val maxBind = try {
            FirebaseRemoteConfig.getInstance().getLong("ads_native_max_bind_count").toInt().let { if (it > 0) it else 2 }
        } catch (_: Exception) { 2 }

        val keysToRemove = ArrayList<String>()
        for ((key, list) in storeItems) {
            val itemsToRemove = ArrayList<AdsStoreItem>()
            // Iterate over a snapshot copy of the list.
            for (item in list.toList()) {
                val hash = item.nativeAdmob?.hashCode() ?: 0
                // Never touch currently-bound ads
                if (boundAds.containsKey(hash)) continue
                // Already destroyed, so it is only dropped, with no second destroy().
                if (hash in destroyedAds) { itemsToRemove.add(item); continue }
                // Over-used ads → destroy & drop
                val binds = bindCounts[hash] ?: 0
                if (binds >= maxBind) {
                    Timber.d("removeExpiredAds: stale $hash bindCount=$binds >= max=$maxBind")
                    itemsToRemove.add(item)
                    item.nativeAdmob?.let { safeDestroyAd(it) }
                    continue
                }
                // abs() also expires ads whose load time is in the future. Example: loaded
                // 3,700,000 ms ago exceeds 3,600,000.
                if (!item.isUsed && abs(currentTimeMillis - item.timeLoad) > CONFIG_MILLIS) {
                    Timber.d("removeExpiredAds: time-expired unused ad loaded at ${item.timeLoad}")
                    itemsToRemove.add(item)
                    item.nativeAdmob?.let { safeDestroyAd(it) }
                } else if (Common.getNumberNativeAdsPreload() <= 0 &&
                    item.isUsed && abs(currentTimeMillis - item.timeLoad) > setShowAfterTime
                ) {
                    Timber.d("removeExpiredAds: time-expired used ad loaded at ${item.timeLoad}")
                    // This branch drops the ad from the store without calling destroy().
                    itemsToRemove.add(item)
                }
            }
            list.removeAll(itemsToRemove)
            if (list.isEmpty()) keysToRemove.add(key)
        }
        for (key in keysToRemove) storeItems.remove(key)
        // Prunes hashes of ads removed above.
        syncBindCounts()
    }

    // ========== RELEASE HELPERS ==========

    /**
     * Safely destroy an ad, ensuring destroy() is called exactly once per ad.
     * Uses [destroyedAds] to skip ads that were already destroyed.
     */
    fun safeDestroyAd(ad: NativeAd) {
        val adHash = ad.hashCode()
        // add() returns false for a hash already marked, so destroy() runs at most once per hash.
        if (destroyedAds.add(adHash)) {
            try {
                boundAds.remove(adHash)
                bindCounts.remove(adHash)
                ad.destroy()
                Timber.d("safeDestroyAd: destroyed $adHash for $adUnitId")
            } catch (e: Exception) {
                Timber.d("safeDestroyAd: error: ${e.message}")
            }
        }
    }

    /**
     * Configures this model with its id, ad unit and the list of ad unit ids.
     */
    @Synchronized
    fun configure(context: Context, idName: String, listId: ArrayList<String>?, unitAdmob: Int) {
        unitAdmob0 = unitAdmob
        adUnitId = idName
        if (!listId.isNullOrEmpty()) {
            updateIdList(listId)
        }
        // Without explicit ids, the prefix picks a shared list, otherwise a string-array resource
        // named after adId; a missing resource leaves the id list unchanged.
        if (listId.isNullOrEmpty()) {
            if (adUnitId.startsWith("native_inter_")) {
                updateIdList(NativeAdAdmob.preloadIds)
            } else if (adUnitId.startsWith("native_reward_")) {
                updateIdList(NativeAdAdmob.idList)
            } else {
                try {
                    val ids = context.resources.getStringArray(Utils.resIdByName(context, adUnitId, "array"))
                    updateIdList(ArrayList(ids.toMutableList()))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /** Release an ad from its container so other containers can bind it. */
    fun unbindAdFromContainer(ad: NativeAd?, containerId: Int) {
        if (ad == null) return
        val adHash = ad.hashCode()
        // Removes only if still mapped to this container, so a late unbind cannot free an ad now
        // bound elsewhere.
        boundAds.remove(adHash, containerId)
        Timber.d("unbindAdFromContainer: ad=$adHash freed from container=$containerId totalBound=${boundAds.size}")
    }

    companion object {
        /**
         * 3,600,000 ms is one hour.
         */
        private const val CONFIG_MILLIS = 3_600_000L
    }
}
