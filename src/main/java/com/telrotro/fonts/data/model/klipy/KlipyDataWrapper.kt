/*
 * Gson model for one results page: the item list, the current page number and whether another page
 * follows.
 */
package com.telrotro.fonts.data.model.klipy

import com.google.gson.annotations.SerializedName

data class KlipyDataWrapper(
    @SerializedName("data") val gifList: List<KlipyGif>?,
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("has_next") val hasNext: Boolean
)
