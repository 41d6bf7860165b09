/*
 * Declares an object holding only a private map from weak window references to Boolean values.
 */
package com.jaldeza.trueads.multiads

import android.view.Window
import java.lang.ref.WeakReference
import java.util.LinkedHashMap

object SystemUiHelper {
    private val hiddenWindows = LinkedHashMap<WeakReference<Window>, Boolean>()
}
