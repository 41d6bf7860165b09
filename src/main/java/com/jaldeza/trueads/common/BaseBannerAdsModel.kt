/*
 * Banner ad state built on the id rotation in BaseAds; createdTime is stamped when an instance is
 * constructed.
 */
package com.jaldeza.trueads.common

import android.content.Context
import java.lang.ref.WeakReference

open class BaseBannerAdsModel() : BaseAds() {
    var createdTime = 0L
    var isLoadedBanner = false
    /**
     * Held weakly, so the model does not keep its context alive.
     */
    var contextRef: WeakReference<Context>? = null
    var bannerHeight: Int? = null
    var isCollapsible = false
    var isShowing = false
    var adUnitId = ""
    var adPlacement = ""
    val autoRelease = true
    init {
        createdTime = System.currentTimeMillis()
    }
    var idMap = HashMap<String, String>()
}
