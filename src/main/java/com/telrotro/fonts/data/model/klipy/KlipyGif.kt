/*
 * Gson model for one item: its numeric id, an optional title and its renditions under the "file"
 * key.
 */
package com.telrotro.fonts.data.model.klipy

import com.google.gson.annotations.SerializedName

data class KlipyGif(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("file") val fileFormats: FileFormats
)
