/*
 * Reorders a keyboard suggestion list so that accented Vietnamese words matching accent-free
 * typing come first. prioritizeSuggestions loads a candidate map and a score map once from
 * VietnameseUnifiedData. It reduces the typed word to a lowercase, letters-only key with
 * toLookupKey and ranks the candidates stored under that key ahead of the dictionary's own
 * suggestions. Any joined phrases from VietnameseJoinedPhraseComposer then go in front. The two
 * maps are singleton state written once under a lock, and the static helpers work without them.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import android.content.Context;

import com.android.inputmethod.latinh.Dictionary;
import com.android.inputmethod.latinh.SuggestedWords;
import com.telrotro.fonts.App;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class VietnameseSuggestionAssets {
    private static final int MAX_ASSET_CANDIDATES = 8;
    private static final String NON_ACCENT_TO_SYLLABLE_ASSET = "vietnamese/non-accent-to-syllable.csv";
    private static final String SPECIAL_WORDS_ASSET = "vietnamese/list-syllable-special-words.txt";
    private static final VietnameseSuggestionAssets sInstance = new VietnameseSuggestionAssets();
    /**
     * Volatile so the unlocked check in ensureLoaded sees the maps another thread assigned before
     * setting the flag.
     */
    private volatile boolean mLoaded;
    private final Object mLoadLock = new Object();
    /**
     * Maps an accent-free lookup key to accented candidates in preference order. While it is
     * empty, prioritizeSuggestions changes nothing.
     */
    private Map<String, List<String>> mCandidatesByKey = Collections.emptyMap();
    /**
     * Score per word or phrase. It orders candidates and becomes the score of entries the
     * dictionary did not supply.
     */
    private Map<String, Integer> mSpecialWordScores = Collections.emptyMap();

    /**
     * Indexes the dictionary suggestions by word, where the first occurrence wins, then ranks the
     * asset candidates and caps them at eight. Each ranked candidate reuses the dictionary's entry
     * when there is one, or else becomes a new hardcoded entry. The remaining dictionary entries
     * follow in their original order. Example: for typed "ban", candidates bán (50), bạn (80) and
     * ban give bạn, bán, ban, followed by the rest.
     */
    public static ArrayList<SuggestedWords.SuggestedWordInfo> buildPrioritizedSuggestions(String typedWord,
            List<SuggestedWords.SuggestedWordInfo> dictionarySuggestions, List<String> assetCandidates,
            Map<String, Integer> specialWordScores) {
        ArrayList<SuggestedWords.SuggestedWordInfo> prioritized = new ArrayList<>();
        Map<String, SuggestedWords.SuggestedWordInfo> dictionaryByWord = new LinkedHashMap<>();
        for (SuggestedWords.SuggestedWordInfo info : dictionarySuggestions) {
            String word = info.mWord;
            if (!isNullOrEmpty(word) && !dictionaryByWord.containsKey(word)) {
                dictionaryByWord.put(word, info);
            }
        }
        List<String> rankedCandidates = rankCandidates(assetCandidates, specialWordScores, typedWord);
        Set<String> seenWords = new HashSet<>();
        for (String candidate : rankedCandidates) {
            if (!isNullOrEmpty(candidate) && seenWords.add(candidate)) {
                // A reused dictionary entry keeps its own score and source; only unmatched
                // candidates get a synthesized entry.
                SuggestedWords.SuggestedWordInfo dictionaryMatch = dictionaryByWord.remove(candidate);
                if (dictionaryMatch != null) {
                    prioritized.add(dictionaryMatch);
                } else {
                    // Missing or non-positive special scores are raised to 1, so a synthesized
                    // entry has a score of at least 1.
                    int score = Math.max(specialWordScores.getOrDefault(candidate, 1), 1);
                    prioritized.add(new SuggestedWords.SuggestedWordInfo(candidate, "", score, 1,
                            Dictionary.DICTIONARY_HARDCODED, -1, -1));
                }
            }
        }
        for (SuggestedWords.SuggestedWordInfo info2 : dictionarySuggestions) {
            // seenWords already holds every placed candidate, so a dictionary word that matched
            // one is not added twice.
            if (seenWords.add(info2.mWord)) {
                prioritized.add(info2);
            }
        }
        return prioritized;
    }

    /**
     * Double-checked lazy load: the unlocked flag test keeps later calls lock-free, and the second
     * test inside the lock stops two threads from both loading. A null context leaves the maps
     * unloaded, so a later call can still load them.
     */
    private void ensureLoaded(Context context) {
        if (this.mLoaded || context == null) {
            return;
        }
        synchronized (this.mLoadLock) {
            if (!this.mLoaded) {
                this.mCandidatesByKey = loadNonAccentMap(context);
                this.mSpecialWordScores = loadSpecialWordScores(context);
                this.mLoaded = true;
            }
        }
    }

    /**
     * Removes null or empty entries in place. It also removes suggestions whose first word does
     * not start with the typed word once both are reduced by toLookupKey. Example: typed "vie"
     * keeps "Việt Nam", since its first token "Việt" gives "viet", and drops "Hà Nội". Nothing is
     * removed when the typed word yields an empty key, for example digits only.
     */
    public static void filterSuggestionsByTypedPrefix(String typedWord, ArrayList<SuggestedWords.SuggestedWordInfo> suggestions) {
        if (isNullOrEmpty(typedWord) || suggestions == null || suggestions.isEmpty()) {
            return;
        }
        String typedKey = toLookupKey(typedWord);
        if (typedKey.isEmpty()) {
            return;
        }
        // Walks backwards so that removing an element does not shift the elements still to be
        // visited.
        for (int i = suggestions.size() - 1; i >= 0; i--) {
            SuggestedWords.SuggestedWordInfo info = suggestions.get(i);
            if (info == null || isNullOrEmpty(info.mWord)) {
                suggestions.remove(i);
            } else {
                String firstToken = getFirstToken(info.mWord);
                String suggestionKey = toLookupKey(firstToken);
                if (!suggestionKey.startsWith(typedKey)) {
                    suggestions.remove(i);
                }
            }
        }
    }

    /**
     * Returns the text before the first space. A word with no space, or one that starts with a
     * space, is returned whole.
     */
    private static String getFirstToken(String word) {
        int spaceIndex = word.indexOf(' ');
        return spaceIndex > 0 ? word.substring(0, spaceIndex) : word;
    }

    public static VietnameseSuggestionAssets getInstance() {
        return sInstance;
    }

    private static boolean isNullOrEmpty(CharSequence value) {
        return value == null || value.length() == 0;
    }

    /**
     * Copies the shared data's map into a new HashMap, so later changes here do not touch
     * VietnameseUnifiedData's copy.
     */
    private static Map<String, List<String>> loadNonAccentMap(Context context) {
        VietnameseUnifiedData.Data data = VietnameseUnifiedData.getInstance().getData(context, new Locale("vi"));
        return new HashMap<>(data.mCandidatesByLookupKey);
    }

    private static Map<String, Integer> loadSpecialWordScores(Context context) {
        VietnameseUnifiedData.Data data = VietnameseUnifiedData.getInstance().getData(context, new Locale("vi"));
        return new HashMap<>(data.mEntryScores);
    }

    /**
     * Concatenates two lists, keeping only the first entry for each word and dropping entries
     * whose word is null or empty. Kept primary entries precede kept secondary ones.
     */
    private static ArrayList<SuggestedWords.SuggestedWordInfo> mergeSuggestions(List<SuggestedWords.SuggestedWordInfo> primary, List<SuggestedWords.SuggestedWordInfo> secondary) {
        ArrayList<SuggestedWords.SuggestedWordInfo> merged = new ArrayList<>();
        Set<String> seenWords = new HashSet<>();
        for (SuggestedWords.SuggestedWordInfo info : primary) {
            String word = info.mWord;
            if (!isNullOrEmpty(word) && seenWords.add(word)) {
                merged.add(info);
            }
        }
        for (SuggestedWords.SuggestedWordInfo info2 : secondary) {
            String word2 = info2.mWord;
            if (!isNullOrEmpty(word2) && seenWords.add(word2)) {
                merged.add(info2);
            }
        }
        return merged;
    }

    /**
     * Deduplicates, sorts and truncates to eight. The comparator puts a candidate equal to the
     * typed word after all the others. Otherwise it orders by special score, highest first, with a
     * missing score counting as 0. List.sort is stable, so ties keep their input order.
     */
    public static ArrayList<String> rankCandidates(List<String> candidates, final Map<String, Integer> specialWordScores, final String typedWord) {
        ArrayList<String> unique = new ArrayList<>();
        for (String candidate : candidates) {
            if (!isNullOrEmpty(candidate) && !unique.contains(candidate)) {
                unique.add(candidate);
            }
        }
        unique.sort(new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                boolean aExact = a.equals(typedWord);
                if (aExact != b.equals(typedWord)) {
                    return aExact ? 1 : -1;
                }
                int specialScoreComparison = Integer.compare(specialWordScores.getOrDefault(b, 0).intValue(), specialWordScores.getOrDefault(a, 0).intValue());
                if (specialScoreComparison != 0) {
                    return specialScoreComparison;
                }
                return 0;
            }
        });
        if (unique.size() > 8) {
            return new ArrayList<>(unique.subList(0, 8));
        }
        return unique;
    }

    /**
     * Builds the accent-free key. NFD splits tone and vowel marks off their base letters, and
     * those marks are dropped. Đ and đ, which NFD leaves whole, become 'd'. Only letters are kept,
     * lowercased. Example: "Đường" gives "duong", and "Xin chào!" gives "xinchao".
     */
    public static String toLookupKey(CharSequence input) {
        if (isNullOrEmpty(input)) {
            return "";
        }
        String normalized = Normalizer.normalize(input, Normalizer.Form.NFD);
        StringBuilder builder = new StringBuilder(normalized.length());
        for (int i = 0; i < normalized.length(); i++) {
            char ch = normalized.charAt(i);
            // 6 is Character.NON_SPACING_MARK, the category of the combining marks NFD produces.
            if (Character.getType(ch) != 6) {
                if (ch != 272) {
                    if (ch != 273) {
                        if (Character.isLetter(ch)) {
                            builder.append(Character.toLowerCase(ch));
                        }
                    } else {
                        builder.append('d');
                    }
                } else {
                    builder.append('d');
                }
            }
        }
        return builder.toString();
    }

    /**
     * Rewrites suggestions in place. It returns without change for an empty typed word, unloaded
     * or empty data, or an empty key. When the key has no candidates, accentPrioritized is just a
     * copy of the input. Joined phrases, when present, go first and the accent list follows, with
     * later duplicates dropped.
     */
    public void prioritizeSuggestions(String typedWord, ArrayList<SuggestedWords.SuggestedWordInfo> suggestions) {
        if (isNullOrEmpty(typedWord) || suggestions == null) {
            return;
        }
        Context context = App.getAppContext();
        ensureLoaded(context);
        if (this.mCandidatesByKey.isEmpty()) {
            return;
        }
        String key = toLookupKey(typedWord);
        if (isNullOrEmpty(key)) {
            return;
        }
        List<String> assetCandidates = this.mCandidatesByKey.get(key);
        ArrayList<SuggestedWords.SuggestedWordInfo> accentPrioritized;
        if (assetCandidates != null && !assetCandidates.isEmpty()) {
            accentPrioritized = buildPrioritizedSuggestions(typedWord, suggestions, assetCandidates, this.mSpecialWordScores);
        } else {
            accentPrioritized = new ArrayList<>(suggestions);
        }
        // The joined-phrase lookup runs even when the key has no candidates of its own.
        ArrayList<SuggestedWords.SuggestedWordInfo> jointPhrases = VietnameseJoinedPhraseComposer.buildSuggestions(typedWord, this.mCandidatesByKey, this.mSpecialWordScores);
        if (!jointPhrases.isEmpty()) {
            suggestions.clear();
            suggestions.addAll(mergeSuggestions(jointPhrases, accentPrioritized));
            return;
        }
        if (!accentPrioritized.isEmpty()) {
            suggestions.clear();
            suggestions.addAll(accentPrioritized);
        }
    }
}
