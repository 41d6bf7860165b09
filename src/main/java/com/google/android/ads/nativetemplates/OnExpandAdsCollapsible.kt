/*
 * Three callbacks, each receiving the AdsFrameLayout concerned, for expand, hide and release.
 */
package com.google.android.ads.nativetemplates

interface OnExpandAdsCollapsible {
    fun onExpand(adsFrameLayout: AdsFrameLayout)

    fun onHideAdsNative(adsFrameLayout: AdsFrameLayout)

    fun onReleaseRootView(adsFrameLayout: AdsFrameLayout)
}
