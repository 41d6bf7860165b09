package com.android.inputmethod.latinh;

import android.content.Context;

import com.android.inputmethod.latinh.utils.BinaryDictionaryUtils;
import com.android.inputmethod.latinh.utils.DictionaryInfoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Finds the dictionary files of a locale: those in its cache folder (a generated one, such as the
 * Vietnamese builder's), else the main dictionary that the app ships in assets/dicts, copied there.
 */
public final class BinaryDictionaryGetter {
    private static final String TEMP_DICT_FILE_SUB = ".tmp";
    private static final String MAIN_DICTIONARY_ASSET_PREFIX = "dicts/main_";

    private BinaryDictionaryGetter() {
    }

    /** A new empty file beside the dictionaries, to write a dictionary into before it replaces one. */
    public static String getTempFileName(String id, Context context) throws IOException {
        File directory = new File(DictionaryInfoUtils.getWordListCacheDirectory(context));
        directory.mkdirs();
        return File.createTempFile(DictionaryInfoUtils.replaceFileNameDangerousCharacters(id),
                TEMP_DICT_FILE_SUB, directory).getAbsolutePath();
    }

    public static List<File> getDictionaryFiles(Locale locale, Context context) {
        List<File> files = new ArrayList<>();
        File[] cached = new File(DictionaryInfoUtils.getCacheDirectoryForLocale(locale.toString(), context))
                .listFiles();
        if (cached != null) {
            for (File file : cached) {
                try {
                    BinaryDictionaryUtils.getHeader(file);
                    files.add(file);
                } catch (IOException e) {
                    // Not a dictionary (or a broken one): left out.
                }
            }
        }
        if (files.isEmpty()) {
            File shipped = copyShippedDictionary(locale, context);
            if (shipped != null) {
                files.add(shipped);
            }
        }
        return files;
    }

    private static File copyShippedDictionary(Locale locale, Context context) {
        String id = Dictionary.TYPE_MAIN + ":" + locale.getLanguage();
        File destination = new File(DictionaryInfoUtils.getCacheFileName(id, locale.toString(), context));
        try (InputStream in = context.getAssets().open(MAIN_DICTIONARY_ASSET_PREFIX + locale.getLanguage() + ".dict");
                OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, read);
            }
            return destination;
        } catch (IOException e) {
            // No dictionary ships for this language.
            destination.delete();
            return null;
        }
    }
}
