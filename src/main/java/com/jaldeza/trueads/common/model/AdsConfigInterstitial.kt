/*
 * Gson model for interstitial ad settings: action, an integer disable field, network, unit ids for
 * the default and AppLovin networks, load rule, interleave ratio and AdMob show priority. Absent
 * keys keep these initializers because Gson uses the no-arg constructor.
 */
package com.jaldeza.trueads.common.model

import com.google.gson.annotations.SerializedName

class AdsConfigInterstitial {

    @SerializedName("action")
    var action: Int = 0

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

    @SerializedName("ignore_check_time")
    var ignore_check_time : Boolean = false

    @SerializedName("priority_show_admob")
    var priority_show_admob : Boolean = true

    /**
     * Integer indices, kept in a list apart from the AppLovin one below; empty by default.
     */
    @SerializedName("image_only_indices")
    var image_only_indices : ArrayList<Int> = arrayListOf()

    @SerializedName("image_only_indices_applovin")
    var image_only_indices_applovin : ArrayList<Int> = arrayListOf()
}
