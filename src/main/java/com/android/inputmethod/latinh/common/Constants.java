/*
 * Gives fixed ints to the keys that type no character, kept negative so they never clash with a
 * character's code point; enter and space send their own characters, 10 and 32.
 */
package com.android.inputmethod.latinh.common;

/** Key codes of the keyboard's function keys; letters and symbols use their code point. */
public final class Constants {
    public static final int CODE_ENTER = '\n';
    public static final int CODE_SPACE = ' ';
    public static final int CODE_SHIFT = -1;
    public static final int CODE_CAPSLOCK = -2;
    public static final int CODE_SWITCH_ALPHA_SYMBOL = -3;
    public static final int CODE_DELETE = -5;
    public static final int CODE_SETTINGS = -6;
    public static final int CODE_LANGUAGE_SWITCH = -10;
    public static final int CODE_EMOJI = -11;
    public static final int CODE_UNSPECIFIED = -15;
    public static final int CODE_TRANSLATE = -17;
    /**
     * Marks a missing touch position; it is a coordinate, not a key code, though it equals
     * CODE_SHIFT.
     */
    public static final int NOT_A_COORDINATE = -1;

    private Constants() {
    }
}
