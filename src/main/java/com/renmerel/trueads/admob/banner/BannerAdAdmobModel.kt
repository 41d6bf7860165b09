/*
 * Drops a banner's stored state when release() is called. Provided autoRelease is set,
 * destroyBannerAdAdmob walks the shared BannerModelStore collections. It removes every banner
 * model whose bannerId matches this model's bannerId, and for each removed model it also removes
 * every loaded-unit entry keyed by that model's unitId. onStateChanged only logs.
 */
package com.renmerel.trueads.admob.banner

import adscontrol.Releasable
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import bannerads.BannerModelStore
import logging.Logger

class BannerAdAdmobModel : LifecycleEventObserver, Releasable {
    val bannerId = ""
    val unitId = ""
    val autoRelease = true

    init {
        // Points a new observer's destroy callback at this model, so a DESTROYED event seen by
        // that observer would call release().
        AdsLifeCycleObserver().onDestroyCallback = this
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.tree.info("onStateChanged ${event.targetState.name}")
    }

    override fun release () {
        val bannerIdValue = bannerId
        Logger.tree.info("onActivityDestroyed $autoRelease")
        if (autoRelease) {
            Log.d("BannerAdAdmob", "release banner mIdsBannerAd : $bannerIdValue hashCodeContext : null context : null")
            destroyBannerAdAdmob(bannerIdValue)
        }
    }

    private fun destroyBannerAdAdmob(bannerId: String) {
        Log.d("BannerAdAdmobModel", "destroy banner: $bannerId context : null")
        val bannerModelArray = BannerModelStore.bannerModelMapArray
        // Removal goes through the iterator, so the loop keeps walking the same collection it is
        // editing.
        val iterator = bannerModelArray.iterator()
        while (iterator.hasNext()) {
            val bannerModel = iterator.next()
            // The scan does not stop at the first match, so every model with the same bannerId is
            // removed, and each removal clears that model's unit entries.
            if (bannerModel.bannerId == bannerId) {
                iterator.remove()
                val idUnit = bannerModel.unitId
                val mapUnitIdLoaded = BannerModelStore.mapUnitIdLoaded
                // mapUnitIdLoaded is walked entry by entry, and every entry whose key equals the
                // removed model's unitId is dropped through the iterator.
                val iteratorRequest = mapUnitIdLoaded.iterator()
                while (iteratorRequest.hasNext()) {
                    val currentRequest = iteratorRequest.next()
                    val idUnitCurrent = currentRequest.key
                    if (idUnitCurrent == idUnit) iteratorRequest.remove()
                }
                Log.d("BannerAdAdmob", "remove last time request mapUnitIdLoaded size ${mapUnitIdLoaded.size}")
            }
        }
        Log.d("BannerAdAdmob", "removeBannerModel bannerModelArray size ${bannerModelArray.size}")
    }

}
