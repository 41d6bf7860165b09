/*
 * Callback a holder implements to be told its lifecycle was destroyed.
 */
package com.jaldeza.trueads.common

interface AdsLifeCycleListener {
    fun onDestroyed()
}
