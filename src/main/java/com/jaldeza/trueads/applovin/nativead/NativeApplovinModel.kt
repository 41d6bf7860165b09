/*
 * Keeps a pool of loaded AppLovin native ads for one placement and hands them to view containers.
 * Containers register through addContainer, which releases older containers with the same view id
 * and hooks the new one to its parent's lifecycle and attach events. Loaded ads sit in storeItems
 * grouped by key, and getNativeAdStoreItem first prunes the store with destroyUnboundAdsInStore
 * and then picks an unbound ad. Ads are tracked by hashCode across boundHashes, bindCounts and
 * destroyedHashes, and safeDestroyAd is the one place that marks an ad destroyed, clears its
 * counters and destroys it.
 */
package com.jaldeza.trueads.applovin.nativead

import android.content.Context
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.jaldeza.trueads.common.BaseNativeAdsModel
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.model.AdsStoreItem
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.android.ads.nativetemplates.TemplateViewApplovin
import com.google.android.ads.nativetemplates.Utils
import timber.log.Timber
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

class NativeApplovinModel : BaseNativeAdsModel() {

    /**
     * Danh sách ads đã load, nhóm theo key
     */
    val storeItems = ConcurrentHashMap<String, MutableList<AdsStoreItem>>()

    /**
     * Copy-on-write list, so iterating it in filter or firstOrNull is not disturbed by concurrent
     * adds and removals.
     */
    val containers = CopyOnWriteArrayList<NativeApplovinContainer>()

    /** hashes của các ad đã bind — không hiện lại */
    val boundHashes = ConcurrentHashMap<Int, Int>() // adHash -> slotIndex
    
    /** Đếm số lần bind cho mỗi ad */
    val bindCounts = ConcurrentHashMap<Int, Int>() // adHash -> bind count
    
    /** hashes của ad đã destroy — không destroy lại */
    val destroyedHashes = Collections.newSetFromMap(ConcurrentHashMap<Int, Boolean>())

    /**
     * safeDestroyAd destroys ads through this loader; when it is null the ad is still marked
     * destroyed but no destroy call is made.
     */
    var nativeAdLoader: MaxNativeAdLoader? = null

    /** Đăng ký container vào model, release container cũ nếu cần */
    fun addContainer(container: NativeApplovinContainer) {
        // An existing container with the same idView, or one already released, is released and
        // dropped, so only one live container per view id remains.
        val toRelease = containers.filter { it.idView == container.idView || it.released }
        toRelease.forEach { it.release() }
        containers.removeAll(toRelease.toSet())
        
        container.model = this
        container.parentLayout?.also { parent ->
            if (parent is TemplateViewApplovin) {
                parent.showShimmer()
            }
            // Dùng AndroidX ViewTreeLifecycleOwner
            val ownerLifecycle = parent.findViewTreeLifecycleOwner()?.lifecycle
            // With no lifecycle owner up the view tree, only the attach-state listener is
            // registered.
            ownerLifecycle?.addObserver(container)
            parent.addOnAttachStateChangeListener(container.attachStateListener)
        }
        // A null tag is stored as an empty string, and each tag is added to idList2 at most once.
        if (!idList2.contains(container.getTagString().orEmpty())) {
            idList2.add(container.getTagString().orEmpty())
        }
        containers.add(container)
    }

    /** Kiểm tra có thể load thêm ads hay không: số ad còn dùng được phải < [NativeApplovinPool.getTargetAdCount] */
    fun canLoadMoreAds(): Boolean {
        // An empty store always allows another load.
        if (storeItems.isNotEmpty()) {
            val adsCount = synchronized(this) {
                // A missing, zero or negative remote value, or a failed read, falls back to a max
                // bind count of 2.
                val maxBindCount = try {
                    val count = Common.getRemoteLong("ads_native_max_bind_count").toInt()
                    if (count > 0) count else 2
                } catch (_: Exception) {
                    2
                }
                // An ad counts as usable when it is not destroyed and its bind count is below the
                // max; with max 2 and counts 0, 1 and 2, only two ads count.
                storeItems.values.sumOf { list ->
                    list.count { item ->
                        val itemHash = item.nativeMax?.hashCode() ?: 0
                        !destroyedHashes.contains(itemHash) &&
                        (bindCounts[itemHash] ?: 0) < maxBindCount
                    }
                }
            }
            if (adsCount >= NativeApplovinPool.getTargetAdCount(adPlacement, this)) {
                return false
            }
        }
        return true
    }

    /**
     * Both counters wrap to 0 once they reach Long.MAX_VALUE instead of overflowing.
     */
    fun incrementCounters() {
        lastLoadTime++
        if (lastLoadTime == Long.MAX_VALUE) lastLoadTime = 0
        loadTimeout++
        if (loadTimeout == Long.MAX_VALUE) loadTimeout = 0
    }

    /**
     * Lấy ad chưa bind từ storeItems, ưu tiên bindCount thấp nhất rồi ad load mới nhất; nếu không có thì dùng lại notThisAd
     */
    @Synchronized
    fun getNativeAdStoreItem(notThisAd: MaxAd?): AdsStoreItem? {
        if (storeItems.isEmpty()) return null
        
        // Pruning runs first, so expired or over-bound ads are never returned.
        destroyUnboundAdsInStore()
        
        // A null notThisAd gives -1, so nothing is set aside unless an ad's hash happens to equal
        // -1.
        val excludeHash = notThisAd?.hashCode() ?: -1
        var excludedCandidate: AdsStoreItem? = null
        
        // Lấy tất cả ad chưa bind, excluded notThisAd lại để fallback
        val candidates = mutableListOf<AdsStoreItem>()
        for ((_, list) in storeItems) {
            for (item in list) {
                val itemHash = item.nativeMax?.hashCode() ?: 0
                if (destroyedHashes.contains(itemHash)) continue
                if (boundHashes.containsKey(itemHash)) continue
                // The excluded ad is kept only as a fallback; if several items share its hash, the
                // last one seen wins.
                if (itemHash == excludeHash) {
                    excludedCandidate = item
                } else {
                    candidates.add(item)
                }
            }
        }
        
        // Sorts by ascending bind count, then by newest timeLoad; A (count 0, loaded 100), B
        // (count 0, loaded 200) and C (count 1) sort as B, A, C.
        val sorted = candidates.sortedWith(Comparator { a, b ->
            val hashA = a.nativeMax?.hashCode() ?: 0
            val hashB = b.nativeMax?.hashCode() ?: 0
            val bindA = bindCounts[hashA] ?: 0
            val bindB = bindCounts[hashB] ?: 0
            // Ưu tiên bindCount thấp nhất
            bindA.compareTo(bindB).takeIf { it != 0 } ?: b.timeLoad.compareTo(a.timeLoad)
        })
        
        // Nếu tìm được ad clean -> dùng. Nếu không, fallback về excludedCandidate
        val result = sorted.firstOrNull() ?: excludedCandidate
        if (result != null) {
            // Marking the ad used exempts it from the one-hour unused expiry; boundHashes and
            // bindCounts are not changed here.
            result.isUsed = true
            val hash = result.nativeMax?.hashCode()
            val count = bindCounts[result.nativeMax?.hashCode() ?: 0]
            Timber.d("getNativeAdStoreItem: id=$adPlacement hash=$hash bindCount=$count candidates=${sorted.size}")
        }
        return result
    }

    private data class UnboundAd(val key: String, val item: AdsStoreItem, val adHash: Int, val bindCount: Int)

    @Synchronized
    fun destroyUnboundAdsInStore() {
        val now = System.currentTimeMillis()
        /**
         * Only a failed read falls back to one hour; any value that is read, even zero, is used as
         * is.
         */
        val delayInMillis = try {
            Common.getRemoteLong("ads_admob_native_show_after_times")
        } catch (_: Exception) { 60L * 60L * 1000L }
        
        val maxBindCount = try {
            val count = Common.getRemoteLong("ads_native_max_bind_count").toInt()
            if (count > 0) count else 2
        } catch (_: Exception) {
            2
        }
        
        val keysToRemove = mutableListOf<String>()
        
        for ((key, list) in storeItems) {
            val toRemove = mutableListOf<AdsStoreItem>()

            // Iterates over a copy so that removals after the loop do not disturb it.
            for (item in list.toMutableList()) {
                val adHash = item.nativeMax?.hashCode() ?: 0
                
                // Bỏ qua ad đang bind
                if (boundHashes.containsKey(adHash)) continue
                // Already destroyed ads are dropped from the list without being destroyed again.
                if (destroyedHashes.contains(adHash)) {
                    toRemove.add(item)
                    continue
                }
                
                val bindCount = bindCounts[adHash] ?: 0
                
                // An ad that has reached the max bind count is dropped and destroyed.
                if (bindCount >= maxBindCount) {
                    toRemove.add(item)
                    item.nativeMax?.let { safeDestroyAd(it) }
                    continue
                }
                
                // Unused ads older than 3600000 ms are dropped and destroyed; abs also catches a
                // load time that lies in the future.
                if (!item.isUsed && abs(now - item.timeLoad) > 3600000) {
                    // Ad chưa dùng và đã load quá 1 giờ
                    toRemove.add(item)
                    item.nativeMax?.let { safeDestroyAd(it) }
                    continue
                }
                
                // When preloading is off, used ads older than delayInMillis leave the store but
                // are not destroyed.
                if (Common.getNumberNativeAdsPreload() <= 0 && item.isUsed) {
                    if (abs(now - item.timeLoad) > delayInMillis) {
                        toRemove.add(item)
                    }
                }
            }
            
            list.removeAll(toRemove.toSet())
            if (list.isEmpty()) keysToRemove.add(key)
        }
        
        keysToRemove.forEach { storeItems.remove(it) }
        
        // Cleanup destroyedHashes khi reset
        if (storeItems.isEmpty() && boundHashes.isEmpty()) {
            destroyedHashes.clear()
            bindCounts.clear()
        }
    }

    fun safeDestroyAd(ad: MaxAd) {
        val adHash = ad.hashCode()
        // Set.add returns false for a hash already present, so repeated calls do nothing.
        if (!destroyedHashes.add(adHash)) return // Đã destroy rồi
        
        try {
            boundHashes.remove(adHash)
            bindCounts.remove(adHash)
            val identityHash = System.identityHashCode(ad)
            // Impression tracking is keyed by identity hash, not by the hashCode used in the other
            // maps.
            ImpressionTrackerApplovin.entries.remove(identityHash)
            ImpressionTrackerApplovin.firedKeys.remove(identityHash)
            nativeAdLoader?.destroy(ad)
            Timber.d("safeDestroyAd: destroyed $adHash for $adPlacement")
        } catch (e: Exception) {
            Timber.e("safeDestroyAd error: ${e.message}")
        }
    }

    fun loadAdUnitIds(context: Context, id: String, listIds: ArrayList<String>?, loadRule: Int) {
        adPlacement = id
        this.loadRule = loadRule

        // A non-null list is applied, and a non-empty one ends the lookup; an empty list is
        // applied but then replaced by the prefix lists or the resource.
        if (listIds != null) {
            updateIdList(listIds)
        }

        if (listIds != null && listIds.isNotEmpty()) return
        if (id.startsWith("native_inter_")) {
            updateIdList(NativeAdApplovin.pendingAdIds)
            return
        } else if (id.startsWith("native_reward_")) {
            updateIdList(NativeAdApplovin.pendingAdTags)
            return
        }

        try {
            // The id names a string-array resource; if the lookup fails, the error is printed and
            // the id list stays as it was.
            val valueRs = context.resources.getStringArray(Utils.resIdByName(context, id, "array"))
            val ids = ArrayList<String>().apply { addAll(valueRs) }
            updateIdList(ids)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun findContainerById(viewId: Int): NativeApplovinContainer? = containers.firstOrNull { it.idView == viewId }

    fun unbindAd(ad: MaxAd?, slotIndex: Int) {
        ad ?: return
        val adHash = ad.hashCode()
        // Two-argument remove deletes the entry only if it still maps to slotIndex, so a stale
        // unbind does not clear a newer binding.
        boundHashes.remove(adHash, slotIndex)
    }

    companion object
}
