/*
 * Gson model holding a ratio and the ad items under key ads_rollback.
 */
package com.jaldeza.trueads.common.model

import com.google.gson.annotations.SerializedName

class Ads {
    @SerializedName("ratio")
    var ratio: Int = 0

    @SerializedName("ads_rollback")
    var adsList: ArrayList<AdsItem> = arrayListOf()
}
