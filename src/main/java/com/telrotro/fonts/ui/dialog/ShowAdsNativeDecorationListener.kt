/*
 * Decoration callback that sets the rounded bottom-dialog background on the native ad view for
 * nativeName, and skips the call when none exists.
 */
package com.telrotro.fonts.ui.dialog

import com.telrotro.fonts.R
import com.google.android.ads.nativetemplates.OnDecorationAds
import com.google.android.ads.nativetemplates.TemplateViewMultiAds

class ShowAdsNativeDecorationListener(private val adView: TemplateViewMultiAds) :
    OnDecorationAds {
    override fun onDecoration(nativeName: String?) {
        adView.getNativeAdView(nativeName)?.setBackgroundResource(R.drawable.bg_ads_dialog_bot_round)
    }
}
