/*
 * Receives the result of the app-language screen, which SettingClickListener kind 13 starts
 * through SettingFragment's languageLauncher. A result code other than RESULT_OK leaves everything
 * as it is. So do a null data intent, a missing or false extra, or a fragment with no activity.
 */
package com.telrotro.fonts.ui.main.setting;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;

import com.telrotro.fonts.App;
import com.telrotro.fonts.ui.main.MainActivity;

/**
 * Handles the result from the app-language screen. On RESULT_OK with action_language_changed
 * set, it restarts MainActivity in a new task.
 */
public final class ActivityResultHandler implements ActivityResultCallback {
    public final SettingFragment fragment;

    public ActivityResultHandler(SettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object it) {
        // The callback type is raw, so the result arrives as Object. The StartActivityForResult
        // contract registered in SettingFragment delivers an ActivityResult, which makes this cast
        // hold.
        ActivityResult activityResult = (ActivityResult) it;

        SettingFragment fragment = this.fragment;

        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            Intent data = activityResult.getData();

            if (data != null && data.getBooleanExtra("action_language_changed", false) && fragment.getActivity() != null) {
                Intent mainIntent = new Intent(fragment.getActivity(), MainActivity.class);
                // Combined with finishAffinity, the old task stack is removed.
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Raised on the application object before the restart, so the value outlives the
                // activity that finishAffinity is about to close.
                App.getInstance().languageChanged = true;
                fragment.getActivity().startActivity(mainIntent);
                ActivityCompat.finishAffinity(fragment.getActivity());
            }
        }
    }
}
