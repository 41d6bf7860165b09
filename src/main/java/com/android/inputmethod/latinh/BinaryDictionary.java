/*
 * Holds words in insertion order with their probabilities. The filename constructor takes its
 * attributes from BinaryDictionaryUtils.getHeader and then parses the words itself; the other
 * constructor starts empty. addUnigramEntry changes memory only, and nothing reaches the file
 * until flushWithGC rewrites it whole. getSuggestions scans every word, matches by folded prefix
 * and returns the highest probabilities first.
 */
package com.android.inputmethod.latinh;

import com.android.inputmethod.latinh.SuggestedWords.SuggestedWordInfo;
import com.android.inputmethod.latinh.makedict.DictionaryHeader;
import com.android.inputmethod.latinh.utils.BinaryDictionaryUtils;
import com.android.inputmethod.latinh.vietnamese.suggestions.VietnameseSuggestionAssets;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A word list with probabilities, kept in memory and stored in a plain file: the header's
 * "key=value" lines, an empty line, then one "word TAB probability" line a word.
 */
public final class BinaryDictionary extends Dictionary {
    /**
     * Applied after sorting, so the 18 best-scored matches are the ones kept.
     */
    private static final int MAX_SUGGESTIONS = 18;

    private final String mFilename;
    private final Map<String, String> mAttributes;
    /**
     * A word put again with a new probability keeps its first position, so a flush writes words in
     * the order they first came.
     */
    private final Map<String, Integer> mUnigrams = new LinkedHashMap<>();

    /** A new, empty dictionary that flushWithGC() writes to filename. */
    public BinaryDictionary(String filename, boolean useFullEditDistance, Locale locale, String dictType,
            long formatVersion, Map<String, String> attributeMap) {
        super(dictType, locale);
        mFilename = filename;
        // Copied, so the caller's map stays unchanged; the format version replaces any value
        // attributeMap gave for that key.
        mAttributes = new LinkedHashMap<>(attributeMap);
        mAttributes.put(DictionaryHeader.FORMAT_VERSION_KEY, String.valueOf(formatVersion));
    }

    /** The dictionary stored in filename. */
    public BinaryDictionary(String filename, Locale locale, String dictType) throws IOException {
        super(dictType, locale);
        mFilename = filename;
        mAttributes = BinaryDictionaryUtils.getHeader(new File(filename)).mDictionaryOptions.mAttributes;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                new FileInputStream(filename), StandardCharsets.UTF_8))) {
            String line;
            // Skips the header lines up to the first empty line, which flushWithGC writes as the
            // separator; a file without one has no words read.
            while ((line = reader.readLine()) != null && !line.isEmpty()) {
                // The header, read above.
            }
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                // Lines with no tab, or with the tab first (an empty word), are skipped;
                // "xin\t120" gives "xin" with 120. A repeated word keeps the last line's value,
                // and a probability that isn't an integer throws NumberFormatException out of the
                // constructor.
                if (tab > 0) {
                    mUnigrams.put(line.substring(0, tab), Integer.parseInt(line.substring(tab + 1).trim()));
                }
            }
        }
    }

    public void addUnigramEntry(String word, int probability, boolean isBeginningOfSentence,
            boolean isNotAWord, boolean isPossiblyOffensive, int timestamp) {
        // Only the not-a-word flag is read: such entries and empty words are dropped, while the
        // other flags and the timestamp are ignored.
        if (!isNotAWord && !word.isEmpty()) {
            mUnigrams.put(word, probability);
        }
    }

    /** Writes the dictionary to its file; false when it can't. */
    public boolean flushWithGC() {
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(mFilename), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, String> attribute : mAttributes.entrySet()) {
                writer.write(attribute.getKey() + "=" + attribute.getValue() + "\n");
            }
            writer.write("\n");
            for (Map.Entry<String, Integer> unigram : mUnigrams.entrySet()) {
                writer.write(unigram.getKey() + "\t" + unigram.getValue() + "\n");
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public ArrayList<SuggestedWordInfo> getSuggestions(String typedWord, NgramContext ngramContext) {
        ArrayList<SuggestedWordInfo> suggestions = new ArrayList<>();
        if (typedWord == null || typedWord.isEmpty()) {
            return suggestions;
        }
        // Letters match without their accents and case: "vie" finds "việt".
        String prefix = VietnameseSuggestionAssets.toLookupKey(typedWord);
        for (Map.Entry<String, Integer> unigram : mUnigrams.entrySet()) {
            String word = unigram.getKey();
            if (!prefix.isEmpty() && VietnameseSuggestionAssets.toLookupKey(word).startsWith(prefix)) {
                // Only lengths are compared: with "việt" stored precomposed (4 chars), typed
                // "viet" gives it as KIND_TYPED and typed "vie" as KIND_COMPLETION.
                suggestions.add(new SuggestedWordInfo(word, "", unigram.getValue(),
                        word.length() == typedWord.length() ? SuggestedWordInfo.KIND_TYPED
                                : SuggestedWordInfo.KIND_COMPLETION, this, -1, -1));
            }
        }
        // Highest probability first; the sort is stable, so equal scores keep the dictionary's
        // order.
        Collections.sort(suggestions, (left, right) -> Integer.compare(right.mScore, left.mScore));
        return suggestions.size() > MAX_SUGGESTIONS
                ? new ArrayList<>(suggestions.subList(0, MAX_SUGGESTIONS)) : suggestions;
    }
}
