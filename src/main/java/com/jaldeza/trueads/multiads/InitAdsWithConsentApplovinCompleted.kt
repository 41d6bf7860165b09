/*
 * Reports init results once AppLovin is ready, based on the remote open-ads network.
 * onInitComplete fires only for "admob" or "applovin", and onInitResult is true for any other
 * value, including null.
 */
package com.jaldeza.trueads.multiads

import com.jaldeza.trueads.common.Common

internal fun initAdsWithConsentApplovinCompleted(
    listener: InitMultiAdsListener?
) {
    Common.getRemoteLong("config_ads_state_all")
    val networkOpenAds: String? =
        Common.getAdsNetwork("open", "open", null, true)
    val useAdjustSdk =
        networkOpenAds != "admob" && networkOpenAds != "applovin"
    if (networkOpenAds == "applovin" || networkOpenAds == "admob") {
        listener?.onInitComplete()
    }

    listener?.onInitResult(useAdjustSdk)
}
