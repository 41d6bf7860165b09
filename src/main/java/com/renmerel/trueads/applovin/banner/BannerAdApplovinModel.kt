/*
 * Observes a lifecycle and only logs the target state of each event it gets, for example STARTED
 * after ON_START.
 */
package com.renmerel.trueads.applovin.banner

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import logging.AppLogger

class BannerAdApplovinModel : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppLogger.instance.log("onStateChanged ${event.targetState.name}")
    }
}
