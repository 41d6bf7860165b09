/*
 * Sets up the AdMob and AppLovin MAX wrappers, resolves user consent through Google's User
 * Messaging Platform, and reports readiness to the optional InitMultiAdsListener. Unless a consent
 * request is already running, each call ends in consentChangeListener.onConsentChange. It is
 * called directly with true when ads can already be requested, or from the gathering callback once
 * the info request or form finishes. That listener posts listener callbacks on the main dispatcher
 * according to configAllAds and loads interstitials. It then passes consent to AppLovin and starts
 * its SDK, whose completion may send more callbacks. Flags shared in ControlAds and
 * MultiAdsControl stop repeated registration and overlapping consent requests.
 */
package com.jaldeza.trueads.multiads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.jaldeza.trueads.admob.AdsConsentManager
import com.jaldeza.trueads.admob.ConsentChangeListener
import com.jaldeza.trueads.admob.ControlAds
import com.jaldeza.trueads.applovin.ControlAdsMAX
import com.jaldeza.trueads.applovin.InitApplovinListener
import com.jaldeza.trueads.common.CheckUtility
import com.jaldeza.trueads.common.Common
import com.jaldeza.trueads.common.RemoteConfigControl
import com.applovin.sdk.AppLovinPrivacySettings
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

internal fun initAdsWithConsent(
    application: Application,
    applovinSdkKey: String,
    activity: Activity,
    openAdsNetwork: String,
    configAllAds: Long,
    listener: InitMultiAdsListener?
) {
    val testDeviceIDs: List<String> =
        Common.getTestDeviceIds(application)
    ControlAds.initialize(
        application,
        testDeviceIDs
    )
    // AppLovin gets its own fixed one-entry test device list, separate from the AdMob list read
    // from Common above.
    val testDeviceIDs2: MutableList<String?> =
        ArrayList<String?>()
    testDeviceIDs2.add("f65f4f8d-ac3f-426d-9174-15bfc1c2ac32")
    val immutableTestDeviceIDs: List<String?> =
        testDeviceIDs2.toList()
    ControlAdsMAX.initialize(
        application,
        applovinSdkKey,
        immutableTestDeviceIDs
    )

    val consentChangeListener: ConsentChangeListener =
        object : ConsentChangeListener {
            override fun onConsentChange(hasConsent: Boolean) {
                // The open-ads network is read once per consent change, and both the main-thread
                // block and the AppLovin completion below use this value.
                val networkOpenAds: String? =
                    Common.getAdsNetwork("open", "open", null, true)

                // This is set before any coroutine runs, so adsInitialized is already true while
                // the listener callbacks are still pending.
                MultiAdsControl.adsInitialized = true
                MultiAdsControl.scope.launch(Dispatchers.Main) {
                    val thread = Thread.currentThread().name
                    Log.d(
                        "onConsentChange",
                        "configAllAds=$configAllAds networkOpenAds=$networkOpenAds thread=$thread"
                    )
                    // For 0 with "admob", onInitComplete fires here and onInitResult comes later
                    // from the AppLovin completion. For 1, both fire here with false. For 3 and 5,
                    // only onInitResult(true) fires. For 2 or any other value, nothing fires here.
                    if (configAllAds == 0L) {
                        if (networkOpenAds == "admob") {
                            listener?.onInitComplete()
                        }
                    } else if (configAllAds == 1L) {
                        listener?.onInitComplete()
                        listener?.onInitResult(false)
                    } else if (configAllAds == 5L) {
                        listener?.onInitResult(true)
                    } else if (configAllAds == 3L) {
                        listener?.onInitResult(true)
                    }
                    // The application is held weakly. If it has been collected, interstitial
                    // loading is skipped without error.
                    val context: Context? = MultiAdsControl.applicationRef?.get()
                    if (context != null) {
                        MultiAdsControl.loadInterstitialAds(context)
                    }
                }

                // Consent is passed to AppLovin before its SDK start is launched below, so
                // initialization uses the current choice.
                AppLovinPrivacySettings.setHasUserConsent(hasConsent, application)
                val context: Context? = MultiAdsControl.applicationRef?.get()
                if (context != null) {
                    MultiAdsControl.scope.launch {
                        // Build the AppLovin init configuration only once
                        if (ControlAdsMAX.initConfiguration == null) {
                            ControlAdsMAX.initConfiguration =
                                AppLovinSdkInitializationConfiguration.builder(applovinSdkKey, context)
                                    .setMediationProvider("max")
                                    .build()
                        }
                        ControlAdsMAX.initSdk(
                            context,
                            false,
                            false,
                            object : InitApplovinListener {
                                override fun onInitApplovinCompleted() {
                                    MultiAdsControl.scope.launch(Dispatchers.Main) {
                                        Timber.d("onInitApplovinCompleted networkOpenAds=$networkOpenAds")
                                        // For 2, completion and result(false) wait for AppLovin.
                                        // For 0, "applovin" gives onInitComplete plus
                                        // result(false), and "admob" gives only result(false)
                                        // because completion was already sent above. Null or any
                                        // other network gives result(true).
                                        if (configAllAds == 2L) {
                                            listener?.onInitComplete()
                                            listener?.onInitResult(false)
                                        } else if (configAllAds == 0L) {

                                            val useAdjustSdk =
                                                networkOpenAds != "admob" && networkOpenAds != "applovin"
                                            if (networkOpenAds == "applovin") {
                                                listener?.onInitComplete()
                                            }
                                            listener?.onInitResult(useAdjustSdk)
                                        }
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }

    ControlAds.consentFlowEnabled = true

    ControlAds.consentRequested = false

    // Lazily create the shared consent manager
    val consentContext: Context = activity.applicationContext
    // This is double-checked creation: the shared instance is read again inside the lock, so
    // concurrent callers build only one AdsConsentManager. It holds the application context, not
    // the activity.
    var consentManager: AdsConsentManager? = AdsConsentManager.instance
    if (consentManager == null) {
        synchronized(AdsConsentManager) {
            consentManager = AdsConsentManager.instance
            if (consentManager == null) {
                consentManager = AdsConsentManager(consentContext)
                AdsConsentManager.instance = consentManager
            }
        }
    }
    ControlAds.consentManager = consentManager

    RemoteConfigControl.initRemoteConfig(activity.applicationContext, null)
    // The flag lives in ControlAds, so the internet callback is registered once however often this
    // function is called.
    if (!ControlAds.internetCallbackRegistered) {
        CheckUtility.registerInternetCallback(activity.applicationContext)
        ControlAds.internetCallbackRegistered = true
    }
    Log.d("ControlAds", "initAdsWithConsent " + ControlAds.canRequestAds())
    // When requests are already allowed, no form is shown. Mobile Ads starts, consent is recorded,
    // and the listener runs synchronously with true.
    if (ControlAds.canRequestAds()) {
        ControlAds.initMobileAds(activity.applicationContext)

        Common.setConsentGranted(activity.applicationContext)

        consentChangeListener.onConsentChange(true)
    } else {
        // While a request is in flight, a repeated call returns without any listener callback. The
        // flag is cleared only in onGatheringComplete.
        if (!ControlAds.consentGathering) {
            ControlAds.consentGathering = true

            val adsConsentManager: AdsConsentManager = ControlAds.consentManager!!
            val debugSettings: ConsentDebugSettings? = ControlAds.debugSettings
            // Called once consent gathering has finished, with or without an error
            val onGatheringComplete: (FormError?) -> Unit = { _ ->
                ControlAds.consentGathering = false
                val canRequestAds = ControlAds.canRequestAds()
                if (canRequestAds) {
                    // Mobile Ads starts only if requests are allowed after the form or error. The
                    // listener runs either way, so a failed request still reaches onConsentChange,
                    // with false unless requests were already allowed.
                    ControlAds.initMobileAds(activity.applicationContext)
                }
                consentChangeListener.onConsentChange(canRequestAds)
            }
            val consentInformation: ConsentInformation = adsConsentManager.consentInformation
            // Debug settings stored in ControlAds take priority. Without them, a default built
            // from the manager's context is used.
            val settings: ConsentDebugSettings =
                debugSettings ?: ConsentDebugSettings.Builder(adsConsentManager.context).build()
            // On success the form is loaded and shown only if required. The form result and a
            // request failure both end in onGatheringComplete.
            consentInformation.requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters.Builder().setConsentDebugSettings(settings).build(),
                {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                        onGatheringComplete(formError)
                    }
                },
                { requestConsentError -> onGatheringComplete(requestConsentError) }
            )
            // The update is asynchronous, so these statuses may still be the values from before
            // this request finishes.
            Timber.d(
                "gatherConsent isPrivacyOptionsRequired " +
                    (adsConsentManager.consentInformation.privacyOptionsRequirementStatus ==
                        ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) +
                    " consentStatus " + consentInformation.consentStatus
            )
        }
    }
}
