package com.android.inputmethod.latinh.utils;

import android.content.Context;

import java.io.File;

/** Where the keyboard keeps its dictionary files: one folder a locale under files/dicts. */
public final class DictionaryInfoUtils {
    private DictionaryInfoUtils() {
    }

    public static String getWordListCacheDirectory(Context context) {
        return context.getFilesDir() + File.separator + "dicts";
    }

    /** The folder of one locale's dictionaries, made when missing. */
    public static String getCacheDirectoryForLocale(String locale, Context context) {
        File directory = new File(getWordListCacheDirectory(context), replaceFileNameDangerousCharacters(locale));
        directory.mkdirs();
        return directory.getPath();
    }

    /** The file of the dictionary with this id, in its locale's folder. */
    public static String getCacheFileName(String id, String locale, Context context) {
        return getCacheDirectoryForLocale(locale, context) + File.separator
                + replaceFileNameDangerousCharacters(id) + ".dict";
    }

    /** Letters, digits, '_' and '-' stay; any other character becomes '%' and its hex code. */
    public static String replaceFileNameDangerousCharacters(String name) {
        StringBuilder safe = new StringBuilder();
        for (int i = 0; i < name.length(); i = name.offsetByCodePoints(i, 1)) {
            int codePoint = name.codePointAt(i);
            if (Character.isLetterOrDigit(codePoint) || codePoint == '_' || codePoint == '-') {
                safe.appendCodePoint(codePoint);
            } else {
                safe.append('%').append(Integer.toHexString(codePoint));
            }
        }
        return safe.toString();
    }
}
