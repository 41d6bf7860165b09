/*
 * Guides the user through turning on this keyboard, then hands off to MainActivity once it is the
 * current input method. The first button opens the system input-method settings and starts
 * SettingsPoolingHandler. That handler rechecks every 200 ms whether this IME is enabled and, once
 * it is, brings WelcomeActivity back to the front. The second button opens the system keyboard
 * picker. Both onCreate and onWindowFocusChanged test whether this IME is current and, if so,
 * start MainActivity and finish. The activity and the handler share the InputMethodManager fetched
 * in onCreate, so it is set before either check runs.
 */
package com.telrotro.fonts.ui.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.inputmethod.latinh.utils.LeakGuardHandlerWrapper;
import com.android.inputmethod.latinh.utils.UncachedInputMethodManagerUtils;
import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.WelcomeActivityBinding;
import com.telrotro.fonts.ui.main.MainActivity;

import javax.annotation.Nonnull;

import timber.log.Timber;

public class WelcomeActivity extends Activity {

    /**
     * Set in onCreate before anything reads it; the same instance is handed to the handler.
     */
    public InputMethodManager inputMethodManager;
    /**
     * Created in onCreate; each message with what 0 sent to it starts one polling chain.
     */
    public SettingsPoolingHandler settingsHandler;
    public WelcomeActivityBinding binding;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Timber.d("onCreate");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        settingsHandler = new SettingsPoolingHandler(this, inputMethodManager);
        // If this keyboard is already the current one, go straight to MainActivity and leave this
        // screen, so that back from there does not land here. CLEAR_TOP removes anything stacked
        // above an existing MainActivity in the task. The layout setup below still runs either way.
        if (UncachedInputMethodManagerUtils.isThisImeCurrent(this, inputMethodManager)) {
            Intent intent1 = new Intent();
            intent1.setClass(this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent1);
            finish();
        }
        binding = DataBindingUtil.setContentView(this, R.layout.welcome_activity);

        binding.btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // If no activity handles the settings action, startActivity throws; the error is
                // only printed, and polling below starts anyway.
                try {
                    Intent languageSettingsIntent = new Intent();
                    languageSettingsIntent.setAction(Settings.ACTION_INPUT_METHOD_SETTINGS);
                    languageSettingsIntent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(languageSettingsIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The first check runs 200 ms later. Each click queues its own message, so
                // repeated clicks start separate polling chains.
                settingsHandler
                        .sendMessageDelayed(
                                settingsHandler.obtainMessage(0), 200L /* ms */);
            }
        });

        binding.btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Shows the system chooser; if this keyboard is picked there, onWindowFocusChanged
                // sees it as current once the window regains focus.
                inputMethodManager.showInputMethodPicker();
            }
        });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    /**
     * A handler that polls until this input method has been enabled.
     */
    public static final class SettingsPoolingHandler extends LeakGuardHandlerWrapper<WelcomeActivity> {
        public final InputMethodManager inputMethodManager;

        public SettingsPoolingHandler(@Nonnull final WelcomeActivity ownerInstance,
                                      final InputMethodManager inputMethodManager) {
            super(ownerInstance);
            this.inputMethodManager = inputMethodManager;
        }

        @Override
        public final void handleMessage(@NonNull final Message msg) {
            // When no owner is returned, the message is dropped and this polling chain stops.
            final WelcomeActivity welcomeActivity = getOwnerInstance();
            if (welcomeActivity == null) {
                return;
            }
            // Only what 0 is handled; messages with any other what are ignored.
            switch (msg.what) {
                case 0:
                    if (UncachedInputMethodManagerUtils
                            .isThisImeEnabled(welcomeActivity, inputMethodManager)) {
                        // Go back to the welcome screen.
                        final Intent intent = new Intent();
                        intent.setClass(welcomeActivity, WelcomeActivity.class);
                        // Being enabled is enough here; being current is not needed. SINGLE_TOP
                        // with CLEAR_TOP reuses an existing WelcomeActivity rather than stacking a
                        // new one, and no further message is queued, so polling ends.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                        welcomeActivity.startActivity(intent);
                    } else {
                        // Not done with settings yet: check again after 200ms.
                        sendMessageDelayed(obtainMessage(0), 200 /* ms */);
                    }
                    break;
            }
        }
    }


    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on both gaining and losing focus; whenever this IME has become current, for example
        // after the picker closes, the screen moves on to MainActivity and finishes.
        if (UncachedInputMethodManagerUtils.isThisImeCurrent(this, inputMethodManager)) {
            Intent intent1 = new Intent();
            intent1.setClass(this, MainActivity.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent1);
            finish();
        }
    }

}
