/*
 * Parses a combined dictionary text asset into three maps held by Data: the best score per
 * normalized word, words grouped by lookup key and sorted by score, and two-word phrases grouped
 * under the first word's lookup key and sorted by a derived score. A " word=" line sets the
 * current word, and the "  bigram=" lines that follow attach to it until the next word line. A
 * rejected word line clears the current word, so its bigrams are dropped. getData loads the asset
 * once per instance with double-checked locking, and a failed read is cached as empty Data.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Lazily loads AOSP-style combined Vietnamese word and bigram data from a text asset.
 */
final class VietnameseAospCombinedData {
    private static final String AOSP_COMBINED_ASSET = "vietnamese/main_vi.combined.txt";
    private static final VietnameseAospCombinedData sInstance = new VietnameseAospCombinedData();

    private final Object mLoadLock = new Object();
    /**
     * Read without the lock on the fast path. Because mData is written before this volatile flag
     * is set, a thread that sees true also sees the loaded data.
     */
    private volatile boolean mLoaded;
    private Data mData = Data.empty();

    public VietnameseAospCombinedData() {
    }

    /**
     * Entries with an empty lookup key are dropped. Each group is sorted by score, highest first;
     * for example, scores 50 and 80 under one key give the 80 word first. Ties keep the
     * unspecified HashMap iteration order.
     */
    private static HashMap<String, List<String>> buildWordsByLookupKey(final Map<String, Integer> wordScores) {
        HashMap<String, List<WordScore>> scoredMap = new HashMap<>();
        for (Map.Entry<String, Integer> entry : wordScores.entrySet()) {
            String lookupKey = VietnameseSuggestionAssets.toLookupKey(entry.getKey());
            if (lookupKey.isEmpty()) {
                continue;
            }
            List<WordScore> list = scoredMap.get(lookupKey);
            if (list == null) {
                list = new ArrayList<>();
                scoredMap.put(lookupKey, list);
            }
            list.add(new WordScore(entry.getKey(), entry.getValue()));
        }

        HashMap<String, List<String>> wordsByLookupKey = new HashMap<>();
        for (Map.Entry<String, List<WordScore>> entry : scoredMap.entrySet()) {
            List<WordScore> words = entry.getValue();
            words.sort(new Comparator<WordScore>() {
                @Override
                public int compare(WordScore a, WordScore b) {
                    return Integer.compare(b.mScore, a.mScore);
                }
            });
            ArrayList<String> sortedWords = new ArrayList<>(words.size());
            for (WordScore wordScore : words) {
                sortedWords.add(wordScore.mWord);
            }
            wordsByLookupKey.put(entry.getKey(), sortedWords);
        }
        return wordsByLookupKey;
    }

    public static VietnameseAospCombinedData getInstance() {
        return sInstance;
    }

    /**
     * Only IOException becomes empty Data; other exceptions reach the caller.
     */
    private static Data loadFromAsset(final Context context, final Locale locale) {
        try (BufferedReader reader = openCombinedReader(context, AOSP_COMBINED_ASSET)) {
            return loadFromReader(reader, locale);
        } catch (IOException e) {
            return Data.empty();
        }
    }

    public static Data loadFromReader(final BufferedReader reader, final Locale locale) throws IOException {
        String line;
        Map<String, Integer> wordScores = new LinkedHashMap<>();
        HashMap<String, Integer> wordBestScores = new HashMap<>();
        HashMap<String, List<PhraseScore>> phrasesByFirstTokenKey = new HashMap<>();

        String currentWord = null;
        String currentWordLookupKey = null;
        int currentWordScore = 0;

        while ((line = reader.readLine()) != null) {
            // Blank lines and lines starting with '#' are skipped.
            if (line.isEmpty() || line.charAt(0) == '#') {
                continue;
            }

            // The prefixes are exact: word lines start with one space and bigram lines with two.
            if (line.startsWith(" word=")) {
                WordEntry entry = parseWordEntry(line, locale);
                if (entry == null) {
                    currentWord = null;
                    currentWordLookupKey = null;
                    currentWordScore = 0;
                    continue;
                }

                currentWord = entry.mWord;
                currentWordLookupKey = entry.mLookupKey;
                currentWordScore = entry.mScore;
                // A repeated word keeps its highest score, and the LinkedHashMap keeps the word's
                // first position. The current score is still set from this line, so bigrams under
                // a lower-scored duplicate use that lower score.
                Integer bestScore = wordBestScores.get(currentWord);
                if (bestScore == null || currentWordScore > bestScore) {
                    wordBestScores.put(currentWord, currentWordScore);
                    wordScores.put(currentWord, currentWordScore);
                }
                continue;
            }

            // Bigram lines that come before any accepted word line are ignored.
            if (line.startsWith("  bigram=") && currentWord != null && currentWordLookupKey != null) {
                PhraseScore phraseScore = parseBigramEntry(line, locale, currentWord, currentWordScore);
                if (phraseScore == null) {
                    continue;
                }

                mergePhraseScore(phrasesByFirstTokenKey, currentWordLookupKey, phraseScore);
            }
        }

        HashMap<String, List<String>> wordsByLookupKey = buildWordsByLookupKey(wordBestScores);
        sortPhraseLists(phrasesByFirstTokenKey);

        return new Data(wordScores, wordsByLookupKey, phrasesByFirstTokenKey);
    }

    /**
     * Keeps one entry per phrase under a key and replaces it only when the new score is strictly
     * higher. The check is a linear scan of that key's list.
     */
    private static void mergePhraseScore(
            final Map<String, List<PhraseScore>> phrasesByFirstTokenKey,
            final String wordLookupKey,
            final PhraseScore bigram) {
        List<PhraseScore> phrases = phrasesByFirstTokenKey.get(wordLookupKey);
        if (phrases == null) {
            phrases = new ArrayList<>();
            phrasesByFirstTokenKey.put(wordLookupKey, phrases);
        }
        for (int i = 0; i < phrases.size(); i++) {
            PhraseScore existing = phrases.get(i);
            if (existing.mPhrase.equals(bigram.mPhrase)) {
                if (bigram.mScore > existing.mScore) {
                    phrases.set(i, bigram);
                }
                return;
            }
        }
        phrases.add(bigram);
    }

    private static BufferedReader openCombinedReader(final Context context, final String assetPath) throws IOException {
        return VietnameseAssetReader.openBufferedReader(context, assetPath);
    }

    /**
     * Splits on commas, so a value cannot contain a comma. Parts with an empty key or empty value
     * are skipped, and a repeated key keeps its last value. For example, "word=xin,f=120" gives
     * {word=xin, f=120}.
     */
    private static Map<String, String> parseAttributes(final String line) {
        String[] parts = line.split(",");
        HashMap<String, String> attributes = new HashMap<>();
        for (String part : parts) {
            int separator = part.indexOf('=');
            if (separator <= 0 || separator >= part.length() - 1) {
                continue;
            }
            String key = part.substring(0, separator).trim();
            String value = part.substring(separator + 1).trim();
            attributes.put(key, value);
        }
        return attributes;
    }

    private static PhraseScore parseBigramEntry(
            final String line,
            final Locale locale,
            final String currentWord,
            final int currentWordScore) {
        Map<String, String> attributes = parseAttributes(line.trim());
        String rawBigram = attributes.get("bigram");
        if (rawBigram == null) {
            return null;
        }

        String normalizedBigram = VietnameseMainDictionaryWordlist.normalizeWord(rawBigram, locale);
        if (normalizedBigram == null) {
            return null;
        }

        int frequency = parseScore(attributes.get("f"));
        if (frequency < 0) {
            return null;
        }

        // The word score dominates and the bigram frequency only breaks ties: with a word score of
        // 120, f=3 gives 1207 and f=12 gives 1200. Any f of 10 or more adds nothing.
        int phraseScore = currentWordScore * 10 + Math.max(0, 10 - frequency);

        return new PhraseScore(currentWord + " " + normalizedBigram, phraseScore);
    }

    /**
     * Returns -1 when the value is missing, empty, "whitelist" or not an integer. Words then need
     * a score above 0, while bigrams accept 0.
     */
    private static int parseScore(final String attributeValue) {
        if (attributeValue == null || attributeValue.isEmpty() || "whitelist".equals(attributeValue)) {
            return -1;
        }
        try {
            return Integer.parseInt(attributeValue);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static WordEntry parseWordEntry(final String line, final Locale locale) {
        Map<String, String> attributes = parseAttributes(line.trim());
        String rawWord = attributes.get("word");
        if (rawWord == null) {
            return null;
        }

        String normalizedWord = VietnameseMainDictionaryWordlist.normalizeWord(rawWord, locale);
        if (normalizedWord == null) {
            return null;
        }

        // Only a value of "true", in any letter case, rejects the entry.
        boolean notAWord = Boolean.parseBoolean(attributes.get("not_a_word"));
        if (notAWord) {
            return null;
        }

        int score = parseScore(attributes.get("f"));
        if (score <= 0) {
            return null;
        }
        return new WordEntry(normalizedWord, VietnameseSuggestionAssets.toLookupKey(normalizedWord), score);
    }

    private static void sortPhraseLists(final Map<String, List<PhraseScore>> phrasesByFirstTokenKey) {
        for (List<PhraseScore> phrases : phrasesByFirstTokenKey.values()) {
            phrases.sort(new Comparator<PhraseScore>() {
                @Override
                public int compare(PhraseScore a, PhraseScore b) {
                    return Integer.compare(b.mScore, a.mScore);
                }
            });
        }
    }

    /**
     * A null context returns whatever is cached, which is empty Data before the first real load.
     * The locale of the first loading call is the one used for good.
     */
    public Data getData(final Context context, final Locale locale) {
        if (mLoaded || context == null) {
            return mData;
        }

        synchronized (mLoadLock) {
            if (!mLoaded) {
                // Falls back to Vietnamese when no locale is given.
                mData = loadFromAsset(context, locale != null ? locale : new Locale("vi"));
                mLoaded = true;
            }
            return mData;
        }
    }

    /**
     * The maps are stored as given, not copied, and the fields are open to the whole package.
     */
    public static final class Data {
        final Map<String, Integer> mWordScores;
        final Map<String, List<String>> mWordsByLookupKey;
        final Map<String, List<PhraseScore>> mPhrasesByFirstTokenKey;

        public Data(
                final Map<String, Integer> wordScores,
                final Map<String, List<String>> wordsByLookupKey,
                final Map<String, List<PhraseScore>> phrasesByFirstTokenKey) {
            mWordScores = wordScores;
            mWordsByLookupKey = wordsByLookupKey;
            mPhrasesByFirstTokenKey = phrasesByFirstTokenKey;
        }

        public static Data empty() {
            return new Data(Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
        }
    }

    public static final class PhraseScore {
        final String mPhrase;
        final int mScore;

        public PhraseScore(final String phrase, final int score) {
            mPhrase = phrase;
            mScore = score;
        }
    }

    public static final class WordEntry {
        final String mWord;
        final String mLookupKey;
        final int mScore;

        public WordEntry(final String word, final String lookupKey, final int score) {
            mWord = word;
            mLookupKey = lookupKey;
            mScore = score;
        }
    }

    public static final class WordScore {
        final String mWord;
        final int mScore;

        public WordScore(final String word, final int score) {
            mWord = word;
            mScore = score;
        }
    }
}
