/*
 * Gson top-level response: a result flag plus the page wrapper under "data", which may be null.
 */
package com.telrotro.fonts.data.model.klipy

import com.google.gson.annotations.SerializedName

data class KlipyRootResponse(
    @SerializedName("result") val result: Boolean,
    @SerializedName("data") val dataWrapper: KlipyDataWrapper?
)
