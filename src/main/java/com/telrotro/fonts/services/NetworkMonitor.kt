/*
 * Watches connectivity and reports true or false to onNetworkStateChanged on the main thread.
 * Repeated states are dropped through lastConnected. Callers call register(), which resets
 * lastConnected so the next evaluated state is always reported. The shared callback field is then
 * driven by the system through onAvailable, onCapabilitiesChanged and onLost.
 */
package com.telrotro.fonts.services

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

class NetworkMonitor(
    context: Context,
    private val onNetworkStateChanged: (Boolean) -> Unit
) {
    @JvmField
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * lastConnected is null again on each new register, so the first evaluated state is always delivered.
     */
    private var lastConnected: Boolean? = null

    @JvmField
    val callback = object : ConnectivityManager.NetworkCallback() {
        private fun updateConnectionState(network: Network) {
            // When capabilities are null, the update is skipped and the last state stands.
            val caps = connectivityManager.getNetworkCapabilities(network) ?: return
            val hasInternet = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val validated = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // Both flags are required. A network with INTERNET but no VALIDATED, such as one not
            // yet validated, reports false.
            val connected = hasInternet && validated

            // If onAvailable and onCapabilitiesChanged both compute true, only the first call
            // delivers.
            if (connected != lastConnected) {
                lastConnected = connected
                // Each delivery launches in a new Main scope, so the listener runs on the main
                // thread whatever thread the system uses.
                CoroutineScope(Dispatchers.Main).launch {
                    onNetworkStateChanged(connected)
                }
            }
        }

        override fun onAvailable(network: Network) {
            updateConnectionState(network)
        }

        override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
            updateConnectionState(network)
        }

        override fun onLost(network: Network) {
            // Loss always delivers false, even when false was already reported; it is not
            // deduplicated.
            lastConnected = false
            CoroutineScope(Dispatchers.Main).launch {
                onNetworkStateChanged(false)
            }
        }
    }

    fun register() {
        // The old value is kept so that a failed registration leaves the dedup state unchanged.
        val previous = lastConnected
        lastConnected = null
        try {
            // From API 24 the callback follows the system default network. Below that, it fires
            // for any network with INTERNET, so updates may come from several networks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                connectivityManager.registerDefaultNetworkCallback(callback)
            } else {
                val request = NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                    .build()
                connectivityManager.registerNetworkCallback(request, callback)
            }
        } catch (e: Exception) {
            // A callback that is still registered keeps the state it has delivered.
            lastConnected = previous
            Timber.d(e)
        }
    }
}
