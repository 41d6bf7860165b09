/*
 * Parses the bundled Vietnamese data file into a Data snapshot of word scores, entry scores,
 * candidate lists and phrase lists. Each non-comment line is tab-separated and begins with a type.
 * WORD gives a word and score; MAP gives a typed key, candidate, rank and score; PHRASE gives a
 * key, phrase and score. Records are merged per key while reading. Scored words are then added as
 * candidates under their own accent-free keys, and the lists are sorted at the end. getData does
 * this once and keeps the result, including an empty one after a read error.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class VietnameseUnifiedData {
    private static final String TYPE_MAP = "MAP";
    private static final String TYPE_PHRASE = "PHRASE";
    private static final String TYPE_WORD = "WORD";
    private static final String UNIFIED_ASSET_PATH = "vietnamese/vietnamese.txt";
    private static final VietnameseUnifiedData sInstance = new VietnameseUnifiedData();
    private volatile boolean mLoaded;
    private final Object mLoadLock = new Object();
    /**
     * Empty until getData loads it, then returned unchanged to every caller.
     */
    private Data mData = Data.empty();

    /**
     * Keeps one record per candidate under a key. A new explicit record replaces a non-explicit
     * one outright. Otherwise the higher score wins, and on equal scores the lower rank wins,
     * whatever the flags. Example: an existing (bạn, 80, rank 2, explicit) is replaced by a new
     * (bạn, 120, Integer.MAX_VALUE, not explicit), since 120 > 80.
     */
    private static void addCandidateRecord(Map<String, List<CandidateRecord>> recordsByKey, String key, CandidateRecord newRecord) {
        List<CandidateRecord> records = recordsByKey.get(key);
        if (records == null) {
            records = new ArrayList<>();
            recordsByKey.put(key, records);
        }
        for (int i = 0; i < records.size(); i++) {
            CandidateRecord currentRecord = records.get(i);
            if (currentRecord.mCandidate.equals(newRecord.mCandidate)) {
                if (newRecord.mExplicit && !currentRecord.mExplicit) {
                    records.set(i, newRecord);
                    return;
                }
                if (newRecord.mScore > currentRecord.mScore || (newRecord.mScore == currentRecord.mScore && newRecord.mRank < currentRecord.mRank)) {
                    records.set(i, newRecord);
                }
                return;
            }
        }
        records.add(newRecord);
    }

    /**
     * Sorts each record list in place: explicit first, then by score descending, then by rank
     * ascending. It keeps only the candidate strings. Example: (bán, 50, 1, explicit), (bạn, 80,
     * 2, explicit) and (ban, 90, MAX, not explicit) give bạn, bán, ban.
     */
    private static HashMap<String, List<String>> finalizeCandidateLists(Map<String, List<CandidateRecord>> recordsByKey) {
        HashMap<String, List<String>> result = new HashMap<>();
        Comparator<CandidateRecord> comparator = new Comparator<CandidateRecord>() {
            @Override
            public int compare(CandidateRecord left, CandidateRecord right) {
                if (left.mExplicit != right.mExplicit) {
                    return left.mExplicit ? -1 : 1;
                }
                int scoreCompare = Integer.compare(right.mScore, left.mScore);
                if (scoreCompare != 0) {
                    return scoreCompare;
                }
                return Integer.compare(left.mRank, right.mRank);
            }
        };
        for (Map.Entry<String, List<CandidateRecord>> entry : recordsByKey.entrySet()) {
            List<CandidateRecord> records = entry.getValue();
            records.sort(comparator);
            ArrayList<String> candidates = new ArrayList<>(records.size());
            for (CandidateRecord record : records) {
                if (!candidates.contains(record.mCandidate)) {
                    candidates.add(record.mCandidate);
                }
            }
            result.put(entry.getKey(), candidates);
        }
        return result;
    }

    /**
     * Orders each key's phrases by score, highest first. The sort is stable, so equal scores keep
     * file order.
     */
    private static HashMap<String, List<VietnamesePhraseSuggestions.PhraseEntry>> finalizePhraseLists(Map<String, List<PhraseRecord>> recordsByKey) {
        HashMap<String, List<VietnamesePhraseSuggestions.PhraseEntry>> result = new HashMap<>();
        for (Map.Entry<String, List<PhraseRecord>> entry : recordsByKey.entrySet()) {
            List<PhraseRecord> records = entry.getValue();
            records.sort(new Comparator<PhraseRecord>() {
                @Override
                public int compare(PhraseRecord left, PhraseRecord right) {
                    return Integer.compare(right.mScore, left.mScore);
                }
            });
            ArrayList<VietnamesePhraseSuggestions.PhraseEntry> entries = new ArrayList<>();
            for (PhraseRecord record : records) {
                entries.add(new VietnamesePhraseSuggestions.PhraseEntry(record.mPhrase, record.mScore));
            }
            result.put(entry.getKey(), entries);
        }
        return result;
    }

    public static VietnameseUnifiedData getInstance() {
        return sInstance;
    }

    /**
     * Any IOException while opening or reading yields empty data rather than an exception.
     */
    private static Data loadFromAsset(Context context, Locale locale) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("vietnamese/vietnamese.txt"), StandardCharsets.UTF_8))) {
            return loadFromReader(reader, locale);
        } catch (IOException e) {
            return Data.empty();
        }
    }

    /**
     * Example: take normalized words bạn and bán, a WORD line for bạn at 120, and a MAP line from
     * "ban" to bán at rank 1, score 50. Key "ban" ends with bán first, as the explicit record, and
     * then bạn, which is added from the word scores.
     */
    public static Data loadFromReader(BufferedReader reader, Locale locale) throws IOException {
        LinkedHashMap<String, Integer> wordScores = new LinkedHashMap<>();
        LinkedHashMap<String, Integer> entryScores = new LinkedHashMap<>();
        HashMap<String, List<CandidateRecord>> candidateRecords = new HashMap<>();
        HashMap<String, List<PhraseRecord>> phraseRecords = new HashMap<>();
        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }
            // Strips a leading U+FEFF byte order mark so the first line's type still matches.
            if (!line.isEmpty() && line.charAt(0) == 65279) {
                line = line.substring(1);
            }
            // Empty lines and lines starting with '#' are skipped. Lines with an unknown type fall
            // through the switch and are ignored.
            if (!line.isEmpty() && line.charAt(0) != '#') {
                String[] parts = line.split("\t");
                if (parts.length != 0) {
                    switch (parts[0]) {
                        case TYPE_PHRASE:
                            parsePhraseEntry(parts, phraseRecords, entryScores, locale);
                            break;
                        case TYPE_MAP:
                            parseMapEntry(parts, candidateRecords, wordScores, entryScores, locale);
                            break;
                        case TYPE_WORD:
                            parseWordEntry(parts, wordScores, entryScores, locale);
                            break;
                    }
                }
            }
        }
        // Runs after every line has been read, so each word's final, highest score is used.
        mergeWordCandidates(candidateRecords, wordScores);
        HashMap<String, List<String>> candidateLists = finalizeCandidateLists(candidateRecords);
        HashMap<String, List<VietnamesePhraseSuggestions.PhraseEntry>> phraseLists = finalizePhraseLists(phraseRecords);
        return new Data(wordScores, entryScores, candidateLists, phraseLists);
    }

    /**
     * Keeps the highest score seen for a key; an equal or lower score leaves it unchanged.
     */
    private static void mergeScore(Map<String, Integer> scores, String key, int score) {
        Integer currentScore = scores.get(key);
        if (currentScore == null || score > currentScore) {
            scores.put(key, score);
        }
    }

    /**
     * Adds each scored word as a non-explicit candidate under its accent-free key with rank
     * Integer.MAX_VALUE. On an equal score it therefore never displaces an existing record. Words
     * whose key is empty, such as those with no letters, are skipped.
     */
    private static void mergeWordCandidates(Map<String, List<CandidateRecord>> recordsByKey, Map<String, Integer> wordScores) {
        for (Map.Entry<String, Integer> entry : wordScores.entrySet()) {
            String key = VietnameseSuggestionAssets.toLookupKey(entry.getKey());
            if (!key.isEmpty()) {
                addCandidateRecord(recordsByKey, key, new CandidateRecord(entry.getKey(), entry.getValue(), Integer.MAX_VALUE, false));
            }
        }
    }

    /**
     * Collapses whitespace runs to single spaces and normalizes each token with
     * VietnameseMainDictionaryWordlist.normalizeWord. A single token is normalized directly. A
     * token that normalizes to null rejects the whole phrase, and null or blank input returns
     * null.
     */
    private static String normalizePhrase(String input, Locale locale) {
        if (input == null) {
            return null;
        }
        String trimmed = input.trim().replaceAll("\\s+", " ");
        if (trimmed.isEmpty()) {
            return null;
        }
        String[] parts = trimmed.split(" ");
        if (parts.length < 2) {
            return VietnameseMainDictionaryWordlist.normalizeWord(trimmed, locale);
        }
        StringBuilder builder = new StringBuilder(trimmed.length());
        for (String part : parts) {
            String normalized = VietnameseMainDictionaryWordlist.normalizeWord(part, locale);
            if (normalized == null) {
                return null;
            }
            if (builder.length() > 0) {
                builder.append(' ');
            }
            builder.append(normalized);
        }
        return builder.toString();
    }

    /**
     * Only a literal space (char 32) sends input down the phrase path; other whitespace goes
     * straight to normalizeWord.
     */
    private static String normalizePhraseOrWord(String input, Locale locale) {
        if (input == null) {
            return null;
        }
        if (input.indexOf(32) >= 0) {
            return normalizePhrase(input, locale);
        }
        return VietnameseMainDictionaryWordlist.normalizeWord(input, locale);
    }

    /**
     * Expects five fields: type, typed key, candidate, rank and score; a line with fewer is
     * dropped. Example: "MAP\tban\tbạn\t1\t80" records the normalized bạn under "ban" with rank 1
     * and score 80.
     */
    private static void parseMapEntry(String[] parts, Map<String, List<CandidateRecord>> candidateRecords, Map<String, Integer> wordScores, Map<String, Integer> entryScores, Locale locale) {
        if (parts.length < 5) {
            return;
        }
        // The typed key is only trimmed and lowercased, not passed through toLookupKey. It is
        // found by prioritizeSuggestions only if it already has key form.
        String typedKey = parts[1].trim().toLowerCase(locale);
        String candidate = normalizePhraseOrWord(parts[2], locale);
        // A rank that does not parse becomes -1 and is kept; only the score is checked.
        int rank = parsePositiveInt(parts[3]);
        int score = parsePositiveInt(parts[4]);
        if (typedKey.isEmpty() || candidate == null || score <= 0) {
            return;
        }
        // Single words also feed the word scores, which later add them under their own accent-free
        // key as well.
        if (candidate.indexOf(32) < 0) {
            mergeScore(wordScores, candidate, score);
        }
        mergeScore(entryScores, candidate, score);
        addCandidateRecord(candidateRecords, typedKey, new CandidateRecord(candidate, score, rank, true));
    }

    /**
     * Expects four fields: type, key, phrase and score. A repeated phrase under the same key keeps
     * its higher score, and the phrase's score also goes into the entry scores.
     */
    private static void parsePhraseEntry(String[] parts, Map<String, List<PhraseRecord>> phraseRecords, Map<String, Integer> entryScores, Locale locale) {
        if (parts.length < 4) {
            return;
        }
        String phraseKey = parts[1].trim().toLowerCase(locale);
        String phrase = normalizePhrase(parts[2], locale);
        int score = parsePositiveInt(parts[3]);
        if (phraseKey.isEmpty() || phrase == null || score <= 0) {
            return;
        }
        mergeScore(entryScores, phrase, score);
        List<PhraseRecord> records = phraseRecords.get(phraseKey);
        if (records == null) {
            records = new ArrayList<>();
            phraseRecords.put(phraseKey, records);
        }
        for (int i = 0; i < records.size(); i++) {
            PhraseRecord currentRecord = records.get(i);
            if (currentRecord.mPhrase.equals(phrase)) {
                if (score > currentRecord.mScore) {
                    records.set(i, new PhraseRecord(phrase, score));
                    return;
                }
                return;
            }
        }
        records.add(new PhraseRecord(phrase, score));
    }

    /**
     * Returns -1 for text that is not an integer. Zero and negative numbers are returned as they
     * are, so callers reject a score <= 0 themselves.
     */
    private static int parsePositiveInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Expects three fields: type, word and score. The word's score goes into both the word scores
     * and the entry scores, keeping the maximum.
     */
    private static void parseWordEntry(String[] parts, Map<String, Integer> wordScores, Map<String, Integer> entryScores, Locale locale) {
        if (parts.length < 3) {
            return;
        }
        String word = VietnameseMainDictionaryWordlist.normalizeWord(parts[1], locale);
        int score = parsePositiveInt(parts[2]);
        if (word != null && score > 0) {
            mergeScore(wordScores, word, score);
            mergeScore(entryScores, word, score);
        }
    }

    /**
     * Loads on the first call with a non-null context and keeps the result, empty or not. A null
     * context returns the current data without marking it loaded. Only the locale of that first
     * load is used, and null means Vietnamese.
     */
    public Data getData(Context context, Locale locale) {
        if (this.mLoaded || context == null) {
            return this.mData;
        }
        synchronized (this.mLoadLock) {
            if (this.mLoaded) {
                return this.mData;
            }
            this.mData = loadFromAsset(context, locale == null ? new Locale("vi") : locale);
            this.mLoaded = true;
            return this.mData;
        }
    }

    /**
     * One candidate under a typed key. mExplicit marks records from MAP lines; the others come
     * from word scores with rank Integer.MAX_VALUE.
     */
    public static final class CandidateRecord {
        final String mCandidate;
        final boolean mExplicit;
        final int mRank;
        final int mScore;

        public CandidateRecord(String mCandidate, int mScore, int mRank, boolean mExplicit) {
            this.mCandidate = mCandidate;
            this.mScore = mScore;
            this.mRank = mRank;
            this.mExplicit = mExplicit;
        }
    }

    /**
     * Parsed result handed to every caller. mEntryScores covers words and phrases, and mWordScores
     * comes from WORD lines and single-word MAP candidates. The two list maps hold ordered
     * candidates and phrases by key.
     */
    public static final class Data {
        final Map<String, List<String>> mCandidatesByLookupKey;
        final Map<String, Integer> mEntryScores;
        final Map<String, List<VietnamesePhraseSuggestions.PhraseEntry>> mPhrasesByFirstTokenKey;
        final Map<String, Integer> mWordScores;

        public Data(Map<String, Integer> mWordScores, Map<String, Integer> mEntryScores, Map<String, List<String>> mCandidatesByLookupKey, Map<String, List<VietnamesePhraseSuggestions.PhraseEntry>> mPhrasesByFirstTokenKey) {
            this.mWordScores = mWordScores;
            this.mEntryScores = mEntryScores;
            this.mCandidatesByLookupKey = mCandidatesByLookupKey;
            this.mPhrasesByFirstTokenKey = mPhrasesByFirstTokenKey;
        }

        public static Data empty() {
            return new Data(Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap(), Collections.emptyMap());
        }
    }

    /**
     * A phrase and its best score, kept until it is converted to a PhraseEntry.
     */
    public static final class PhraseRecord {
        final String mPhrase;
        final int mScore;

        public PhraseRecord(String mPhrase, int mScore) {
            this.mPhrase = mPhrase;
            this.mScore = mScore;
        }
    }

    public VietnameseUnifiedData() {
    }
}
