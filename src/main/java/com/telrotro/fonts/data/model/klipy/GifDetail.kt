/*
 * Gson model for one GIF file: its URL, which may be null, and its pixel width and height.
 */
package com.telrotro.fonts.data.model.klipy

import com.google.gson.annotations.SerializedName

data class GifDetail(
    @SerializedName("url") val url: String?,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int
)
