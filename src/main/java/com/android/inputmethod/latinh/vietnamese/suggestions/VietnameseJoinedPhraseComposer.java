/*
 * Splits a composing string's lookup key into dictionary segments and joins the best-scoring words
 * into one multi-word suggestion. composeBestPhrase fills a table from the end of the key
 * backwards, where each entry holds the best phrase covering the key from that offset to the end.
 * Segments are 2 to 12 chars long and must have candidates in candidateSnapshot. Each segment
 * tries up to two words from selectCandidateVariants, scored by computeCandidateScore and added to
 * the suffix score. buildSuggestions returns one suggestion only for keys of at least 5 chars
 * whose best phrase has two or more segments.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import com.android.inputmethod.latinh.Dictionary;
import com.android.inputmethod.latinh.SuggestedWords.SuggestedWordInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class VietnameseJoinedPhraseComposer {
    private static final int MAX_SEGMENT_LOOKUP_KEY_LENGTH = 12;
    private static final int EXACT_SEGMENT_SCORE_BONUS = 30;
    private static final int MULTI_WORD_SEGMENT_SCORE_BONUS = 80;
    private static final int MIN_LOOKUP_KEY_LENGTH = 5;
    private static final int MIN_SEGMENT_LOOKUP_KEY_LENGTH = 2;

    private VietnameseJoinedPhraseComposer() {
    }

    private static PhraseComposition composeBestPhrase(
            final String lookupKey,
            final Map<String, List<String>> candidateSnapshot,
            final Map<String, Integer> scoredWordSnapshot) {
        PhraseComposition[] bestByStart = new PhraseComposition[lookupKey.length() + 1];
        // An empty sentinel with zero segments at the end lets the last segment join without
        // adding a space.
        bestByStart[lookupKey.length()] = new PhraseComposition("", 0, 0);

        for (int start = lookupKey.length() - 1; start >= 0; start--) {
            int maxEnd = Math.min(lookupKey.length(), start + MAX_SEGMENT_LOOKUP_KEY_LENGTH);
            PhraseComposition bestHere = null;
            for (int end = start + MIN_SEGMENT_LOOKUP_KEY_LENGTH; end <= maxEnd; end++) {
                String segmentKey = lookupKey.substring(start, end);
                List<String> candidates = candidateSnapshot.get(segmentKey);
                if (candidates == null || candidates.isEmpty()) {
                    continue;
                }

                PhraseComposition suffix = bestByStart[end];
                // A missing suffix means the rest of the key cannot be fully covered, so this
                // segment cannot start a phrase.
                if (end < lookupKey.length() && suffix == null) {
                    continue;
                }

                List<String> variants = selectCandidateVariants(
                        segmentKey,
                        candidates,
                        scoredWordSnapshot);
                for (String variant : variants) {
                    int candidateScore = computeCandidateScore(segmentKey, variant, scoredWordSnapshot);
                    PhraseComposition candidate = joinComposition(variant, candidateScore, suffix);
                    if (candidate == null) {
                        continue;
                    }

                    // The comparison is strict, so among equal scores the first one found is kept.
                    // Shorter segments are tried first.
                    if (bestHere == null || candidate.mScore > bestHere.mScore) {
                        bestHere = candidate;
                    }
                }
            }
            // Stays null when no chain of segments covers the key from this offset to the end.
            bestByStart[start] = bestHere;
        }

        return bestByStart[0];
    }

    private static int computeCandidateScore(
            final String segmentKey,
            final String candidate,
            final Map<String, Integer> scoredWordSnapshot) {
        // A word with no score counts as 1. For example, a word scored 120 that equals its segment
        // ignoring case scores 150, and a candidate containing a space gets another 80.
        int score = scoredWordSnapshot.getOrDefault(candidate, 1);
        if (candidate.equalsIgnoreCase(segmentKey)) {
            score += EXACT_SEGMENT_SCORE_BONUS;
        }
        if (candidate.indexOf(' ') >= 0) {
            score += MULTI_WORD_SEGMENT_SCORE_BONUS;
        }
        return score;
    }

    public static ArrayList<SuggestedWordInfo> buildSuggestions(
            final String rawComposing,
            final Map<String, List<String>> candidateSnapshot,
            final Map<String, Integer> scoredWordSnapshot) {
        String lookupKey = VietnameseSuggestionAssets.toLookupKey(rawComposing);
        // Keys shorter than 5 chars, or an empty candidate map, never produce a phrase.
        if (lookupKey.length() < MIN_LOOKUP_KEY_LENGTH || candidateSnapshot.isEmpty()) {
            return new ArrayList<>();
        }

        PhraseComposition composition = composeBestPhrase(
                lookupKey,
                candidateSnapshot,
                scoredWordSnapshot);
        // A single segment would only repeat one dictionary word, so at least two are required.
        if (composition == null || composition.mSegmentCount < 2) {
            return new ArrayList<>();
        }

        ArrayList<SuggestedWordInfo> suggestions = new ArrayList<>(1);
        // The phrase's summed score becomes the suggestion score, and the source is
        // Dictionary.DICTIONARY_HARDCODED.
        suggestions.add(
                new SuggestedWordInfo(
                        composition.mPhrase,
                        "",
                        composition.mScore,
                        1,
                        Dictionary.DICTIONARY_HARDCODED,
                        -1,
                        -1));
        return suggestions;
    }

    /**
     * Prepends one word to a suffix, adding the scores and segment counts. For example, "xin" at
     * 150 before "chào" at 90 gives "xin chào", 240, 2 segments.
     */
    private static PhraseComposition joinComposition(
            final String segmentWord,
            final int segmentScore,
            final PhraseComposition suffix) {
        if (suffix == null) {
            return null;
        }

        if (suffix.mSegmentCount == 0) {
            return new PhraseComposition(segmentWord, segmentScore, 1);
        }

        return new PhraseComposition(
                new StringBuilder(segmentWord.length() + 1 + suffix.mPhrase.length())
                        .append(segmentWord)
                        .append(' ')
                        .append(suffix.mPhrase)
                        .toString(),
                segmentScore + suffix.mScore,
                suffix.mSegmentCount + 1);
    }

    /**
     * Puts the first ranked candidate that equals the segment ignoring case first, then fills up
     * to two from the ranked order without duplicates. For example, ranked [A, B, C] with B exact
     * gives [B, A].
     */
    private static List<String> selectCandidateVariants(
            final String segmentKey,
            final List<String> candidates,
            final Map<String, Integer> scoredWordSnapshot) {
        if (candidates.isEmpty()) {
            return Collections.emptyList();
        }

        ArrayList<String> ranked = new ArrayList<>(
                VietnameseSuggestionAssets.rankCandidates(candidates, scoredWordSnapshot, segmentKey));
        ArrayList<String> variants = new ArrayList<>(2);

        for (String candidate : ranked) {
            if (candidate.equalsIgnoreCase(segmentKey)) {
                variants.add(candidate);
                break;
            }
        }

        for (String candidate : ranked) {
            if (variants.size() >= 2) {
                break;
            }
            if (!variants.contains(candidate)) {
                variants.add(candidate);
            }
        }

        return variants;
    }

    public static final class PhraseComposition {
        final String mPhrase;
        final int mScore;
        final int mSegmentCount;

        public PhraseComposition(final String phrase, final int score, final int segmentCount) {
            mPhrase = phrase;
            mScore = score;
            mSegmentCount = segmentCount;
        }
    }
}
