/*
 * A native-ad decoration callback. For a given tag, it gives the ad view the item-ads background
 * drawable when such a view exists.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.FragmentTryKeyboardBinding;
import com.google.android.ads.nativetemplates.OnDecorationAds;

class TryKeyboardFragment$2 implements OnDecorationAds {
    public final TryKeyboardFragment fragment;

    public TryKeyboardFragment$2(TryKeyboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDecoration(@Nullable String tag) {
        // getNativeAdView is called once for the check and again for the update. The tag may be
        // null.
        if (((FragmentTryKeyboardBinding) this.fragment.binding).nativeAds.getNativeAdView(tag) != null) {
            ((FragmentTryKeyboardBinding) this.fragment.binding).nativeAds.getNativeAdView(tag).setBackgroundResource(R.drawable.bg_item_ads);
        }
    }
}
