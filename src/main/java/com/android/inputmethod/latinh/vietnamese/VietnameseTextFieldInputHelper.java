/*
 * Turns one key press or delete on a plain string and its selection into a new text and cursor,
 * returned as an EditState. handleAppend and handleDelete both clamp and order the selection
 * first, and replace a non-empty selection outright. Otherwise they find the letter-or-digit run
 * around the cursor with getWordAtCursor. A typed letter is run through the shared
 * VietnameseInputEngine on the part of the word before the cursor, and a separator first runs
 * adjustAccent on the whole word. Every edit ends in replaceRange, and the one engine instance
 * carries the state set by setInputMode and reset into later calls.
 */
package com.android.inputmethod.latinh.vietnamese;

import java.text.BreakIterator;
import java.util.Locale;

/**
 * Applies Vietnamese input rules to plain text field contents and selections.
 */
public final class VietnameseTextFieldInputHelper {

    /**
     * Lives as long as the helper, so mode and engine state persist between handleAppend calls
     * until reset is called.
     */
    private final VietnameseInputEngine mVietnameseInputEngine = new VietnameseInputEngine();

    /**
     * Immutable result of an edit; the selection is always a collapsed cursor, given as a char
     * offset into mText within 0..length.
     */
    public static final class EditState {
        private final String mText;
        private final int mSelection;

        private EditState(final String text, final int selection) {
            mText = text;
            mSelection = selection;
        }

        public static EditState empty() {
            return new EditState("", 0);
        }

        public int getSelection() {
            return mSelection;
        }

        public String getText() {
            return mText;
        }
    }

    /**
     * Word span [mStart, mEnd) in chars around a cursor, split at the cursor so that mBefore +
     * mAfter equals mWord.
     */
    public static final class CursorWord {
        private final int mStart;
        private final int mEnd;
        private final String mWord;
        private final String mBefore;
        private final String mAfter;

        private CursorWord(int start, int end, String word, String before, String after) {
            mStart = start;
            mEnd = end;
            mWord = word;
            mBefore = before;
            mAfter = after;
        }

        private int getStart() {
            return mStart;
        }

        private int getEnd() {
            return mEnd;
        }

        private String getWord() {
            return mWord;
        }

        private String getBefore() {
            return mBefore;
        }

        private String getAfter() {
            return mAfter;
        }
    }

    /**
     * Example of selection handling: text "ab" with selection (5, 1) normalizes to (1, 2), so "b"
     * is replaced by the typed code point and the cursor lands right after it.
     */
    public EditState handleAppend(final String text, final int selectionStart, final int selectionEnd,
            final int codePoint) {
        final String currentText = text == null ? "" : text;
        final int[] normalizedSelection = normalizeSelection(
                currentText,
                selectionStart,
                selectionEnd);
        final int start = normalizedSelection[0];
        final int end = normalizedSelection[1];
        // Supplementary code points become two chars, which is why every cursor advance uses
        // codePointText.length() rather than 1.
        final String codePointText = new String(Character.toChars(codePoint));

        if (start != end) {
            return replaceRange(
                    currentText,
                    start,
                    end,
                    codePointText,
                    start + codePointText.length());
        }

        // The word is finalized with adjustAccent(builder, true) before the separator goes in, and
        // the separator is placed at the end of the adjusted word, so a separator typed in the
        // middle of a word lands after the whole word instead of splitting it.
        if (isWordSeparator(codePoint)) {
            CursorWord cursorWord = getWordAtCursor(currentText, start);
            String updatedText = currentText;
            int updatedCursor = start;
            // With the cursor between separators the word is empty, so the text is left as it is
            // and the separator is inserted at the cursor.
            if (!cursorWord.getWord().isEmpty()) {
                StringBuilder builder = new StringBuilder(cursorWord.getWord());
                mVietnameseInputEngine.adjustAccent(builder, true);
                updatedText = replaceSubstring(
                        currentText,
                        cursorWord.getStart(),
                        cursorWord.getEnd(),
                        builder.toString());
                updatedCursor = cursorWord.getStart() + builder.length();
            }

            return replaceRange(
                    updatedText,
                    updatedCursor,
                    updatedCursor,
                    codePointText,
                    updatedCursor + codePointText.length());
        }

        // Only the text before the cursor is transformed, and the part after it is reattached
        // unchanged. For example, with "ab|c", if the prefix becomes "abx", the word becomes
        // "abxc" and the cursor sits at start + 3.
        CursorWord cursorWord = getWordAtCursor(currentText, start);
        String transformedBefore = applyVietnameseInputToPrefix(cursorWord.getBefore(), codePoint);
        String updatedWord = transformedBefore + cursorWord.getAfter();
        int updatedCursor = cursorWord.getStart() + transformedBefore.length();
        return replaceWord(currentText, cursorWord, updatedWord, updatedCursor);
    }

    public EditState handleDelete(final String text, final int selectionStart, final int selectionEnd) {
        final String currentText = text == null ? "" : text;
        final int[] normalizedSelection = normalizeSelection(
                currentText,
                selectionStart,
                selectionEnd);
        final int start = normalizedSelection[0];
        final int end = normalizedSelection[1];

        if (start != end) {
            return replaceRange(currentText, start, end, "", start);
        }

        // At offset 0 there is nothing before the cursor, so the text comes back unchanged with
        // the cursor at 0.
        if (start <= 0) {
            return new EditState(currentText, 0);
        }

        CursorWord cursorWord = getWordAtCursor(currentText, start);
        // When no part of the word lies before the cursor, the previous grapheme of the whole text
        // is removed, which may be a separator.
        if (cursorWord.getBefore().isEmpty() || cursorWord.getWord().isEmpty()) {
            int previousBoundary = getPreviousCharacterBoundary(currentText, start);
            return replaceRange(currentText, previousBoundary, start, "", previousBoundary);
        }

        // The boundary is taken inside the word alone, so the last grapheme of the prefix is
        // dropped. For example, in the word "hoa" with prefix "ho", the boundary is 1, giving "ha"
        // with the cursor at start + 1.
        int previousBoundaryInWord = getPreviousCharacterBoundary(
                cursorWord.getWord(),
                cursorWord.getBefore().length());
        String updatedWord = cursorWord.getWord().substring(0, previousBoundaryInWord)
                + cursorWord.getAfter();
        int updatedCursor = cursorWord.getStart() + previousBoundaryInWord;
        return replaceWord(currentText, cursorWord, updatedWord, updatedCursor);
    }

    public void setInputMode(final boolean telexEnabled, final boolean modernTone) {
        mVietnameseInputEngine.setInputMode(telexEnabled, modernTone);
    }

    public void reset() {
        mVietnameseInputEngine.reset();
    }

    /**
     * A non-empty standalone replacement from the engine is appended as is, and handleCharacter is
     * skipped. Otherwise handleCharacter may rewrite chars in the prefix, and
     * adjustAccent(builder, false) then runs on the result.
     */
    private String applyVietnameseInputToPrefix(final String currentWord, final int codePoint) {
        String forcedStandaloneReplacement = mVietnameseInputEngine.maybeGetStandaloneReplacement(
                currentWord,
                codePoint);
        if (!forcedStandaloneReplacement.isEmpty()) {
            return currentWord + forcedStandaloneReplacement;
        }

        StringBuilder builder = new StringBuilder(currentWord);
        VietnameseInputEngine.Result result = mVietnameseInputEngine.handleCharacter(
                builder,
                builder,
                codePoint);
        if (result.hasReplacement()) {
            // The span overwritten starts at the replaced index and is as long as the replacement
            // string.
            builder.replace(
                    result.getReplacedCharIndex(),
                    result.getReplacedCharIndex() + result.getReplacedChar().length(),
                    result.getReplacedChar());
            // When the engine swallows the key, only the replacement shows and the typed code
            // point is not appended.
            if (!result.shouldSwallowOriginalKey()) {
                builder.appendCodePoint(codePoint);
            }
        } else {
            builder.appendCodePoint(codePoint);
        }
        mVietnameseInputEngine.adjustAccent(builder, false);
        return builder.toString();
    }

    /**
     * Walks outward from the cursor while chars are letters or digits. For example, "xin chào"
     * with the cursor at 6 gives start 4, end 8, before "ch" and after "ào".
     */
    private static CursorWord getWordAtCursor(final String text, final int cursor) {
        int start = cursor;
        while (start > 0 && !isWordSeparator(text.charAt(start - 1))) {
            start--;
        }

        int end = cursor;
        while (end < text.length() && !isWordSeparator(text.charAt(end))) {
            end++;
        }

        return new CursorWord(
                start,
                end,
                text.substring(start, end),
                text.substring(start, cursor),
                text.substring(cursor, end));
    }

    private static EditState replaceWord(
            final String text,
            final CursorWord cursorWord,
            final String updatedWord,
            final int updatedCursor) {
        return replaceRange(
                text,
                cursorWord.getStart(),
                cursorWord.getEnd(),
                updatedWord,
                updatedCursor);
    }

    private static EditState replaceRange(
            final String text,
            final int start,
            final int end,
            final String replacement,
            final int updatedCursor) {
        String updatedText = replaceSubstring(text, start, end, replacement);
        // Keeps the returned cursor within 0..updatedText.length() even if the caller's offset
        // overshoots.
        int boundedCursor = Math.max(0, Math.min(updatedCursor, updatedText.length()));
        return new EditState(updatedText, boundedCursor);
    }

    private static String replaceSubstring(
            final String text,
            final int start,
            final int end,
            final String replacement) {
        // Requires 0 <= start <= end <= text.length(). The callers get this from
        // normalizeSelection or getWordAtCursor.
        return text.substring(0, start) + replacement + text.substring(end);
    }

    /**
     * Uses grapheme cluster boundaries for the default locale, so a base letter plus combining
     * marks is removed as one unit. DONE occurs when nothing precedes the index, and the fallback
     * then steps back one char, but never below 0.
     */
    private static int getPreviousCharacterBoundary(final String text, final int index) {
        BreakIterator iterator = BreakIterator.getCharacterInstance(Locale.getDefault());
        iterator.setText(text);
        int boundary = iterator.preceding(index);
        return boundary == BreakIterator.DONE ? Math.max(index - 1, 0) : boundary;
    }

    /**
     * Clamps both ends into 0..length and swaps them if they are reversed, so callers can treat
     * [0] <= [1] as a valid substring range.
     */
    private static int[] normalizeSelection(
            final String text,
            final int requestedStart,
            final int requestedEnd) {
        final int length = text.length();
        final int start = Math.max(0, Math.min(requestedStart, length));
        final int end = Math.max(0, Math.min(requestedEnd, length));
        if (end < start) {
            return new int[] {end, start};
        }
        return new int[] {start, end};
    }

    /**
     * Anything that is not a letter or digit counts as a separator, including spaces, punctuation
     * and apostrophes.
     */
    private static boolean isWordSeparator(final int codePoint) {
        return !Character.isLetterOrDigit(codePoint);
    }
}
