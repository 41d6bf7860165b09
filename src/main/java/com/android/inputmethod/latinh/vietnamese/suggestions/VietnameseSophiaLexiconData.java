/*
 * Builds an index of multi-word lexicon lines from an asset. Each line of two to six tokens is
 * normalized token by token, grouped under the lookup key of the whole phrase, and scored by its
 * token count. getData loads once, under a lock, on the first call with a non-null context and
 * caches the result. An unreadable asset caches an empty result. loadFromReader holds the parsing
 * and accepts any reader.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class VietnameseSophiaLexiconData {

    private static final int BASE_PHRASE_SCORE = 240;
    private static final int MAX_TOKENS = 6;
    private static final String SOPHIA_LEXICON_ASSET = "vietnamese/Viet74K.txt";
    private static final int TOKEN_SCORE_BONUS = 20;

    /**
     * Pairs the joined-key candidate lists with per-phrase scores; both maps are keyed by data
     * produced in loadFromReader.
     */
    public static final class Data {
        final Map<String, List<String>> mPhraseCandidatesByJoinedLookupKey;
        final Map<String, Integer> mPhraseScores;

        public Data(final Map<String, List<String>> phraseCandidatesByJoinedLookupKey,
                final Map<String, Integer> phraseScores) {
            mPhraseCandidatesByJoinedLookupKey = phraseCandidatesByJoinedLookupKey;
            mPhraseScores = phraseScores;
        }

        public static Data empty() {
            return new Data(Collections.<String, List<String>>emptyMap(),
                    Collections.<String, Integer>emptyMap());
        }
    }

    private static final VietnameseSophiaLexiconData sInstance = new VietnameseSophiaLexiconData();

    private final Object mLoadLock = new Object();
    private volatile boolean mLoaded;
    /**
     * Empty until the first load, so callers before that see no candidates.
     */
    private Data mData = Data.empty();

    public VietnameseSophiaLexiconData() {}

    /**
     * Scores 240 plus 20 per token, with the token count capped at six: two tokens give 280, six
     * give 360. The count is spaces plus one, which holds because normalizePhrase leaves single
     * spaces.
     */
    private static int computePhraseScore(final String phrase) {
        int tokenCount = 1;
        for (int i = 0; i < phrase.length(); ++i) {
            if (phrase.charAt(i) == ' ') {
                ++tokenCount;
            }
        }
        return BASE_PHRASE_SCORE + TOKEN_SCORE_BONUS * Math.min(tokenCount, MAX_TOKENS);
    }

    public static VietnameseSophiaLexiconData getInstance() {
        return sInstance;
    }

    private static Data loadFromAsset(final Context context, final Locale locale) {
        try (BufferedReader reader = VietnameseAssetReader.openBufferedReader(
                context, SOPHIA_LEXICON_ASSET)) {
            return loadFromReader(reader, locale);
        } catch (final IOException e) {
            // An IOException yields empty Data, and getData still marks the load as done, so it is
            // not retried.
            return Data.empty();
        }
    }

    /**
     * Each candidate list keeps distinct normalized phrases in first-seen order. The score map
     * keeps its first-insertion order. Because the score depends only on the phrase text, a
     * repeated line never changes it.
     */
    public static Data loadFromReader(final BufferedReader reader,
            final Locale locale) throws IOException {
        final HashMap<String, List<String>> phraseCandidatesByJoinedLookupKey = new HashMap<>();
        final LinkedHashMap<String, Integer> phraseScores = new LinkedHashMap<>();
        String line;
        while ((line = reader.readLine()) != null) {
            final String normalizedPhrase = normalizePhrase(line, locale);
            if (normalizedPhrase == null) {
                continue;
            }
            final String joinedLookupKey = VietnameseSuggestionAssets.toLookupKey(normalizedPhrase);
            if (joinedLookupKey.isEmpty()) {
                continue;
            }
            List<String> phraseCandidates = phraseCandidatesByJoinedLookupKey.get(joinedLookupKey);
            if (phraseCandidates == null) {
                phraseCandidates = new ArrayList<>();
                phraseCandidatesByJoinedLookupKey.put(joinedLookupKey, phraseCandidates);
            }
            if (!phraseCandidates.contains(normalizedPhrase)) {
                phraseCandidates.add(normalizedPhrase);
            }

            final Integer existingPhraseScore = phraseScores.get(normalizedPhrase);
            final int phraseScore = computePhraseScore(normalizedPhrase);
            if (existingPhraseScore == null || phraseScore > existingPhraseScore.intValue()) {
                phraseScores.put(normalizedPhrase, Integer.valueOf(phraseScore));
            }
        }
        return new Data(phraseCandidatesByJoinedLookupKey, phraseScores);
    }

    /**
     * Returns null for null, blank or '#' lines, single-token lines, lines over six tokens, and
     * lines where normalizeWord rejects any token. Whitespace runs collapse to one space, so "a\t
     * b" becomes "a b" before normalization.
     */
    private static String normalizePhrase(final String rawPhrase,
            final Locale locale) {
        if (rawPhrase == null) {
            return null;
        }
        final String trimmedPhrase = rawPhrase.trim();
        if (trimmedPhrase.isEmpty() || trimmedPhrase.charAt(0) == '#') {
            return null;
        }
        final String collapsedPhrase = trimmedPhrase.replaceAll("\\s+", " ");
        if (collapsedPhrase.indexOf(' ') < 0) {
            return null;
        }

        final String[] rawTokens = collapsedPhrase.split(" ");
        if (rawTokens.length < 2 || rawTokens.length > MAX_TOKENS) {
            return null;
        }

        final StringBuilder normalizedPhrase =
                new StringBuilder(collapsedPhrase.length());
        for (int i = 0; i < rawTokens.length; ++i) {
            final String normalizedToken = VietnameseMainDictionaryWordlist.normalizeWord(
                    rawTokens[i], locale);
            if (normalizedToken == null) {
                return null;
            }
            if (normalizedPhrase.length() > 0) {
                normalizedPhrase.append(' ');
            }
            normalizedPhrase.append(normalizedToken);
        }
        return normalizedPhrase.toString();
    }

    /**
     * A null context returns the current data without loading, so a later call can still load. A
     * null locale falls back to Vietnamese. The locale matters only on the loading call; later
     * calls get the cached data whatever locale they pass.
     */
    public Data getData(final Context context, final Locale locale) {
        if (mLoaded || context == null) {
            return mData;
        }
        synchronized (mLoadLock) {
            if (mLoaded) {
                return mData;
            }
            mData = loadFromAsset(context, locale != null ? locale : new Locale("vi"));
            mLoaded = true;
            return mData;
        }
    }
}
