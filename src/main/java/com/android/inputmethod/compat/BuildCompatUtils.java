package com.android.inputmethod.compat;

import android.os.Build;

/** The platform version the keyboard runs on. */
public final class BuildCompatUtils {
    public static final int EFFECTIVE_SDK_INT = Build.VERSION.SDK_INT;

    private BuildCompatUtils() {
    }
}
