package com.android.inputmethod.latinh;

import android.view.inputmethod.InputMethodSubtype;

import java.util.Locale;

/** A subtype of this keyboard with what the core reads from it: its locale and keyboard layout. */
public final class RichInputMethodSubtype {
    private static final String KEYBOARD_LAYOUT_SET = "KeyboardLayoutSet";
    private static final String DEFAULT_LAYOUT = "qwerty";

    private final InputMethodSubtype mSubtype;
    private final Locale mLocale;

    public RichInputMethodSubtype(InputMethodSubtype subtype) {
        mSubtype = subtype;
        mLocale = toLocale(subtype.getLocale());
    }

    /** "en_US" or "en-US" to a Locale. */
    public static Locale toLocale(String localeString) {
        String[] parts = localeString.split("[_-]");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    public InputMethodSubtype getRawSubtype() {
        return mSubtype;
    }

    public Locale getLocale() {
        return mLocale;
    }

    /** The layout named by the extra value "KeyboardLayoutSet=name"; qwerty when none. */
    public String getKeyboardLayoutSetName() {
        String value = mSubtype.getExtraValueOf(KEYBOARD_LAYOUT_SET);
        return value == null ? DEFAULT_LAYOUT : value;
    }

    /** The language in its own words, as the space bar shows it: "English", "français". */
    public String getDisplayName() {
        return mLocale.getDisplayLanguage(mLocale);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RichInputMethodSubtype && mSubtype.equals(((RichInputMethodSubtype) o).mSubtype);
    }

    @Override
    public int hashCode() {
        return mSubtype.hashCode();
    }
}
