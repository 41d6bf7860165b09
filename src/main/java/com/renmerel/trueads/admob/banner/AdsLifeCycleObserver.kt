/*
 * Forwards lifecycle events to an optional Releasable. Each event's target state is logged, and a
 * transition whose target state is DESTROYED calls release() on it.
 */
package com.renmerel.trueads.admob.banner

import adscontrol.Releasable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.Logger

class AdsLifeCycleObserver : LifecycleEventObserver {
    /**
     * This stays null until an owner assigns it, and while it is null a DESTROYED event only logs.
     */
    var onDestroyCallback: Releasable? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        Logger.tree.info("onStateChanged AdsLifeCycleObserver ${event.targetState.name}")
        if (event.targetState == Lifecycle.State.DESTROYED) {
            onDestroyCallback?.release()
        } else if (event.targetState.isAtLeast(Lifecycle.State.RESUMED)) {
        } else if (event.targetState.isAtLeast(Lifecycle.State.STARTED)) {
        }
    }
}
