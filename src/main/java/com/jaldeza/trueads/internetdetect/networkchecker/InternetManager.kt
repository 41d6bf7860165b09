/*
 * Tracks device connectivity as a ConnectivityManager network callback and publishes a connected
 * flag through the shared NetworkLiveData. onAvailable records each network in networks, and
 * before Android O it also marks the state connected. onCapabilitiesChanged recomputes connected
 * from the reported capabilities and posts only when the value differs from lastConnected. onLost
 * removes the network and forces a disconnected post once no tracked networks remain. The
 * constructor posts an initial disconnected state, so observers have a value before any callback
 * arrives.
 */
package com.jaldeza.trueads.internetdetect.networkchecker

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log

class InternetManager(context: Context) : ConnectivityManager.NetworkCallback() {
    /**
     * Networks reported by onAvailable and not yet lost; a network reported twice is stored twice,
     * and onLost removes every copy equal to it.
     */
    @JvmField
    val networks: ArrayList<Network>
    val connectivityManager: ConnectivityManager
    private val wifiManager: WifiManager
    private val liveData: NetworkLiveData
    /**
     * Set by onLosing; onLost clears it only when the very same Network object (compared with ===)
     * is lost.
     */
    private var losingNetwork: Network?
    private var currentNetwork: Network?
    private var connected: Boolean
    /**
     * Last value posted from onCapabilitiesChanged, so repeated capability updates that leave the
     * state unchanged post nothing.
     */
    private var lastConnected: Boolean
    /**
     * Starts false and is never changed inside this class.
     */
    var initialized: Boolean


    init {
        val applicationContext = context.applicationContext
        connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // WifiManager is taken from the application context, so it does not hold on to the
        // passed-in context, which may be an Activity.
        wifiManager =
            applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        networks = ArrayList()
        connected = false
        lastConnected = false
        initialized = false
        losingNetwork = null
        currentNetwork = null
        liveData = NetworkLiveData.getInstance()
        publishState()
    }

    /**
     * Wraps the current connected flag in a new NetworkState and posts it; postValue delivers to
     * observers on the main thread even when called from the callback thread, and several posts
     * made before the main thread runs collapse into the last one.
     */
    private fun publishState() {
        val state = NetworkState()
        state.connected = connected
        liveData.postValue(state)
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        //Add network on list
        networks.add(network)

        //Below Android O, treat the network as connected right away
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // On O and later nothing is posted here, and connected is left to
            // onCapabilitiesChanged; lastConnected is not updated, so a later validated
            // capabilities change posts true again.
            connected = true
            val nc =
                connectivityManager.getNetworkCapabilities(network)
            if (nc != null) {
                if (!nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                }
                try {
                    wifiManager.connectionInfo.rssi
                } catch (e: Exception) {
                }
            }
            publishState()
        }
        // currentNetwork follows the most recent onAvailable, even while older networks remain in
        // the list.
        this.currentNetwork = network
        Log.d(
            TAG, """Method OnAvailable:${networks.size}
AvailableNetwork:${this.currentNetwork}
Is connected:$connected"""
        )
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        super.onBlockedStatusChanged(network, blocked)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        val sdk = Build.VERSION.SDK_INT
        // Both capabilities are required, so a network that offers internet but has not passed
        // validation, such as one behind a captive portal, counts as disconnected.
        connected =
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_VALIDATED
            )
        if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {

            //Wi-Fi signal strength, read from the wifi manager below Android Q
            if (sdk >= Build.VERSION_CODES.Q) {
                networkCapabilities.signalStrength
            } else {
                try {
                    wifiManager.connectionInfo.rssi
                } catch (e: Exception) {
                }
            }
        }

        networkCapabilities.linkDownstreamBandwidthKbps
        networkCapabilities.linkUpstreamBandwidthKbps
        // Example: two updates that both report validated post true once and then nothing; the
        // value reflects whichever network's capabilities arrived last.
        if (lastConnected != connected) {
            publishState()
            lastConnected = connected
        }
        Log.d(
            TAG,
            """
 Method onCapabilitiesChanged:
 IsConnected:$connected
 Network capabilities:$networkCapabilities
            """.trimIndent()
        )
    }

    override fun onLinkPropertiesChanged(network: Network, lp: LinkProperties) {
        super.onLinkPropertiesChanged(network, lp)
        val cellularCapabilities = connectivityManager.getNetworkCapabilities(network)
        if (cellularCapabilities != null) {
            if (cellularCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.d(TAG, "Link cellular properties: $lp")
            }
        }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        losingNetwork = network
        Log.d(
            TAG, """
    Method OnLosing
    Losing network$network
    """.trimIndent()
        )
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        if (network === losingNetwork) {
            losingNetwork = null
        }
        val size = networks.size
        if (size > 0) {
            val it = networks.iterator()
            while (it.hasNext()) {
                val n = it.next()
                if (n == network) {
                    it.remove()
                }
            }
            Log.d(
                TAG,
                "Method on lost " +
                        "removed" +
                        networks.size +
                        network +
                        " " +
                        Thread.currentThread().name
            )
        }
        // Only an empty list forces the disconnected state, so losing Wi-Fi while cellular stays
        // tracked posts nothing here; resetting lastConnected makes the next validated update post
        // again.
        if (networks.size == 0) {
            connected = false
            lastConnected = false
            currentNetwork = null
            publishState()
        }
        Log.d(
            TAG, """
Method onLost:
isConnected:$connected
Alive networks:$networks
""".trimIndent()
        )
    }

    override fun onUnavailable() {
        super.onUnavailable()
        Log.d(TAG, "onUnavailable is triggered")
        // Empties the list without posting any state.
        if (networks.size != 0) {
            networks.clear()
        }
    }

    companion object {
        private const val TAG = "InternetManager"
        var instance: InternetManager? = null
        /**
         * Creates the shared instance on the first call; later calls ignore their context and
         * return the same object.
         */
        fun getInstance(context: Context): InternetManager? {
            if (instance == null) instance = InternetManager(context)
            return instance
        }
    }
}
