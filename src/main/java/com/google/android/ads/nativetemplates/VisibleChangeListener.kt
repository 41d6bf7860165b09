/*
 * Callbacks that report a view and its visibility value, and onCheckRefreshAds also passes a Long
 * deltaTime.
 */
package com.google.android.ads.nativetemplates

import android.view.View

interface VisibleChangeListener {
    fun onVisibilityChanged(view: View, visible: Int)
    fun onNativeViewVisibilityChanged(view: View, visible: Int)

    fun onCheckRefreshAds(view: View, visible: Int,deltaTime:Long)
}
