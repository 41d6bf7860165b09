/*
 * Converts words between plain text and a decorated font form for Vietnamese typing.
 * normalizeWordForProcessing undoes the decoration: for 53-entry styles it strips the last entry,
 * and otherwise it maps each styled string in fontStyle back to the same index of the Font's
 * getFontNormal. applyCoolFontToWord goes the other way, mapping each code point through
 * Font.getIndex into fontStyle. For 53-entry styles it attaches the last entry to letters that
 * have no mapping. Both methods return the input unchanged when fonts are off or the style array
 * is null or empty.
 */
package com.android.inputmethod.latinh.vietnamese;

import com.android.inputmethod.latinh.common.StringUtils;
import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.common.models.Font;

/**
 * Normalizes and reapplies font decoration to whole words for Vietnamese typing flows.
 */
public final class VietnameseWordFontHelper {

    private VietnameseWordFontHelper() {
    }

    public static String normalizeWordForProcessing(
            final String text,
            final boolean fontEnabled,
            final CharSequence[] fontStyle,
            final Font fontProcessor) {
        if (text == null || text.isEmpty() || !fontEnabled || fontStyle == null || fontStyle.length == 0) {
            return text;
        }

        // 53-entry styles decorate words with their last entry, so stripping it restores the text.
        if (fontStyle.length == 53) {
            return text.replace(fontStyle[fontStyle.length - 1], "");
        }

        final CharSequence[] normalFonts = fontProcessor.getFontNormal();
        final StringBuilder builder = new StringBuilder(text.length());
        int index = 0;
        while (index < text.length()) {
            boolean replaced = false;
            // The first matching index wins, not the longest match. The bound is the shorter array
            // so that each index is valid in both. Empty entries are skipped, since they would
            // match without advancing the index and the loop would never end.
            for (int fontIndex = 0; fontIndex < Math.min(fontStyle.length, normalFonts.length); fontIndex++) {
                final String styledChar = fontStyle[fontIndex].toString();
                if (!styledChar.isEmpty() && text.startsWith(styledChar, index)) {
                    builder.append(normalFonts[fontIndex]);
                    index += styledChar.length();
                    replaced = true;
                    break;
                }
            }
            // An unmatched char is copied as a whole code point so surrogate pairs stay intact.
            if (!replaced) {
                final int codePoint = text.codePointAt(index);
                builder.appendCodePoint(codePoint);
                index += Character.charCount(codePoint);
            }
        }
        return builder.toString();
    }

    public static String applyCoolFontToWord(
            final String processedWord,
            final boolean fontEnabled,
            final CharSequence[] fontStyle,
            final Font fontProcessor,
            final String fontStyleName,
            final String displaySubtypeLanguageName) {
        // A lone space is returned as is, without any decoration.
        if (processedWord == null || processedWord.isEmpty() || " ".equals(processedWord)
                || !fontEnabled || fontStyle == null || fontStyle.length == 0) {
            return processedWord;
        }

        // The last entry goes before a letter when the font name is in Constant.leftFontNames or
        // the language is in Constant.rtlLanguages, and after it otherwise.
        boolean rightToLeftFont = Constant.rtlLanguages.contains(displaySubtypeLanguageName);
        boolean hasLeftFonts = Constant.leftFontNames.contains(fontStyleName) || rightToLeftFont;
        final String zeroWidthJoiner = fontStyle.length == 53
                ? fontStyle[fontStyle.length - 1].toString()
                : null;

        StringBuilder builder = new StringBuilder(processedWord.length());
        int index = 0;
        while (index < processedWord.length()) {
            final int codePoint = processedWord.codePointAt(index);
            final String inputText = StringUtils.newSingleCodePointString(codePoint);
            // Spaces inside the word are copied unchanged and never decorated.
            if (" ".equals(inputText)) {
                builder.append(inputText);
                index += Character.charCount(codePoint);
                continue;
            }
            int fontPosition = fontProcessor.getIndex(inputText);
            // A getIndex result outside fontStyle falls through to the joiner or plain-copy
            // branches instead of throwing.
            if (fontPosition >= 0 && fontPosition < fontStyle.length) {
                builder.append(fontStyle[fontPosition]);
            } else if (Character.isLetter(codePoint) && zeroWidthJoiner != null
                    && !zeroWidthJoiner.isEmpty()) {
                // For example, an unmapped "a" becomes J + "a" with left fonts and "a" + J
                // otherwise, where J is the style's last entry.
                if (hasLeftFonts) {
                    builder.append(zeroWidthJoiner);
                    builder.append(inputText);
                } else {
                    builder.append(inputText);
                    builder.append(zeroWidthJoiner);
                }
            } else {
                builder.append(inputText);
            }
            index += Character.charCount(codePoint);
        }
        return builder.toString();
    }
}
