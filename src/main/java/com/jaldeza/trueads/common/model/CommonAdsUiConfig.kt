/*
 * Gson model that maps the "ads_ui" JSON array to native template UI configs, and stays an empty
 * list when the key is absent.
 */
package com.jaldeza.trueads.common.model

import com.google.android.ads.nativetemplates.AdsNativeUiConfig
import com.google.gson.annotations.SerializedName

class CommonAdsUiConfig {
    @SerializedName("ads_ui")
    var ads: ArrayList<AdsNativeUiConfig> =  ArrayList()
}
