/*
 * Reports each paid event of a banner to Common's AdMob revenue analytics. The report is tagged
 * with the serving adapter's source name, which is null when any link in the chain is missing.
 */
package com.jaldeza.trueads.admob.banner

import com.jaldeza.trueads.common.Common
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

class BannerPaidEventListener(private val model: BannerAdAdmobModel) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        val adSourceName = model.adView?.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        Common.sendAdMobRevenueAnalytics(adValue, adSourceName)
    }
}
