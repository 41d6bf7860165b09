/*
 * Each call finds this package's entry in the system's input method list. It then checks that
 * entry against the enabled list or the secure default-input-method setting, so no answer is kept
 * between calls.
 */
package com.android.inputmethod.latinh.utils;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.android.inputmethodcommon.InputMethodSettingsImpl;

/** Asks the system, each time, whether this keyboard is enabled and whether it is the current one. */
public final class UncachedInputMethodManagerUtils {
    private UncachedInputMethodManagerUtils() {
    }

    public static boolean isThisImeEnabled(Context context, InputMethodManager imm) {
        InputMethodInfo imi = InputMethodSettingsImpl.getMyImi(context, imm);
        // Returns false when the system lists no entry for this package.
        return imi != null && imm.getEnabledInputMethodList().contains(imi);
    }

    public static boolean isThisImeCurrent(Context context, InputMethodManager imm) {
        InputMethodInfo imi = InputMethodSettingsImpl.getMyImi(context, imm);
        String currentImeId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        // The setting holds the current method's id; when the setting is unset, equals(null) makes
        // the result false.
        return imi != null && imi.getId().equals(currentImeId);
    }
}
