package com.android.inputmethod.latinh.utils;

/** The keyboard has no native library: its dictionary and input work in Java, so nothing loads. */
public final class JniUtils {
    private JniUtils() {
    }

    public static void ensureLoaded() {
    }
}
