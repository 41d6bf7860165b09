/*
 * Stores the SDK key and test device ids from initialize, and initSdk later starts the AppLovin
 * SDK with them. initSdk uses a preset initConfiguration when one is set, otherwise builds one
 * from the stored key with the max mediation provider, so initialize must run first in that case.
 * adsInitialized turns true only when the SDK reports completion, just before the listener hears
 * of it.
 */
package com.jaldeza.trueads.applovin

import android.app.Application
import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration

/** AppLovin MAX's state in the ad library: whether ads are on, and the SDK's initialization. */
object ControlAdsMAX {
    @JvmField
    var adsEnabled = true
    var adsInitialized = false
    var initConfiguration: AppLovinSdkInitializationConfiguration? = null
    var sdkKey: String = ""
    var testDeviceIds: List<String?> = emptyList()

    fun initialize(application: Application, sdkKey: String, testDeviceIds: List<String?>) {
        this.sdkKey = sdkKey
        this.testDeviceIds = testDeviceIds
    }

    fun initSdk(context: Context, verboseLogging: Boolean, creativeDebugger: Boolean, listener: InitApplovinListener) {
        val sdk = AppLovinSdk.getInstance(context)
        sdk.settings.setVerboseLogging(verboseLogging)
        sdk.settings.setCreativeDebuggerEnabled(creativeDebugger)
        // Null entries are dropped from the test ids.
        val configuration = initConfiguration
            ?: AppLovinSdkInitializationConfiguration.builder(sdkKey, context).setMediationProvider("max")
                .setTestDeviceAdvertisingIds(testDeviceIds.filterNotNull()).build()
        sdk.initialize(configuration) {
            adsInitialized = true
            listener.onInitApplovinCompleted()
        }
    }
}
