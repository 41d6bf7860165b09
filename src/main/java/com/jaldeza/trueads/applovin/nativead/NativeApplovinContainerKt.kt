/*
 * Finds the first view in a tree that matches both an id and a class, searching depth-first with
 * the root checked before its children.
 */
package com.jaldeza.trueads.applovin.nativead

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

fun <T : View> View?.findDescendantView(id: Int, clazz: Class<T>): T? {
    if (this == null) return null
    if (this.id == id && clazz.isInstance(this)) {
        return clazz.cast(this)
    }
    // A ViewGroup whose id or class does not match still has its children searched, and the first
    // match found ends the search.
    if (this is ViewGroup) {
        for (child in this.children) {
            val view = child.findDescendantView(id, clazz)
            if (view != null) {
                return view
            }
        }
    }
    return null
}
