/*
 * Forwards a lifecycle's DESTROYED state to a banner model's onDestroyed, and only logs every
 * other state.
 */
package com.jaldeza.trueads.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import timber.log.Timber

class AdsLifeCycleObserver(listener: AdsLifeCycleListener?) : LifecycleEventObserver {

    val bannerAdsModel: BaseBannerAdsModel?

    init {
        // The listener must be null or a BaseBannerAdsModel, otherwise this cast throws
        // ClassCastException.
        bannerAdsModel = listener as BaseBannerAdsModel?
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Timber.d("onStateChanged AdsLifeCycleObserver ${event.targetState.name}")
        val state = event.targetState
        if (state == Lifecycle.State.DESTROYED) {
            (bannerAdsModel as AdsLifeCycleListener?)?.onDestroyed()
            return
        } else if (state.isAtLeast(Lifecycle.State.RESUMED)) {
        } else if (state.isAtLeast(Lifecycle.State.STARTED)) {
        }
    }
}
