/*
 * Thin writer over the SharedPreferences instance held by App at construction time. Each call
 * edits one key and applies it asynchronously.
 */
package com.telrotro.fonts.data.local;

import android.content.SharedPreferences;

import com.telrotro.fonts.App;

public class TinyDB {
    public final SharedPreferences preferences;

    public TinyDB() {
        // Captured once, so App's sharedPreferences field must be set before any TinyDB is
        // created.
        preferences = App.getInstance().sharedPreferences;
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final void setVietnameseInputType(String value) {
        preferences.edit().putString("input_type_vietnamese", value).apply();
    }
}
