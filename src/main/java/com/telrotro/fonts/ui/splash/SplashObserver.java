/*
 * Observer whose mode decides how a Boolean from the SplashActivity drives the next splash step.
 * Mode 0 uses remote config to choose between a subscription dialog and moving on. Mode 1 retries
 * through the activity's retryTask until it gets true, then moves on once the animation has ended.
 * Any other mode moves on when it gets true.
 */
package com.telrotro.fonts.ui.splash;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.App;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.util.UtilsKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SplashObserver implements Observer {
    public final int mode;
    public final SplashActivity activity;

    public SplashObserver(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        Boolean bool = (Boolean) obj;
        SplashActivity splashActivity = this.activity;
        switch (this.mode) {
            case 0: 
                if (bool.booleanValue()) {
                    boolean yearProEnabled = false;
                    // A flag counts as enabled only when its remote value is exactly 1.
                    boolean weekProEnabled = FirebaseRemoteConfig.getInstance().getLong("enable_week_pro_screen_first_open") == 1;
                    if (FirebaseRemoteConfig.getInstance().getLong("enable_year_pro_screen_first_open") == 1) {
                        yearProEnabled = true;
                    }
                    long firstOpenType = FirebaseRemoteConfig.getInstance().getLong("type_first_open");
                    // On a first open with type_first_open 2 and the year flag at 1, the dialog
                    // shows; with type 1 and the week flag at 0, it goes to onDialogDismissed. On
                    // later opens, only the year flag decides.
                    if ((App.getInstance().isFirstOpen && ((firstOpenType == 1 && weekProEnabled) || (firstOpenType == 2 && yearProEnabled))) || (!App.getInstance().isFirstOpen && yearProEnabled)) {
                        // The type is taken from type_first_open even on later opens: 1 gives
                        // TYPE_1 and any other value gives TYPE_2.
                        splashActivity.showSubscriptionDialog(firstOpenType == 1 ? UtilsKt.TypeInOption.TYPE_1 : UtilsKt.TypeInOption.TYPE_2, new SplashDialogListener(splashActivity));
                        return;
                    } else {
                        splashActivity.onDialogDismissed();
                        return;
                    }
                } else {
                    // A false value leaves the splash flow unchanged.
                    return;
                }
            case 1: 
                // Removing any queued retry first keeps at most one retry waiting.
                splashActivity.handler.removeCallbacks(splashActivity.retryTask);
                if (!bool.booleanValue()) {
                    // A false value schedules another retry 3000 ms later.
                    splashActivity.handler.postDelayed(splashActivity.retryTask, 3000);
                } else if (splashActivity.getAnimationEnded()) {
                    RepositoryProvider.getEntryPoint().getConfigRepository().loadAllParam();
                    splashActivity.onDialogDismissed();
                }
                return;
            default: 
                splashActivity.getClass();
                if (bool.booleanValue()) {
                    splashActivity.onDialogDismissed();
                    return;
                }
                return;
        }
    }
}
