/*
 * Static helper around a single app-wide SharedPreferences file. It is opened lazily through the
 * App singleton on first use and cached in a public static field. Each put method opens an editor,
 * writes one key and applies it asynchronously. Each get method reads with a fixed default.
 */
package com.telrotro.fonts.data.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrotro.fonts.App;

public class MySharePreferences {

    public static SharedPreferences sharedPreferences;


    /**
     * Reuses the cached instance after the first call. App.getInstance() must already be set
     * before the first call, or the lookup cannot run.
     */
    public static SharedPreferences getPreferences() {
        if (sharedPreferences != null) {
            return sharedPreferences;
        }

        sharedPreferences = App.getInstance().getSharedPreferences("PLAYKEYBOARD", Context.MODE_PRIVATE);
        return sharedPreferences;
    }

    public static void putString(String key, String value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Returns the empty string for a missing key, so absent and empty-stored values look the same
     * to callers.
     */
    public static String getString2(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences.getString(key, "");
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    /**
     * Auto-unboxing the Boolean means a null value throws NullPointerException before anything is
     * written.
     */
    public static void putBooleanValue(String key, Boolean value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * A missing key reads as false.
     */
    public static boolean getBoolean2(String key) {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean(key, false);
    }

}
