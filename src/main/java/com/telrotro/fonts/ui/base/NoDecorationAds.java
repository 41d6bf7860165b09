/*
 * Decoration callback that applies no styling: onDecoration throws NullPointerException for any ad
 * id.
 */
package com.telrotro.fonts.ui.base;

import androidx.annotation.Nullable;

import com.google.android.ads.nativetemplates.OnDecorationAds;

class NoDecorationAds implements OnDecorationAds {
  @Override
  public final void onDecoration(@Nullable String adItem) {
    throw new NullPointerException();
  }
}
