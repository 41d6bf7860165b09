/*
 * Receives AdMob paid-event reports, with ad value, for the app-open ads AppOpenAdAdmob shows.
 */
package com.jaldeza.trueads.admob.open

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class AppOpenAdAdmobPaidEventListener: OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
    }
}
