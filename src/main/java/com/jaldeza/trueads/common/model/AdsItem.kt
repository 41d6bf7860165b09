package com.jaldeza.trueads.common.model

import com.google.gson.annotations.SerializedName

class AdsItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("icon")
    var icon: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("cover")
    var cover: String = "") {
    /**
     * Defaults on every parameter give Gson a no-arg constructor, so an absent star parses as 4.5.
     */
    @SerializedName("star")
    var star: Float = 4.5f

    @SerializedName("action")
    var action: Int = 0
}
