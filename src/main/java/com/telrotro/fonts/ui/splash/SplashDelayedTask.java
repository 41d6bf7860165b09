/*
 * Runnable whose mode picks one splash step to run on the SplashActivity. The steps are showing
 * the splash ad, launching a held intent, choosing what follows from remote config, or posting the
 * inAfFirmed flag. Mode 2 may schedule a new task in mode 3, which lands in the default branch
 * five seconds later.
 */
package com.telrotro.fonts.ui.splash;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;

import com.telrotro.fonts.App;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SplashDelayedTask implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    public SplashDelayedTask(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0: 
                // Skips the ad once the activity is finishing.
                if (!splashActivity.isFinishing()) {
                    App.getInstance().showSplashAd(splashActivity, new SplashAdListener(splashActivity));
                    return;
                }
                return;
            case 1: 
                Intent intent = splashActivity.getPendingIntent();
                // Starts the intent only while the activity is at least resumed; otherwise it
                // stays pending for a later run.
                if (intent != null && splashActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    // Cleared before starting so the same intent cannot be launched twice.
                    splashActivity.setPendingIntent(null);
                    splashActivity.startPendingIntent(intent);
                    return;
                }
                return;
            case 2: 
                RepositoryProvider.getEntryPoint().getConfigRepository().loadAllParam();
                // Reads type_first_open on the first open and type_second_open otherwise,
                // narrowing the long to int.
                int openType = (int) (App.getInstance().isFirstOpen ? FirebaseRemoteConfig.getInstance().getLong("type_first_open") : FirebaseRemoteConfig.getInstance().getLong("type_second_open"));
                // On a first open, a value of 3 shows the popup and anything else waits 5000 ms
                // before running mode 3. On a later open, 1 shows the popup and anything else goes
                // straight to onDialogDismissed.
                if ((App.getInstance().isFirstOpen && openType == 3) || (!App.getInstance().isFirstOpen && openType == 1)) {
                    splashActivity.viewModel.showPopup.postValue(Boolean.TRUE);
                    return;
                } else if (App.getInstance().isFirstOpen) {
                    splashActivity.handler.postDelayed(new SplashDelayedTask(splashActivity, 3), 5000);
                    return;
                } else {
                    splashActivity.onDialogDismissed();
                    return;
                }
            default: 
                splashActivity.viewModel.inAfFirmed.postValue(Boolean.TRUE);
                return;
        }
    }
}
