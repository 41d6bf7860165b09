/*
 * Gson model for rewarded ad settings, like the interstitial one but with a max_retry_load count
 * and a cache-preload flag. Keys absent from the JSON keep the defaults: two retries, preload off,
 * network admob.
 */
package com.jaldeza.trueads.common.model

import com.google.gson.annotations.SerializedName

class AdsConfigRewarded {
    @SerializedName("disable")
    var disable: Int = 0

    @SerializedName("network")
    var network: String = "admob"

    @SerializedName("ids")
    var ids: ArrayList<String> = arrayListOf()

    @SerializedName("ids_applovin")
    var ids_applovin: ArrayList<String> = arrayListOf()

    @SerializedName("rule_load_ads")
    var rule_load_ads : Int = 0

    @SerializedName("ratio_interleaved")
    var ratio_interleaved: Int = 0

    @SerializedName("max_retry_load")
    var max_retry_load: Int = 2

    @SerializedName("enable_cache_preload")
    var enable_cache_preload: Boolean = false
}
