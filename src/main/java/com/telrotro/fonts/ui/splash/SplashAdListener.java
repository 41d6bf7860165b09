package com.telrotro.fonts.ui.splash;

import com.jaldeza.trueads.multiads.ShowOpenAdsListener;

/**
 * The splash ad's listener: shown, closed or failed, the splash goes to its next screen.
 */
public final class SplashAdListener implements ShowOpenAdsListener {
    public final SplashActivity activity;

    public SplashAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdShown() {
        activity.goNextScreen();
    }

    @Override
    public void onAdClosed() {
        activity.goNextScreen();
    }

    @Override
    public void onAdFailed() {
        activity.goNextScreen();
    }
}
