/*
 * Gson model for one item's "hd", "md" and "sm" renditions; any of them may be null.
 */
package com.telrotro.fonts.data.model.klipy

import com.google.gson.annotations.SerializedName

data class FileFormats(
    @SerializedName("hd") val hd: MediaTypes?,
    @SerializedName("md") val md: MediaTypes?,
    @SerializedName("sm") val sm: MediaTypes?
)
