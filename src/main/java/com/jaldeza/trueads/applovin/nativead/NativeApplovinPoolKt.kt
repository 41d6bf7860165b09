/*
 * Decides whether a container is on screen: it must be unreleased, have an attached and VISIBLE
 * parent layout, and pass isVisibleInParents.
 */
@file:JvmName("NativeApplovinPoolKt")

package com.jaldeza.trueads.applovin.nativead

import android.view.View

internal fun NativeApplovinContainer.isContainerVisible(): Boolean {
    if (released) return false
    val layout = parentLayout ?: return false
    if (!layout.isAttachedToWindow) return false
    if (layout.visibility != View.VISIBLE) return false
    return isVisibleInParents(layout)
}
