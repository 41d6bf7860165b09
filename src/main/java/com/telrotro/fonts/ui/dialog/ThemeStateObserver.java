/*
 * Reacts when the view model reports the path of a saved image. A non-string value only closes the
 * saving dialog. For a string path, it compares the time now with saveStartTime, which the
 * screenshot click sets. Saves that took over 1000 ms are shared right away; shorter ones share
 * after a delay.
 */
package com.telrotro.fonts.ui.dialog;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.telrotro.fonts.util.Utils;

public final class ThemeStateObserver implements Observer {

    public final DialogDetailTheme dialog;

    public ThemeStateObserver(DialogDetailTheme dialogDetailTheme) {
        this.dialog = dialogDetailTheme;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        DialogDetailTheme dialogDetailTheme = this.dialog;
        if (!(obj instanceof String) || obj == "") {
            dialogDetailTheme.dismissDialog();
            return;
        }
        String str = (String) obj;
        // Example: a path arriving 300 ms after the tap fails 300 > 1000, so sharing waits a full
        // 1000 ms more. A gap of exactly 1000 ms also takes the delayed branch.
        if (System.currentTimeMillis() - dialogDetailTheme.saveStartTime > 1000) {
            dialogDetailTheme.dismissDialog();
            Utils.shareFile(dialogDetailTheme.getContext(), str);
            return;
        }
        // The delay is always 1000 ms, not what remains of the second, and shareSavedImage is left
        // to close the dialog.
        new Handler(Looper.getMainLooper()).postDelayed(() -> dialogDetailTheme.shareSavedImage(str), 1000);
    }
}
