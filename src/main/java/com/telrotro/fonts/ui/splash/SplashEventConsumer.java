/*
 * Rx consumer that finishes the splash activity when it receives an event string that is neither
 * "SPLASH" nor empty. Each item must be a non-null String.
 */
package com.telrotro.fonts.ui.splash;

import io.reactivex.rxjava3.functions.Consumer;

import timber.log.Timber;

public final class SplashEventConsumer implements Consumer {
    public final SplashActivity activity;

    public SplashEventConsumer(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void accept(Object obj) {
        String event = (String) obj;
        this.activity.getClass();
        if (!event.equals("SPLASH") && !event.isEmpty()) {
            Timber.d("ABC eventClearActivity+++++++++++++");
            this.activity.finish();
        }
    }
}
