/*
 * Wraps the list of ad placement settings found under the JSON key ads.
 */
package com.renmerel.trueads.common.model

import com.google.gson.annotations.SerializedName

class CommonAdsConfig {

    @SerializedName("ads")
    var ads: ArrayList<AdsConfig> = arrayListOf()
}
