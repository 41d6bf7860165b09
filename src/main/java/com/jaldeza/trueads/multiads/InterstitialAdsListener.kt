/*
 * Event callbacks that each pass an Int type; only onAdLoading has a default empty body, so every
 * other method is required.
 */
package com.jaldeza.trueads.multiads

interface InterstitialAdsListener {
    fun onAdLoaded(type: Int)
    fun onAdFailedToLoad(type: Int)
    fun onAdShown(type: Int)
    fun onAdDismissed(type: Int)
    fun onAdLoading(type: Int) {}
}
