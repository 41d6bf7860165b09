package com.telrotro.fonts.ui.base;

import com.jaldeza.trueads.multiads.InterstitialAdsLiteListener;
import com.telrotro.fonts.ui.main.MainActivity;

/**
 * Interstitial listener bound to MainActivity. Only the second callback acts, and it calls
 * onInterstitialClosed.
 */
class BaseBindingActivity$5 implements InterstitialAdsLiteListener {
    public final MainActivity activity;

    public BaseBindingActivity$5(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {

    }

    @Override
    public final void onAdDismissed() {
        activity.onInterstitialClosed();
    }

    @Override
    public final void onAdFailedToLoad() {

    }
}
