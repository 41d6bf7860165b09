/*
 * Holds one ad placement's settings as Gson reads them from JSON, each field filled from its
 * @SerializedName key, keeping the initial value when that key is absent.
 */
package com.renmerel.trueads.common.model

import com.google.gson.annotations.SerializedName

class AdsConfig {

    @SerializedName("ads_name")
    var ads_name: ArrayList<String> = arrayListOf()

    @SerializedName("type")
    var type: String = "native"

    @SerializedName("ids")
    var ids: ArrayList<String> = arrayListOf()

    @SerializedName("disable")
    var disable: Int = 0

    @SerializedName("tag")
    var tag: String = ""

    @SerializedName("collapsible")
    var collapsible: Boolean = false

    @SerializedName("action")
    var action: Int = 0

    @SerializedName("network")
    var network: String = "admob"

    @SerializedName("type_native_view")
    var type_native_view: Int = 1

    /**
     * The JSON key pos_in_view fills the field named position.
     */
    @SerializedName("pos_in_view")
    var position: Int = 0
}
