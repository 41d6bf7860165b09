/*
 * Converts between InputMethodSubtype objects and one stored string of "locale:layout" items
 * joined by ";". getPrefSubtype builds one item from a subtype's locale and layout, and
 * createPrefSubtypes joins such items. createAdditionalSubtypesArray parses the joined string back
 * into keyboard subtypes whose extra value names that layout, so an item read back gives the same
 * locale and layout.
 */
package com.android.inputmethod.latinh.utils;

import android.text.TextUtils;
import android.view.inputmethod.InputMethodSubtype;

import java.util.ArrayList;
import java.util.List;

/**
 * Subtypes the user adds (a language with a layout), stored as "locale:layout" items joined by ";",
 * as the predefined_subtypes array lists them.
 */
public final class AdditionalSubtypeUtils {
    private static final String LOCALE_AND_LAYOUT_SEPARATOR = ":";
    private static final String PREF_SUBTYPE_SEPARATOR = ";";

    private AdditionalSubtypeUtils() {
    }

    public static String getPrefSubtype(InputMethodSubtype subtype) {
        // A subtype with no KeyboardLayoutSet extra value produces an item ending in ":qwerty".
        return subtype.getLocale() + LOCALE_AND_LAYOUT_SEPARATOR + SubtypeLocaleUtils.getKeyboardLayoutSetName(subtype);
    }

    public static String createPrefSubtypes(String[] prefSubtypes) {
        return TextUtils.join(PREF_SUBTYPE_SEPARATOR, prefSubtypes);
    }

    public static InputMethodSubtype[] createAdditionalSubtypesArray(String prefSubtypes) {
        List<InputMethodSubtype> subtypes = new ArrayList<>();
        // An empty string splits into one empty item; that item has no ":" and is skipped, so the
        // result is an empty array.
        for (String prefSubtype : prefSubtypes.split(PREF_SUBTYPE_SEPARATOR)) {
            String[] localeAndLayout = prefSubtype.split(LOCALE_AND_LAYOUT_SEPARATOR);
            // Items without exactly one ":" are dropped. For example, "en_US:" splits to just
            // ["en_US"] because trailing empty strings are removed, so it is skipped.
            if (localeAndLayout.length != 2) {
                continue;
            }
            // For example, "fr:azerty" gives the extra value
            // "KeyboardLayoutSet=azerty,AsciiCapable,isAdditionalSubtype".
            String extraValue = SubtypeLocaleUtils.KEYBOARD_LAYOUT_SET + "=" + localeAndLayout[1]
                    + ",AsciiCapable,isAdditionalSubtype";
            subtypes.add(new InputMethodSubtype.InputMethodSubtypeBuilder()
                    .setSubtypeLocale(localeAndLayout[0])
                    .setSubtypeMode("keyboard")
                    .setSubtypeExtraValue(extraValue)
                    .setIsAsciiCapable(true)
                    .setSubtypeId((localeAndLayout[0] + extraValue).hashCode())
                    .build());
        }
        return subtypes.toArray(new InputMethodSubtype[0]);
    }
}
