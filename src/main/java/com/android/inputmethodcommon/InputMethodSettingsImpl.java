package com.android.inputmethodcommon;

import android.content.Context;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

/** This app's input method as the system lists it. */
public final class InputMethodSettingsImpl {
    private InputMethodSettingsImpl() {
    }

    /** This keyboard in the system's list of input methods, or null when it isn't there. */
    public static InputMethodInfo getMyImi(Context context, InputMethodManager imm) {
        for (InputMethodInfo imi : imm.getInputMethodList()) {
            if (imi.getPackageName().equals(context.getPackageName())) {
                return imi;
            }
        }
        return null;
    }
}
