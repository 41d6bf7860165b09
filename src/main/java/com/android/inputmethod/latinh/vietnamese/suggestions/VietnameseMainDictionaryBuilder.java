/*
 * Builds and caches a binary dictionary for Vietnamese locales from the word scores supplied by
 * VietnameseUnifiedData. Before building, each path checks whether the cached file's header
 * already carries the expected source and generator-version attributes. A rebuild therefore
 * happens only when the cache is missing, empty, unreadable or was made by another generator
 * version. buildIfNeeded and buildIfNeededAsync claim a shared AtomicBoolean so that only one of
 * them builds at a time, while buildIfNeededNow skips that flag. The dictionary is written to a
 * temp file and renamed over the cache file only after a successful flush.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.inputmethod.latinh.BinaryDictionary;
import com.android.inputmethod.latinh.BinaryDictionaryGetter;
import com.android.inputmethod.latinh.common.FileUtils;
import com.android.inputmethod.latinh.utils.BinaryDictionaryUtils;
import com.android.inputmethod.latinh.utils.DictionaryInfoUtils;
import com.android.inputmethod.latinh.utils.ExecutorUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class VietnameseMainDictionaryBuilder {
    private static final String TAG = "VietnameseMainDictionaryBuilder";

    private static final String GENERATED_DICTIONARY_CATEGORY = "vi_generated_assets";
    private static final String GENERATED_DICTIONARY_SOURCE_KEY = "vi_generated_source";
    private static final String GENERATED_DICTIONARY_VERSION_KEY = "vi_generated_asset_version";
    private static final String GENERATED_DICTIONARY_SOURCE = "unified_vietnamese_asset";
    /**
     * Written into the header and compared by isDictionaryUpToDate, so changing this value makes
     * every existing cache stale and forces a rebuild on the next call.
     */
    private static final int GENERATED_DICTIONARY_VERSION = 6;

    /**
     * Claimed with compareAndSet by buildIfNeeded and buildIfNeededAsync and cleared in their
     * finally blocks; buildIfNeededNow neither reads nor sets it.
     */
    private static final AtomicBoolean sBuildInProgress = new AtomicBoolean(false);

    private VietnameseMainDictionaryBuilder() {
        // Utility class.
    }

    /**
     * Returns the shared flag object itself, so setting it here affects every entry point.
     */
    public static AtomicBoolean getBuildInProgress() {
        return sBuildInProgress;
    }

    /**
     * Runs on the calling thread with no locale, null-context or in-progress check; only the
     * up-to-date check inside buildIfNeededInternal guards it.
     */
    public static boolean buildIfNeededNow(final Context context, final Locale locale) {
        return buildIfNeededInternal(context, locale);
    }

    /**
     * Returns true only when this call wrote a new dictionary; a non-Vietnamese locale, null
     * context, fresh cache, a build already holding the flag or a failed build all give false.
     */
    public static boolean buildIfNeeded(final Context context, final Locale locale) {
        if (!shouldHandleLocale(locale) || context == null) {
            return false;
        }
        if (isDictionaryUpToDate(context, locale)) {
            return false;
        }
        // If another build holds the flag, this call returns false at once rather than waiting for
        // it.
        if (!sBuildInProgress.compareAndSet(false, true)) {
            return false;
        }
        boolean built = false;
        try {
            built = buildIfNeededInternal(context.getApplicationContext(), locale);
        } finally {
            sBuildInProgress.set(false);
        }
        return built;
    }

    /**
     * The flag is claimed on the caller's thread before the task is queued, so a second call made
     * before the background task starts is already refused.
     */
    public static void buildIfNeededAsync(final Context context, final Locale locale,
            final Runnable onBuilt) {
        if (!shouldHandleLocale(locale) || context == null) {
            return;
        }
        if (isDictionaryUpToDate(context, locale)) {
            return;
        }
        if (!sBuildInProgress.compareAndSet(false, true)) {
            return;
        }
        final Context appContext = context.getApplicationContext();
        ExecutorUtils.getBackgroundExecutor("Keyboard").execute(new Runnable() {
            @Override
            public void run() {
                boolean built = false;
                try {
                    // buildIfNeededNow is used because the flag is already held here;
                    // buildIfNeeded would fail its compareAndSet and return false without
                    // building.
                    built = VietnameseMainDictionaryBuilder
                            .buildIfNeededNow(appContext, locale);
                } finally {
                    VietnameseMainDictionaryBuilder.getBuildInProgress().set(false);
                }
                if (built && onBuilt != null) {
                    // onBuilt runs on the main thread only after a successful build, and only
                    // after the flag has been cleared.
                    new Handler(Looper.getMainLooper()).post(onBuilt);
                }
            }
        });
    }

    private static boolean buildIfNeededInternal(final Context context, final Locale locale) {
        // Checked again because the cache may have been written by a build that finished between
        // the caller's check and this point.
        if (isDictionaryUpToDate(context, locale)) {
            return false;
        }

        final long startTimeMillis = System.currentTimeMillis();
        final Map<String, Integer> wordProbabilities = loadWordProbabilities(context, locale);
        if (wordProbabilities.isEmpty()) {
            Log.w(TAG, "Vietnamese dictionary assets produced no entries");
            return false;
        }

        final File destinationFile = getGeneratedDictionaryFile(context, locale);
        final File cacheDirectory = destinationFile.getParentFile();
        // A missing parent directory is created first; a null parent skips the check.
        if (cacheDirectory != null && !cacheDirectory.exists()
                && !cacheDirectory.mkdirs()) {
            Log.e(TAG, "Cannot create cache directory for Vietnamese expansion dictionary");
            return false;
        }

        final File tempFile;
        try {
            tempFile = new File(BinaryDictionaryGetter.getTempFileName(
                    getGeneratedDictionaryId(locale), context));
        } catch (IOException e) {
            Log.e(TAG, "Cannot allocate temp file for Vietnamese expansion dictionary", e);
            return false;
        }

        boolean succeeded = false;
        BinaryDictionary binaryDictionary = null;
        try {
            // The dictionary is opened on the temp path, so a partial or failed write never
            // replaces the existing cache file.
            binaryDictionary = new BinaryDictionary(tempFile.getAbsolutePath(),
                    true /* useFullEditDistance */, locale, "main",
                    403L /* formatVersion */,
                    createHeaderAttributes(locale));
            for (Map.Entry<String, Integer> entry : wordProbabilities.entrySet()) {
                binaryDictionary.addUnigramEntry(entry.getKey(), entry.getValue(), false, false,
                        false, -1 /* timestamp */);
            }
            // Success depends only on the flush result; a RuntimeException while constructing or
            // adding entries is logged and leaves succeeded false.
            succeeded = binaryDictionary.flushWithGC();
        } catch (final RuntimeException e) {
            Log.e(TAG, "Cannot build Vietnamese expansion dictionary", e);
        } finally {
            // Closed on every path, including exceptions, before the temp file is deleted or
            // renamed.
            if (binaryDictionary != null) {
                binaryDictionary.close();
            }
        }

        if (!succeeded) {
            FileUtils.deleteRecursively(tempFile);
            return false;
        }
        // On a failed rename the temp file is removed and the previous cache file stays in place.
        if (!FileUtils.renameTo(tempFile, destinationFile)) {
            Log.e(TAG, "Cannot replace cached Vietnamese expansion dictionary");
            FileUtils.deleteRecursively(tempFile);
            return false;
        }

        final long elapsedMillis = System.currentTimeMillis() - startTimeMillis;
        Log.i(TAG, "Built Vietnamese expansion dictionary with " + wordProbabilities.size()
                + " entries in " + elapsedMillis + "ms");
        return true;
    }

    private static Map<String, String> createHeaderAttributes(final Locale locale) {
        final Map<String, String> options = new HashMap<>();
        options.put("dictionary", getGeneratedDictionaryId(locale));
        options.put("locale", locale.toString());
        // The current time in seconds, so each build gets its own version value; for example,
        // 1,234,567 ms becomes "1234".
        options.put("version", String.valueOf(TimeUnit.MILLISECONDS.toSeconds(
                System.currentTimeMillis())));
        options.put("description", "Generated Vietnamese expansion dictionary");
        // These two attributes are the ones isDictionaryUpToDate reads back to decide whether a
        // rebuild is needed.
        options.put(GENERATED_DICTIONARY_SOURCE_KEY, GENERATED_DICTIONARY_SOURCE);
        options.put(GENERATED_DICTIONARY_VERSION_KEY,
                String.valueOf(GENERATED_DICTIONARY_VERSION));
        return options;
    }

    private static File getGeneratedDictionaryFile(final Context context, final Locale locale) {
        return new File(DictionaryInfoUtils.getCacheFileName(getGeneratedDictionaryId(locale),
                locale.toString(), context));
    }

    /**
     * For example, a locale whose toString is "vi_VN" gives "vi_generated_assets:vi_vn".
     */
    private static String getGeneratedDictionaryId(final Locale locale) {
        return GENERATED_DICTIONARY_CATEGORY + ":"
                + locale.toString().toLowerCase(Locale.ROOT);
    }

    private static boolean isDictionaryUpToDate(final Context context, final Locale locale) {
        final File dictionaryFile = getGeneratedDictionaryFile(context, locale);
        // A missing, non-regular or zero-length file counts as stale.
        if (!dictionaryFile.isFile() || dictionaryFile.length() == 0) {
            return false;
        }
        try {
            final Map<String, String> attributes = BinaryDictionaryUtils.getHeader(dictionaryFile)
                    .mDictionaryOptions.mAttributes;
            return GENERATED_DICTIONARY_SOURCE.equals(attributes.get(GENERATED_DICTIONARY_SOURCE_KEY))
                    && String.valueOf(GENERATED_DICTIONARY_VERSION).equals(
                            attributes.get(GENERATED_DICTIONARY_VERSION_KEY));
        } catch (Exception e) {
            Log.w(TAG, "Vietnamese expansion dictionary cache is stale", e);
            return false;
        }
    }

    private static Map<String, Integer> loadWordProbabilities(final Context context,
            final Locale locale) {
        // Copied into a new LinkedHashMap, so the builder works on its own map and keeps the
        // source map's iteration order.
        return new LinkedHashMap<>(
                VietnameseUnifiedData.getInstance().getData(context, locale).mWordScores);
    }

    public static boolean shouldHandleLocale(final Locale locale) {
        // Matches on the language code only, so any country or variant of "vi" qualifies; a null
        // locale gives false.
        return locale != null && "vi".equals(locale.getLanguage());
    }
}
