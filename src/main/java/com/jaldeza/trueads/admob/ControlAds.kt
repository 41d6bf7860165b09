package com.jaldeza.trueads.admob

import android.app.Application
import android.content.Context
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentDebugSettings

/** AdMob's state in the ad library: whether ads are on, consent, and the SDK's initialization. */
object ControlAds {
    @JvmField
    var adsEnabled = true

    @JvmField
    var isInitialized = false
    var admobInitialized = false
    var consentManager: AdsConsentManager? = null
    var consentGathering = false
    var consentRequested = false
    var consentFlowEnabled = false
    var internetCallbackRegistered = false
    var debugSettings: ConsentDebugSettings? = null
    var delayEnabled = false
    var delayMillis = 0L
    var testDeviceIds: List<String> = emptyList()

    fun initialize(application: Application, testDeviceIds: List<String>) {
        this.testDeviceIds = testDeviceIds
    }

    /** Without the consent flow ads may be requested; with it, as the consent information says. */
    fun canRequestAds(): Boolean {
        if (!consentFlowEnabled) return true
        return consentManager?.consentInformation?.canRequestAds() ?: false
    }

    fun isAdsEnabled(): Boolean = adsEnabled

    fun initMobileAds(context: Context) {
        if (admobInitialized) return
        MobileAds.initialize(context)
        admobInitialized = true
        isInitialized = true
    }
}
