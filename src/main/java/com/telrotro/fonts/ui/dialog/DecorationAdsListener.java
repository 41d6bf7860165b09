/*
 * Restyles a native ad view when the ad layout reports it through OnDecorationAds, and picks the
 * fragment type and background from the code given at construction. Code 1 expects the fragment to
 * be a DialogActivateKeyboard; every other code expects a DialogDetailFont, and a mismatched
 * fragment fails at the cast.
 */
package com.telrotro.fonts.ui.dialog;

import androidx.fragment.app.DialogFragment;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.DialogDetailFontBinding;
import com.telrotro.fonts.ui.adapter.ColorDialogAdapter;
import com.telrotro.fonts.ui.base.BaseBindingDialogFragment;
import com.google.android.ads.nativetemplates.OnDecorationAds;

public final class DecorationAdsListener implements ColorDialogAdapter.Listener, OnDecorationAds {
    public final int type;
    public final DialogFragment fragment;

    public DecorationAdsListener(DialogFragment dialogFragment, int i) {
        this.type = i;
        this.fragment = dialogFragment;
    }

    @Override
    public void onDecoration(String str) {
        // The key is looked up twice with getNativeAdView: once to skip a missing view, then again
        // to set its background.
        switch (this.type) {
            case 1:
                DialogActivateKeyboard keyboard = (DialogActivateKeyboard) this.fragment;
                if (keyboard.binding.flAds.getNativeAdView(str) != null) {
                    keyboard.binding.flAds.getNativeAdView(str).setBackgroundResource(R.drawable.bg_item_theme);
                    return;
                }
                return;
            // The font detail dialog gets the gray detail background, while the keyboard dialog
            // above gets the theme item background.
            default:
                BaseBindingDialogFragment font = (DialogDetailFont) this.fragment;
                if (((DialogDetailFontBinding) font.binding).flAds.getNativeAdView(str) != null) {
                    ((DialogDetailFontBinding) font.binding).flAds.getNativeAdView(str).setBackgroundResource(R.drawable.bg_ads_gray_detail);
                    return;
                }
                return;
        }
    }
}
