/*
 * Gson model holding one rendition's GIF details under the "gif" key.
 */
package com.telrotro.fonts.data.model.klipy

import com.google.gson.annotations.SerializedName

data class MediaTypes(
    @SerializedName("gif") val gifDetail: GifDetail?
)
