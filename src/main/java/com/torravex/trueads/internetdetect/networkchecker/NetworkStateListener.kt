/*
 * Callback contract through which network state changes reach one handler.
 */
package com.torravex.trueads.internetdetect.networkchecker

interface NetworkStateListener {
    fun onNetworkStateChanged(networkState: NetworkState)
}
