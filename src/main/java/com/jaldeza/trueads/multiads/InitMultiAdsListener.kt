/*
 * Two initialization callbacks that every implementer must supply; onInitResult receives
 * isConsentSDK as a Boolean.
 */
package com.jaldeza.trueads.multiads

interface InitMultiAdsListener {
    fun onInitResult(isConsentSDK: Boolean)

    fun onInitComplete()
}
