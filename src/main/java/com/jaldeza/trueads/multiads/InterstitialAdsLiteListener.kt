/*
 * Three callbacks without arguments, for load success, load failure and dismissal, all of which an
 * implementer must provide.
 */
package com.jaldeza.trueads.multiads

interface InterstitialAdsLiteListener {
    fun onAdLoaded()
    fun onAdFailedToLoad()
    fun onAdDismissed()
}
