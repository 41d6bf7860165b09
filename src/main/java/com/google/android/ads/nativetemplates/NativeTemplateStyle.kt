package com.google.android.ads.nativetemplates

import android.graphics.Typeface
import android.graphics.drawable.Drawable

/** Overrides of a native template's look; an unset (null or 0) value keeps the layout's own. */
class NativeTemplateStyle {
    var mainBackgroundColor: Drawable? = null
    var callToActionTextTypeface: Typeface? = null
    var callToActionTypefaceColor: Int = 0
    var callToActionTextSize: Float = 0f
    var callToActionBackgroundColor: Drawable? = null
}
