/*
 * Decoration callback that gives the native ad view stored under nativeName the gray detail
 * background, and leaves the template untouched when that name has no view.
 */
package com.telrotro.fonts.ui.dialog

import android.view.View
import com.telrotro.fonts.R
import com.google.android.ads.nativetemplates.OnDecorationAds
import com.google.android.ads.nativetemplates.TemplateViewMultiAds

class SetViewAdsDecorationListener(private val adView: TemplateViewMultiAds) :
    OnDecorationAds {
    override fun onDecoration(nativeName: String?) {
        if (adView.getNativeAdView(nativeName) != null) {
            val template: View =
                adView.getNativeAdView(nativeName)!!
            template.setBackgroundResource(R.drawable.bg_ads_gray_detail)
        }
    }
}
