package com.android.inputmethod.keyboard.internal;

/**
 * Reads an emoji as the emoji assets write it: its code points in hex, joined by commas
 * ("1F44D,1F3FB" is a thumbs-up with a light skin tone).
 */
public final class CodesArrayParser {
    private CodesArrayParser() {
    }

    /** The text that the code points spell. */
    public static String parseLabel(String codesArraySpec) {
        StringBuilder label = new StringBuilder();
        for (String codeInHex : codesArraySpec.split(",")) {
            label.appendCodePoint(Integer.parseInt(codeInHex.trim(), 16));
        }
        return label.toString();
    }
}
