package com.android.inputmethod.latinh;

import android.view.inputmethod.InputMethodSubtype;

import com.android.inputmethod.latinh.utils.SubtypeLocaleUtils;

import java.util.Locale;

/** A subtype of this keyboard with what the core reads from it: its locale and keyboard layout. */
public final class RichInputMethodSubtype {
    private static final RichInputMethodSubtype EMOJI_SUBTYPE = new RichInputMethodSubtype(
            new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("zz")
                    .setSubtypeMode("keyboard").setSubtypeExtraValue("KeyboardLayoutSet=emoji,EmojiCapable").build());

    private final InputMethodSubtype mSubtype;
    private final Locale mLocale;

    public RichInputMethodSubtype(InputMethodSubtype subtype) {
        mSubtype = subtype;
        mLocale = toLocale(subtype.getLocale());
    }

    /** The subtype of the emoji and clipboard panels, which have no language. */
    public static RichInputMethodSubtype getEmojiSubtype() {
        return EMOJI_SUBTYPE;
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

    public String getKeyboardLayoutSetName() {
        return SubtypeLocaleUtils.getKeyboardLayoutSetName(mSubtype);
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
