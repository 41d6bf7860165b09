/*
 * Logs the target state of each lifecycle event it receives. The STARTED, RESUMED and DESTROYED
 * branches are empty, so no state leads to further work.
 */
package com.renmerel.trueads.applovin.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.AppLogger

class AdsLifeCycleObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppLogger.instance.log("onStateChanged ${event.targetState.name}")
        when (event.targetState) {
            Lifecycle.State.STARTED -> {
            }

            Lifecycle.State.RESUMED -> {
            }

            Lifecycle.State.DESTROYED -> {
            }

            else -> {}
        }
    }
}
