/*
 * Holds one ad entry for Gson mapping. The constructor fields map to the JSON keys id, icon,
 * title, description and cover, while action defaults to 0 and star defaults to 4.5.
 */
package com.renmerel.trueads.admob.nativead

import com.google.gson.annotations.SerializedName

class AdsItem(
    @field:SerializedName("id") var id: String = "", @field:SerializedName("icon") var icon: String = "",
    @field:SerializedName("title") var title: String = "", @field:SerializedName("description") var description : String = "",
    @field:SerializedName("cover") var cover: String = ""
) {
    @SerializedName("action")
    var action = 0

    @SerializedName("star")
    var star = 4.5f
}
