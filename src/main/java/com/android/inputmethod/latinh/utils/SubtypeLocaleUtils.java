package com.android.inputmethod.latinh.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodSubtype;

import java.util.Locale;

/** The keyboard layout a subtype names in its extra value "KeyboardLayoutSet=name". */
public final class SubtypeLocaleUtils {
    public static final String KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet";
    public static final String QWERTY = "qwerty";

    private SubtypeLocaleUtils() {
    }

    /** Kept for its callers: the names need no resources. */
    public static void init(Context context) {
    }

    public static String getKeyboardLayoutSetName(InputMethodSubtype subtype) {
        String name = subtype.getExtraValueOf(KEYBOARD_LAYOUT_SET);
        return name == null ? QWERTY : name;
    }

    /** The layout's name as shown: "QWERTY", "AZERTY". */
    public static String getKeyboardLayoutSetDisplayName(InputMethodSubtype subtype) {
        return getKeyboardLayoutSetName(subtype).toUpperCase(Locale.ROOT);
    }
}
