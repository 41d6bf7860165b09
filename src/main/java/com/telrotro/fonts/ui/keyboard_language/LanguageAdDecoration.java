/*
 * Callback the keyboard language screen passes to the native ads loader. For the ad ID it
 * receives, it looks up the matching native ad view and gives it the item background.
 */
package com.telrotro.fonts.ui.keyboard_language;

import androidx.annotation.Nullable;

import com.telrotro.fonts.R;
import com.google.android.ads.nativetemplates.OnDecorationAds;

class LanguageAdDecoration implements OnDecorationAds {
   public final KeyboardLanguageActivity activity;
   
   public LanguageAdDecoration(KeyboardLanguageActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onDecoration(@Nullable String adId) {
      // Styling is skipped when no view is found for the ID.
      if (activity.binding.adsView.getNativeAdView(adId) != null) {
         activity.binding.adsView.getNativeAdView(adId)
            .setBackgroundResource(R.drawable.bg_item_theme);
   
      }
   }
}
