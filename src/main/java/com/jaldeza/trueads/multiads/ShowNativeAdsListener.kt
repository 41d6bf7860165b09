/*
 * Declares a single callback that reports a native ad has been shown.
 */
package com.jaldeza.trueads.multiads

interface ShowNativeAdsListener {
    fun onAdShown()
}
