/*
 * Callback given to the native ad loader. For the given id, it makes that native ad view's
 * background transparent inside the fragment's ad template.
 */
package com.telrotro.fonts.ui.main.customtheme;

import android.graphics.Color;

import com.google.android.ads.nativetemplates.OnDecorationAds;

public final class DecorationAdsListener implements OnDecorationAds {
    public final CustomThemeFragment fragment;

    public DecorationAdsListener(CustomThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDecoration(String id) {
        fragment.binding.adTemplate.getNativeAdView(id).setBackgroundColor(Color.TRANSPARENT);
    }
}
