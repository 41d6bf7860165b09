/*
 * Native ad state built on BaseAds; the show and click times are volatile so other threads read
 * current values.
 */
package com.jaldeza.trueads.common

open class BaseNativeAdsModel() : BaseAds() {
    var lastLoadTime = 0L
    var loadTimeout = 0L

    @Volatile var lastShowTime = 0L
    @Volatile var lastClickTime = 0L
    val idList2 = arrayListOf<String>()
    var adUnitId = ""
    var adPlacement = ""
    var refreshState = 0
    var isPreloaded = false
}
