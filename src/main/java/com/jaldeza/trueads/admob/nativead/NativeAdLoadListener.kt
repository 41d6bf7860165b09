package com.jaldeza.trueads.admob.nativead

import com.jaldeza.trueads.common.model.AdsStoreItem
import com.google.android.gms.ads.nativead.NativeAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import timber.log.Timber

class NativeAdLoadListener (val model: NativeAdmobModel,
                            val preload: Boolean,
                            val wave: Int,
                            val idsKey: String?,
                            val remoteConfig: FirebaseRemoteConfig
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        val model = model
        val preloaded = preload
        val currentWave = wave
        val idsKey = idsKey
        val remoteConfig = remoteConfig

        // The duplicate scan and the insert run under the model lock, so two loads for the same
        // model cannot both store one ad.
        synchronized(model) {
            // With a null idsKey the ad is not stored, but waiting containers are still offered
            // stored ads below.
            if (idsKey != null) {
                // Check if this NativeAd is already stored under any key
                var alreadyStored = false
                // Every key's queue is searched, so an ad already stored under another key is not
                // added again.
                for (queue in model.storeItems.values) {
                    for (entry in queue) {
                        if (entry.nativeAdmob == ad) {
                            alreadyStored = true
                            break
                        }
                    }
                    if (alreadyStored) break
                }
                if (!alreadyStored) {
                    val item = AdsStoreItem()
                    item.idsLoaded = idsKey
                    item.nativeAdmob = ad
                    item.timeLoad = System.currentTimeMillis()
                    model.storeItems.getOrPut(idsKey) { ArrayList() }.add(item)
                    // putIfAbsent keeps any bind count already recorded for this ad's hash.
                    model.bindCounts.putIfAbsent(ad.hashCode(), 0)
                    model.enforceStoreLimit()
                }
            }
        }
        model.loadStartTime = 0L

        val intervalTime =
            remoteConfig.getLong("ads_admob_native_show_after_times")
        val currentTime = System.currentTimeMillis()

        // With no containers yet, a preloaded ad stays in the store for later use.
        if (preloaded && model.containers.isEmpty()) {
            Timber.Forest.d(
                "NativeAdPool: Preloaded ad stored for " + model.adPlacement + " wave=" + currentWave + ", no containers yet"
            )
            return
        }

        // Attached containers that have no ad yet or may take a new one
        val candidates = model.containers.filter { container ->
            if (container.released || container.parentLayout == null) return@filter false
            if (container.nativeAd != null) {
                val state = container.adState
                // A container already showing an ad is a candidate only in adState 1 or 2, or when
                // refreshMode is 3.
                if (state != 1 && state != 2 && model.refreshMode != 3) return@filter false
            }
            true
        }.sortedWith(
            compareByDescending<NativeAdmobContainer> { it.nativeAd == null }
                .thenByDescending { it.isMediaView }
                .thenBy { it.adState }
        )

        if (candidates.isEmpty()) {
            Timber.Forest.d("NativeAdPool: notifyContainersNewAdAvailable: no containers need ad for " + model.adPlacement)
            return
        }
        Timber.Forest.d(
            "NativeAdPool: notifyContainersNewAdAvailable: " + candidates.size + " containers need ad for " + model.adPlacement
        )
        // Candidates come in this order: empty containers first, then media views, then the lowest
        // adState.
        for (container in candidates) {
            val currentAd = container.nativeAd
            // The loop stops at the first container with no ad available, and later candidates
            // keep what they have.
            val item = model.nextAdFor(currentAd) ?: break
            // The old ad is released only when a different ad replaces it.
            if (currentAd != null && currentAd != item.nativeAdmob) {
                model.releaseAd(currentAd, container.containerKey)
            }
            NativeAdAdmob.bindAdToContainer(NativeAdAdmob.contextRef?.get(), model, container, item)
        }
    }
}
