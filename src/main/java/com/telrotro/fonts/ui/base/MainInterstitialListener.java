/*
 * Interstitial listener bound to a MainActivity. Only dismissal does anything, calling
 * onInterstitialClosed; the load and load-failure callbacks are empty.
 */
package com.telrotro.fonts.ui.base;

import com.jaldeza.trueads.multiads.InterstitialAdsLiteListener;
import com.telrotro.fonts.ui.main.MainActivity;

class MainInterstitialListener implements InterstitialAdsLiteListener {
    public final MainActivity activity;

    public MainInterstitialListener(MainActivity activity) {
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
