package com.jaldeza.trueads.admob

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** Holds the UMP consent information of the app; one shared instance. */
class AdsConsentManager(val context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @JvmStatic
        var instance: AdsConsentManager? = null
    }
}
