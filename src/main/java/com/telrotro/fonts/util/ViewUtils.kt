/*
 * Debounces clicks by allowing at most one per 500 ms, with a single shared timestamp taken from
 * the elapsed-realtime clock.
 */
package com.telrotro.fonts.util

import android.os.SystemClock

object ViewUtils {
    private var lastClickTime: Long = 0

       @JvmStatic
       fun isClickAllowed(): Boolean {
           val currentTime = SystemClock.elapsedRealtime()
           val diffTime = currentTime - lastClickTime
           return if (diffTime < 500) {
               false
           } else {
               lastClickTime = currentTime
               true
           }
       }
}
