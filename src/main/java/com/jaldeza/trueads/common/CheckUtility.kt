/*
 * Registers the shared InternetManager for network callbacks and checks whether Google Play
 * services can be used.
 */
package com.jaldeza.trueads.common

import android.content.Context
import android.net.NetworkRequest
import com.jaldeza.trueads.internetdetect.networkchecker.InternetManager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object CheckUtility {
    fun registerInternetCallback(context: Context) {
        // Reuses the singleton or creates and stores a new one. The initialized flag makes repeat
        // calls register the callback only once.
        var instance = InternetManager.instance
        if (instance == null) {
            instance = InternetManager(context)
        }
        InternetManager.instance = instance
        if (!instance.initialized) {
            val networkRequest = NetworkRequest.Builder().build()
            instance.connectivityManager.registerNetworkCallback(
                networkRequest,
                instance
            )
            instance.initialized = true
        }
    }

    /**
     * A null context and any exception from the check both give false; only
     * ConnectionResult.SUCCESS gives true.
     */
    fun isGooglePlayAvailable(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        try {
            return GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context.applicationContext) == ConnectionResult.SUCCESS
        } catch (e: Exception) {
        }
        return false
    }
}
