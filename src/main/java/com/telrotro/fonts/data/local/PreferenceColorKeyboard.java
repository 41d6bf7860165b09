/*
 * Reads and writes string values in a dedicated preferences file. The file is opened from whatever
 * Context the first call passes, then cached in a static field.
 */
package com.telrotro.fonts.data.local;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceColorKeyboard {
    public static SharedPreferences sharedPreferences;

    /**
     * The context is only used when the static field is still null; later calls ignore it and use
     * the cached instance.
     */
    public static String getKeyboardColor(Context context, String key,
                                        String defValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(
                    "SharePreColorKeyboard", Context.MODE_PRIVATE);
        }
        return sharedPreferences.getString(key, defValue);
    }

    public static void putKeyboardColor(Context context, String key,
                                      String value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(
                    "SharePreColorKeyboard", Context.MODE_PRIVATE);
        }
        // commit writes synchronously and returns success, but that result is discarded here.
        sharedPreferences.edit().putString(key, value).commit();
    }

}
