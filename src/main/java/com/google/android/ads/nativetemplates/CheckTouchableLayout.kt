package com.google.android.ads.nativetemplates

/** A layout that records whether a touch on it ended as a click. */
interface CheckTouchableLayout {
    fun checkClicked(): Boolean
    fun resetTouch()
}
