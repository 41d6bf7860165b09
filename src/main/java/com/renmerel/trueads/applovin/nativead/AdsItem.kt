/*
 * Holds one advertised item whose fields Gson maps from the JSON keys id, icon, title,
 * description, cover, action and star.
 */
package com.renmerel.trueads.applovin.nativead

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
class AdsItem(
    @SerializedName("id") var id: String = "",
    @SerializedName("icon") var icon: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("cover") var cover: String = ""
) {
    @SerializedName(value = "action")
    var action: Int = 0

    @SerializedName(value = "star")
    var star: Float = 4.5f // default
}
