/*
 * Declares callbacks for a rewarded ad's show, close and failure; onRewarded does nothing by
 * default.
 */
package com.jaldeza.trueads.multiads

interface RewardAdsListener {
    fun onAdShown()
    fun onAdClosed()
    fun onAdFailed()
    fun onRewarded() {}
}
