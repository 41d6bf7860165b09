/*
 * Gson model that maps the "ads" JSON array to a list of AdsConfig entries.
 */
package com.jaldeza.trueads.common.model

import com.google.gson.annotations.SerializedName

class CommonAdsConfig {
    @SerializedName("ads")
    var ads: ArrayList<AdsConfig> =  ArrayList()
}
