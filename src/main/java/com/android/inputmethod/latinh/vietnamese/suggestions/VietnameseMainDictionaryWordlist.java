/*
 * Turns two line-based text sources into a word-to-probability map: a special-words list of
 * tab-separated word and integer score, and a mapping list whose second tab-separated field holds
 * comma-separated candidates. Special words are inserted first. Each mapping candidate then gets a
 * score from its position in the list, raised to at least its special score. When a word occurs
 * more than once, the highest score wins and the word keeps its first insertion position. Every
 * word passes through normalizeWord, which drops anything that is not made only of letters.
 */
package com.android.inputmethod.latinh.vietnamese.suggestions;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class VietnameseMainDictionaryWordlist {
    private static final int MIN_PROBABILITY = 10;
    private static final int DEFAULT_MAPPING_PROBABILITY = 96;
    private static final int CANDIDATE_INDEX_PENALTY = 4;
    private static final int MAX_WORD_LENGTH = 48;

    private VietnameseMainDictionaryWordlist() {
        // Utility class.
    }

    /**
     * Result order is the special words in HashMap iteration order, followed by any new mapping
     * candidates in file order.
     */
    public static Map<String, Integer> loadFromReaders(final BufferedReader mappingReader,
            final BufferedReader specialWordsReader, final Locale locale) throws IOException {
        final Map<String, Integer> specialWordScores = loadSpecialWordScores(specialWordsReader,
                locale);
        final LinkedHashMap<String, Integer> wordProbabilities = new LinkedHashMap<>();
        addSingleWordSpecialEntries(wordProbabilities, specialWordScores);
        addMappingEntries(wordProbabilities, mappingReader, specialWordScores, locale);
        return wordProbabilities;
    }

    private static void addSingleWordSpecialEntries(final Map<String, Integer> wordProbabilities,
            final Map<String, Integer> specialWordScores) {
        for (Map.Entry<String, Integer> entry : specialWordScores.entrySet()) {
            mergeProbability(wordProbabilities, entry.getKey(), entry.getValue());
        }
    }

    private static void addMappingEntries(final Map<String, Integer> wordProbabilities,
            final BufferedReader mappingReader,
            final Map<String, Integer> specialWordScores, final Locale locale) throws IOException {
        String line;
        while ((line = mappingReader.readLine()) != null) {
            if (line.isEmpty()) {
                continue;
            }
            // Limit 2 splits only at the first tab; the first field is never used, and everything
            // after that tab, including further tabs, is the candidate list.
            final String[] parts = line.split("\t", 2);
            if (parts.length < 2) {
                continue;
            }
            final String[] candidates = parts[1].split(",");
            // Candidates rejected by normalizeWord still use up an index, so the position penalty
            // follows each candidate's place in the original list.
            for (int i = 0; i < candidates.length; i++) {
                final String candidate = normalizeWord(candidates[i], locale);
                if (candidate == null) {
                    continue;
                }
                final int special = specialWordScores.getOrDefault(candidate, 0);
                mergeProbability(wordProbabilities, candidate,
                        computeProbability(i, special));
            }
        }
    }

    /**
     * For example, index 0 gives 96 and index 3 gives 84, while index 22 gives 8, which is raised
     * to the floor of 10. A special score of 120 beats both, and the default special of 0 never
     * lowers the result.
     */
    public static int computeProbability(final int candidateIndex, final int special) {
        final int byIndex = DEFAULT_MAPPING_PROBABILITY
                - (candidateIndex * CANDIDATE_INDEX_PENALTY);
        return Math.max(special, Math.max(MIN_PROBABILITY, byIndex));
    }

    private static Map<String, Integer> loadSpecialWordScores(final BufferedReader reader,
            final Locale locale) throws IOException {
        final HashMap<String, Integer> scores = new HashMap<>();
        String line;
        while ((line = reader.readLine()) != null) {
            // Unlike the mapping list, this file allows comment lines starting with '#'.
            if (line.isEmpty() || line.charAt(0) == '#') {
                continue;
            }
            final String[] parts = line.split("\t", 2);
            if (parts.length < 2) {
                continue;
            }
            final String word = normalizeWord(parts[0], locale);
            if (word == null) {
                continue;
            }
            try {
                // Whitespace around the score is trimmed, unparsable scores drop the line, and a
                // repeated word keeps its highest score.
                final int probability = Integer.parseInt(parts[1].trim());
                final Integer old = scores.get(word);
                if (old == null || probability > old) {
                    scores.put(word, probability);
                }
            } catch (NumberFormatException e) {
                // Skip invalid scores.
            }
        }
        return scores;
    }

    /**
     * Only ever raises a score. Replacing the value of an existing key in a LinkedHashMap keeps
     * that key's original position.
     */
    private static void mergeProbability(final Map<String, Integer> target, final String word,
            final int probability) {
        final Integer old = target.get(word);
        if (old == null || probability > old) {
            target.put(word, probability);
        }
    }

    /**
     * Returns null for null or blank input, more than 48 code points, or any non-letter code point
     * such as a digit, inner space, hyphen or apostrophe. Combining marks are not letters for
     * Character.isLetter, so text with separate accent marks is rejected. Otherwise the trimmed
     * text is returned lower-cased in the given locale.
     */
    public static String normalizeWord(final String word, final Locale locale) {
        if (word == null) {
            return null;
        }
        final String trimmed = word.trim();
        if (trimmed.isEmpty()) {
            return null;
        }
        // Length is counted in code points, so a surrogate pair counts as one character toward the
        // 48 limit.
        final int codePointCount = trimmed.codePointCount(0, trimmed.length());
        if (codePointCount == 0 || codePointCount > MAX_WORD_LENGTH) {
            return null;
        }
        for (int i = 0; i < trimmed.length(); ) {
            final int cp = trimmed.codePointAt(i);
            if (!Character.isLetter(cp)) {
                return null;
            }
            i += Character.charCount(cp);
        }
        return trimmed.toLowerCase(locale);
    }
}
