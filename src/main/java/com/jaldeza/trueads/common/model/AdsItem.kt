package com.jaldeza.trueads.common.model

import com.google.gson.annotations.SerializedName

class AdsItem(
    @SerializedName("id")
    var id: String,
    @SerializedName("icon")
    var icon: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("cover")
    var cover: String) {
    /**
     * With no no-arg constructor, Gson skips initializers, so an absent star parses as 0, not 4.5.
     */
    @SerializedName("star")
    var star: Float = 4.5f

    @SerializedName("action")
    var action: Int = 0
}
