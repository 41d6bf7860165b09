package com.android.inputmethod.latinh.utils;

import android.content.Context;

import com.android.inputmethod.latinh.settings.SettingsValues;

/**
 * The notice the strip may show instead of suggestions. Its one notice asks to let the keyboard
 * suggest contact names; this keyboard has no contacts dictionary, so there is none to show.
 */
public final class ImportantNoticeUtils {
    private ImportantNoticeUtils() {
    }

    public static boolean shouldShowImportantNotice(Context context, SettingsValues settingsValues) {
        return !getSuggestContactsNoticeTitle(context).isEmpty();
    }

    public static String getSuggestContactsNoticeTitle(Context context) {
        return "";
    }
}
