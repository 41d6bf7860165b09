package com.jaldeza.trueads.admob.nativead

import android.view.View

/**
 * Checks if this container is actively viewable.
 */
fun NativeAdmobContainer.isViewable(): Boolean {
	if (released) return false
    val view = adContainer ?: return false
	// Unlike ImpressionTracker, no 50% area or adVisibility check applies here.
	return view.isAttachedToWindow &&
		view.visibility == View.VISIBLE &&
		isViewShownOnScreen(view)
}
