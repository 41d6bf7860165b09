package com.telrotro.fonts.ui.base;

import androidx.lifecycle.Lifecycle;

import com.jaldeza.trueads.multiads.RewardAdsListener;
import com.telrotro.fonts.ui.dialog.DialogDetailFontPremium;

/**
 * onAdFailed() sets the rewarded flag. onAdShown() acts only when the flag is set and clears it first, so a repeat
 * call does nothing.
 */
class FontRewardListener implements RewardAdsListener {
  public final DialogDetailFontPremium fragment;

  public FontRewardListener(DialogDetailFontPremium fragment, String adId) {
    this.fragment = fragment;
  }

  @Override
  public final void onAdShown() {
    if (fragment.rewarded) {
      fragment.rewarded = false; // ===== reset để không bị bấm nhiều lần =====
      // Dismisses only at STARTED or later; the result is sent either way.
      if (fragment.getLifecycle()
          .getCurrentState()
          .isAtLeast(Lifecycle.State.STARTED)) {
        fragment.dismiss();
      }

      fragment.sendFragmentResult(
          "action_click_font",
          fragment.getFontValue(),
          fragment.getClassListener(),
          true
      );
    }
  }

  @Override
  public final void onAdClosed() {
  }

  @Override
  public final void onAdFailed() {
    fragment.rewarded = true;
  }
}
