/*
 * Ranks multi-word Vietnamese phrases against the previous word or the word being typed, and
 * splices them into the keyboard's suggestion lists in place. One shared instance lazily copies,
 * under a lock, a map from the lookup key of a phrase's first token to entries sorted by
 * descending score, taken from the unified data holder. Each instance entry point first triggers
 * that load. It then picks an entry list by a lookup key and narrows it to exact first-token
 * spellings where any exist. Next it converts at most eight entries into boosted suggestions and
 * rewrites the caller's list with duplicates removed. The static helpers work only on their
 * arguments.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import android.content.Context;

import com.android.inputmethod.latinh.Dictionary;
import com.android.inputmethod.latinh.NgramContext;
import com.android.inputmethod.latinh.SuggestedWords.SuggestedWordInfo;
import com.telrotro.fonts.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class VietnamesePhraseSuggestions {

    /**
     * Applied in toSuggestedWordInfoList after any filtering, so twelve matching entries still
     * yield only eight suggestions.
     */
    private static final int MAX_PHRASE_SUGGESTIONS = 8;
    /**
     * Added to every phrase's stored score when it becomes a suggestion; an entry scored 240 is
     * emitted as 1240.
     */
    private static final int PHRASE_SCORE_BONUS = 1000;
    private static final String SPECIAL_WORDS_ASSET = "vietnamese/list-syllable-special-words.txt";
    /**
     * Created eagerly, but the phrase data is loaded only on the first ensureLoaded call with a
     * non-null context.
     */
    private static final VietnamesePhraseSuggestions sInstance = new VietnamesePhraseSuggestions();

    /**
     * Immutable pair whose package-private fields are read directly by the comparator, the merge
     * helpers and the continuation filter.
     */
    public static final class PhraseEntry {
        final String mPhrase;
        final int mScore;

        public PhraseEntry(final String phrase, final int score) {
            mPhrase = phrase;
            mScore = score;
        }
    }

    private final Object mLoadLock = new Object();
    /**
     * Volatile so the unlocked fast-path check in ensureLoaded sees the map assigned before the
     * flag was set.
     */
    private volatile boolean mLoaded;
    /**
     * Starts empty, so every entry point returns early until a load has succeeded.
     */
    private Map<String, List<PhraseEntry>> mPhrasesByFirstTokenKey = Collections.emptyMap();

    /**
     * Orders higher scores first, e.g. 500 before 300.
     */
    public static int comparePhraseEntries(final PhraseEntry left, final PhraseEntry right) {
        return comparePhraseEntriesByScore(left, right);
    }

    /**
     * Parses a "phrase<TAB>score" line into the map, keyed by the lookup key of the phrase's first
     * token. It drops null, empty and '#' lines, lines without a tab, phrases without a second
     * token and non-integer scores. A repeated phrase keeps its higher score: after "a b\t500", a
     * later "a b\t300" leaves 500.
     */
    public static void addPhraseEntry(final Map<String, List<PhraseEntry>> entries,
            final String rawEntry) {
        if (rawEntry == null || rawEntry.isEmpty() || rawEntry.charAt(0) == '#') {
            return;
        }
        // The limit of 2 leaves any extra tabs inside the score part, where parseInt then fails
        // and the line is dropped.
        final String[] parts = rawEntry.split("\t", 2);
        if (parts.length < 2) {
            return;
        }
        final String phrase = parts[0].trim();
        final int firstSpace = phrase.indexOf(' ');
        // Requires a space with text on both sides, i.e. at least two tokens.
        if (firstSpace <= 0 || firstSpace >= phrase.length() - 1) {
            return;
        }
        final String firstToken = VietnameseSuggestionAssets.toLookupKey(
                phrase.substring(0, firstSpace));
        if (firstToken.isEmpty()) {
            return;
        }
        final int score;
        try {
            score = Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return;
        }
        List<PhraseEntry> phraseEntries = entries.get(firstToken);
        if (phraseEntries == null) {
            phraseEntries = new ArrayList<>();
            entries.put(firstToken, phraseEntries);
        }
        for (int i = 0; i < phraseEntries.size(); ++i) {
            final PhraseEntry existingEntry = phraseEntries.get(i);
            if (existingEntry.mPhrase.equals(phrase)) {
                if (score > existingEntry.mScore) {
                    phraseEntries.set(i, new PhraseEntry(phrase, score));
                }
                // Re-sorting after every insert or replacement keeps each list in descending score
                // order, which toSuggestedWordInfoList relies on when it takes the first eight.
                sortPhraseEntries(phraseEntries);
                return;
            }
        }
        phraseEntries.add(new PhraseEntry(phrase, score));
        sortPhraseEntries(phraseEntries);
    }

    /**
     * Double-checked load. A null context returns without setting mLoaded, so a later call that
     * has a context can still load.
     */
    private void ensureLoaded(final Context context) {
        if (mLoaded || context == null) {
            return;
        }
        synchronized (mLoadLock) {
            if (mLoaded) {
                return;
            }
            mPhrasesByFirstTokenKey = loadPhraseMap(context);
            mLoaded = true;
        }
    }

    /**
     * Returns the index of the first single-word suggestion that differs from the typed word,
     * ignoring case, but folds to the same lookup key. Returns -1 when there is none. Multi-word
     * suggestions are never chosen.
     */
    public static int findBestSingleWordSuggestionIndex(final String typedWord,
            final String compactTypedKey,
            final List<SuggestedWordInfo> suggestions) {
        for (int i = 0; i < suggestions.size(); ++i) {
            final SuggestedWordInfo info = suggestions.get(i);
            if (info.mWord.indexOf(' ') >= 0) {
                continue;
            }
            if (typedWord.equalsIgnoreCase(info.mWord)) {
                continue;
            }
            if (compactTypedKey.equals(VietnameseSuggestionAssets.toLookupKey(info.mWord))) {
                return i;
            }
        }
        return -1;
    }

    public static VietnamesePhraseSuggestions getInstance() {
        return sInstance;
    }

    /**
     * Tests whether typedKey is a prefix of the lookup key of the phrase's second token. An exact
     * match counts only when more tokens follow. With typedKey equal to that token's key, "a b c"
     * matches but "a b" does not. typedKey must already be a lookup key.
     */
    public static boolean isPhraseContinuationMatch(final String phrase, final String typedKey) {
        if (phrase == null || typedKey == null || typedKey.isEmpty()) {
            return false;
        }
        final int firstSpace = phrase.indexOf(' ');
        if (firstSpace <= 0 || firstSpace >= phrase.length() - 1) {
            return false;
        }
        final String remainder = phrase.substring(firstSpace + 1);
        final int nextSpace = remainder.indexOf(' ');
        final String nextToken = VietnameseSuggestionAssets.toLookupKey(
                nextSpace > 0 ? remainder.substring(0, nextSpace) : remainder);
        if (nextToken.isEmpty() || !nextToken.startsWith(typedKey)) {
            return false;
        }
        if (nextToken.length() > typedKey.length()) {
            return true;
        }
        return nextToken.length() == typedKey.length() && nextSpace > 0;
    }

    private static int comparePhraseEntriesByScore(final PhraseEntry left, final PhraseEntry right) {
        return Integer.compare(right.mScore, left.mScore);
    }

    /**
     * The HashMap copy is shallow: the map is new, but its entry lists are the same objects held
     * by the unified data.
     */
    private static Map<String, List<PhraseEntry>> loadPhraseMap(final Context context) {
        return new HashMap<>(VietnameseUnifiedData.getInstance()
                .getData(context, new Locale("vi"))
                .mPhrasesByFirstTokenKey);
    }

    /**
     * Builds the order: best same-key single word, then phrases, then the remaining typed-word
     * suggestions. Deduplication is by exact word, and the first occurrence wins. For typed word
     * "x", suggestions [x, y, z] where y shares x's key, and phrases [p, y], the result is [y, p,
     * x, z].
     */
    public static ArrayList<SuggestedWordInfo> mergeTypedWordSuggestions(final String typedWord,
            final String compactTypedKey, final List<SuggestedWordInfo> typedWordSuggestions,
            final List<SuggestedWordInfo> phraseSuggestions) {
        final ArrayList<SuggestedWordInfo> merged = new ArrayList<>();
        final HashSet<String> previouslySeen = new HashSet<>();
        final int bestSingleWordIndex = findBestSingleWordSuggestionIndex(
                typedWord, compactTypedKey, typedWordSuggestions);
        if (bestSingleWordIndex >= 0) {
            final SuggestedWordInfo info = typedWordSuggestions.get(bestSingleWordIndex);
            merged.add(info);
            previouslySeen.add(info.mWord);
        }
        for (final SuggestedWordInfo info : phraseSuggestions) {
            if (previouslySeen.add(info.mWord)) {
                merged.add(info);
            }
        }
        for (int i = 0; i < typedWordSuggestions.size(); ++i) {
            if (i == bestSingleWordIndex) {
                continue;
            }
            final SuggestedWordInfo info = typedWordSuggestions.get(i);
            if (previouslySeen.add(info.mWord)) {
                merged.add(info);
            }
        }
        return merged;
    }

    /**
     * Map lists are keyed by lookup key, so one list can hold several spellings of the first
     * token. This keeps, in their existing order, only the entries whose raw first token equals
     * the normalized committed word. It returns the input list unchanged when the arguments are
     * empty, normalization fails, or nothing matches exactly.
     */
    public static List<PhraseEntry> preferExactFirstTokenMatches(final String committedWord,
            final List<PhraseEntry> entries) {
        if (committedWord == null || committedWord.isEmpty() || entries == null || entries.isEmpty()) {
            return entries;
        }
        final String normalizedCommittedWord = VietnameseMainDictionaryWordlist.normalizeWord(
                committedWord, new Locale("vi"));
        if (normalizedCommittedWord == null) {
            return entries;
        }
        final ArrayList<PhraseEntry> exactFirstTokenMatches = new ArrayList<>();
        for (int i = 0; i < entries.size(); ++i) {
            final PhraseEntry entry = entries.get(i);
            final int firstSpace = entry.mPhrase.indexOf(' ');
            final String firstToken = firstSpace > 0 ? entry.mPhrase.substring(0, firstSpace) : entry.mPhrase;
            if (normalizedCommittedWord.equals(firstToken)) {
                exactFirstTokenMatches.add(entry);
            }
        }
        return exactFirstTokenMatches.isEmpty() ? entries : exactFirstTokenMatches;
    }

    private static void sortPhraseEntries(final List<PhraseEntry> entries) {
        Collections.sort(entries, VietnamesePhraseSuggestions::comparePhraseEntriesByScore);
    }

    /**
     * Takes entries in the given order up to the cap and adds the score bonus to each. The
     * caller's kind is passed through unchanged.
     */
    private ArrayList<SuggestedWordInfo> toSuggestedWordInfoList(final List<PhraseEntry> entries,
            final int kind) {
        final ArrayList<SuggestedWordInfo> suggestions = new ArrayList<>();
        for (int i = 0; i < entries.size() && suggestions.size() < MAX_PHRASE_SUGGESTIONS; ++i) {
            final PhraseEntry entry = entries.get(i);
            final int score = entry.mScore + PHRASE_SCORE_BONUS;
            final SuggestedWordInfo info = new SuggestedWordInfo(
                    entry.mPhrase, "", score, kind, Dictionary.DICTIONARY_HARDCODED,
                    -1, -1);
            suggestions.add(info);
        }
        return suggestions;
    }

    /**
     * Uses the previous word from the n-gram context as the first-token key. Up to eight whole
     * phrases that begin with it are placed ahead of the existing suggestions, and later
     * suggestions with the same word are dropped.
     */
    public void addPredictions(final NgramContext ngramContext,
            final ArrayList<SuggestedWordInfo> suggestions) {
        if (ngramContext == null || suggestions == null) {
            return;
        }
        // The load must run before the map is read. If App supplies no context, the map stays
        // empty and the method returns.
        ensureLoaded(App.getContext());
        if (mPhrasesByFirstTokenKey.isEmpty()) {
            return;
        }
        final CharSequence previousWord = ngramContext.getNthPrevWord(1);
        if (previousWord == null || previousWord.length() == 0) {
            return;
        }
        final String previousWordKey = VietnameseSuggestionAssets.toLookupKey(previousWord);
        if (previousWordKey.isEmpty()) {
            return;
        }
        final List<PhraseEntry> phraseEntries = mPhrasesByFirstTokenKey.get(previousWordKey);
        if (phraseEntries == null || phraseEntries.isEmpty()) {
            return;
        }
        final ArrayList<SuggestedWordInfo> phraseSuggestions = toSuggestedWordInfoList(
                preferExactFirstTokenMatches(previousWord.toString(), phraseEntries),
                8);
        if (phraseSuggestions.isEmpty()) {
            return;
        }
        final HashSet<String> previouslySeen = new HashSet<>();
        final ArrayList<SuggestedWordInfo> merged = new ArrayList<>();
        // Phrases go first; an existing suggestion survives only if its word is not already one of
        // the phrases.
        for (final SuggestedWordInfo info : phraseSuggestions) {
            if (previouslySeen.add(info.mWord)) {
                merged.add(info);
            }
        }
        for (final SuggestedWordInfo info : suggestions) {
            if (previouslySeen.add(info.mWord)) {
                merged.add(info);
            }
        }
        // Clearing and refilling keeps the caller's list object, so other holders of the reference
        // see the new order.
        suggestions.clear();
        suggestions.addAll(merged);
    }

    /**
     * Promotes phrases that start with the previous word and whose second token begins with what
     * is being typed. Those phrases go ahead of the existing suggestions, with deduplication as in
     * addPredictions.
     */
    public void prioritizeContinuationSuggestions(final String typedWord,
            final NgramContext ngramContext,
            final ArrayList<SuggestedWordInfo> suggestions) {
        if (typedWord == null || typedWord.isEmpty() || ngramContext == null || suggestions == null) {
            return;
        }
        ensureLoaded(App.getContext());
        if (mPhrasesByFirstTokenKey.isEmpty()) {
            return;
        }
        final CharSequence previousWord = ngramContext.getNthPrevWord(1);
        if (previousWord == null || previousWord.length() == 0) {
            return;
        }
        final String previousWordKey = VietnameseSuggestionAssets.toLookupKey(previousWord);
        final String compactTypedKey = VietnameseSuggestionAssets.toLookupKey(typedWord);
        if (previousWordKey.isEmpty() || compactTypedKey.isEmpty()) {
            return;
        }
        final List<PhraseEntry> phraseEntries = mPhrasesByFirstTokenKey.get(previousWordKey);
        if (phraseEntries == null || phraseEntries.isEmpty()) {
            return;
        }
        final ArrayList<PhraseEntry> continuationEntries = new ArrayList<>();
        // The continuation filter runs after the exact-first-token narrowing. If the narrowed
        // subset has no continuation, nothing is promoted, even when another spelling under the
        // same key would have matched.
        for (final PhraseEntry entry : preferExactFirstTokenMatches(previousWord.toString(), phraseEntries)) {
            if (isPhraseContinuationMatch(entry.mPhrase, compactTypedKey)) {
                continuationEntries.add(entry);
            }
        }
        if (continuationEntries.isEmpty()) {
            return;
        }
        final ArrayList<SuggestedWordInfo> phraseSuggestions = toSuggestedWordInfoList(
                continuationEntries, 2);
        if (phraseSuggestions.isEmpty()) {
            return;
        }
        final HashSet<String> previouslySeen = new HashSet<>();
        final ArrayList<SuggestedWordInfo> merged = new ArrayList<>();
        for (final SuggestedWordInfo info : phraseSuggestions) {
            if (previouslySeen.add(info.mWord)) {
                merged.add(info);
            }
        }
        for (final SuggestedWordInfo info : suggestions) {
            if (previouslySeen.add(info.mWord)) {
                merged.add(info);
            }
        }
        suggestions.clear();
        suggestions.addAll(merged);
    }

    /**
     * Treats the typed word itself as a first token. It looks up phrases that begin with it and
     * merges them with mergeTypedWordSuggestions, so a same-key single-word spelling can still
     * come before the phrases.
     */
    public void prioritizeSuggestions(final String typedWord,
            final ArrayList<SuggestedWordInfo> suggestions) {
        if (typedWord == null || typedWord.isEmpty() || suggestions == null) {
            return;
        }
        ensureLoaded(App.getContext());
        if (mPhrasesByFirstTokenKey.isEmpty()) {
            return;
        }
        final String compactTypedKey = VietnameseSuggestionAssets.toLookupKey(typedWord);
        if (compactTypedKey.isEmpty()) {
            return;
        }
        final List<PhraseEntry> phraseEntries = mPhrasesByFirstTokenKey.get(compactTypedKey);
        if (phraseEntries == null || phraseEntries.isEmpty()) {
            return;
        }
        final ArrayList<SuggestedWordInfo> phraseSuggestions = toSuggestedWordInfoList(
                preferExactFirstTokenMatches(typedWord, phraseEntries),
                2);
        if (phraseSuggestions.isEmpty()) {
            return;
        }
        final ArrayList<SuggestedWordInfo> merged = mergeTypedWordSuggestions(
                typedWord, compactTypedKey, suggestions, phraseSuggestions);
        suggestions.clear();
        suggestions.addAll(merged);
    }

    private static void addPhraseEntry(final Map<String, List<PhraseEntry>> entries,
            final String phrase, final int score) {
        final int firstSpace = phrase.indexOf(' ');
        if (firstSpace <= 0 || firstSpace >= phrase.length() - 1) {
            return;
        }
        final String firstToken = VietnameseSuggestionAssets.toLookupKey(
                phrase.substring(0, firstSpace));
        if (firstToken.isEmpty()) {
            return;
        }
        List<PhraseEntry> phraseEntries = entries.get(firstToken);
        if (phraseEntries == null) {
            phraseEntries = new ArrayList<>();
            entries.put(firstToken, phraseEntries);
        }
        for (int i = 0; i < phraseEntries.size(); ++i) {
            final PhraseEntry existingEntry = phraseEntries.get(i);
            if (existingEntry.mPhrase.equals(phrase)) {
                if (score > existingEntry.mScore) {
                    phraseEntries.set(i, new PhraseEntry(phrase, score));
                }
                sortPhraseEntries(phraseEntries);
                return;
            }
        }
        phraseEntries.add(new PhraseEntry(phrase, score));
        sortPhraseEntries(phraseEntries);
    }
}
