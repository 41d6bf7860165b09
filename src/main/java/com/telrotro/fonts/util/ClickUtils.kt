package com.telrotro.fonts.util

import android.view.View

/** Disables the view for delay ms after a tap, so a second tap in that time does nothing. */
fun View.debounceClick(delay: Long) = UtilsKt.preventDoubleClick(this, delay)

fun preventDoubleClick(view: View, delay: Long) = UtilsKt.preventDoubleClick(view, delay)
