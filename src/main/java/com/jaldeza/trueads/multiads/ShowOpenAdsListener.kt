/*
 * Declares callbacks for an open ad being shown, closed or failing to show.
 */
package com.jaldeza.trueads.multiads

interface ShowOpenAdsListener {
    fun onAdShown()
    fun onAdClosed()
    fun onAdFailed()
}
