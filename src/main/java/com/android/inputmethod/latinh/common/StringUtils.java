/*
 * Turns one code point into a String, using two chars for supplementary code points.
 */
package com.android.inputmethod.latinh.common;

/** Text from code points. */
public final class StringUtils {
    private StringUtils() {
    }

    public static String newSingleCodePointString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }
}
