package com.android.inputmethod.latinh.vietnamese;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Vietnamese composition of the word before the caret, one typed key at a time.
 *
 * <p>Telex: aa â, aw ă, ee ê, oo ô, ow ơ, uw ư, uow ươ, dd đ; tones s f r x j, z removes.
 * VNI: 6 circumflex, 7 horn, 8 breve, 9 đ; tones 1-5, 0 removes. Typing the same mark or tone
 * again takes it off and leaves the key as a letter. The preference input_type_vietnamese maps to
 * setInputMode as: telex (true, false), telex_simple (true, true), vni (false, false). Simple
 * Telex places tones in the modern style and has no lone w for ư; full Telex and VNI use the old
 * style (hòa, thúy instead of hoà, thuý).
 */
public final class VietnameseInputEngine {

    /** Each row is a vowel followed by its forms with the tones sắc, huyền, hỏi, ngã, nặng. */
    private static final String[] VOWEL_ROWS = {
            "aáàảãạ", "ăắằẳẵặ", "âấầẩẫậ", "eéèẻẽẹ", "êếềểễệ", "iíìỉĩị",
            "oóòỏõọ", "ôốồổỗộ", "ơớờởỡợ", "uúùủũụ", "ưứừửữự", "yýỳỷỹỵ"};
    private static final Set<String> INITIALS = new HashSet<>(Arrays.asList("", "b", "c", "ch",
            "d", "đ", "g", "gh", "gi", "h", "k", "kh", "l", "m", "n", "ng", "ngh", "nh", "p", "ph",
            "q", "qu", "r", "s", "t", "th", "tr", "v", "x"));
    private static final Set<String> FINALS = new HashSet<>(Arrays.asList("", "c", "ch", "m", "n",
            "ng", "nh", "p", "t"));
    /** Toneless vowel groups, with the unmarked forms met while typing (ie before iê). */
    private static final Set<String> CLUSTERS = new HashSet<>(Arrays.asList("a", "ă", "â", "e",
            "ê", "i", "o", "ô", "ơ", "u", "ư", "y", "ai", "ao", "au", "ay", "âu", "ây", "eo", "êu",
            "ia", "ie", "iê", "iu", "oa", "oă", "oe", "oi", "ôi", "ơi", "oo", "ua", "uâ", "ue", "uê",
            "ui", "uo", "uô", "uơ", "ưo", "uy", "ưa", "ưi", "ươ", "ưu", "ye", "yê", "ieu", "iêu",
            "oai", "oay", "oeo", "uay", "uây", "uoi", "uôi", "ưoi", "ươi", "uou", "ưou", "ươu",
            "uya", "uye", "uyê", "uyu", "yeu", "yêu"));

    private static final int START = 0;
    private static final int END = 1;
    private static final int FIRST = 2;
    private static final String MARKED = "ăâêôơư";
    private static final String UNMARKED = "aaeoou";

    private boolean mTelexEnabled = true;
    private boolean mModernTone;
    /** The word as a lone w made it (tư from tw), so that a second w gives w back. */
    private String mStandaloneWord;

    /** What handleCharacter did: a span of the word to rewrite, and whether the key is used up. */
    public static final class Result {
        private static final Result NONE = new Result(-1, "", false);

        private final int mReplacedCharIndex;
        private final String mReplacedChar;
        private final boolean mSwallowOriginalKey;

        private Result(final int replacedCharIndex, final String replacedChar,
                final boolean swallowOriginalKey) {
            mReplacedCharIndex = replacedCharIndex;
            mReplacedChar = replacedChar;
            mSwallowOriginalKey = swallowOriginalKey;
        }

        public boolean hasReplacement() {
            return mReplacedCharIndex >= 0;
        }

        public int getReplacedCharIndex() {
            return mReplacedCharIndex;
        }

        public String getReplacedChar() {
            return mReplacedChar;
        }

        public boolean shouldSwallowOriginalKey() {
            return mSwallowOriginalKey;
        }
    }

    public void setInputMode(final boolean telexEnabled, final boolean modernTone) {
        mTelexEnabled = telexEnabled;
        mModernTone = modernTone;
    }

    public void reset() {
        mStandaloneWord = null;
    }

    /**
     * Full Telex only: w after nothing but an initial consonant is ư (w, tw, nhw). Returns the
     * text to append, or "" when the key goes through handleCharacter.
     */
    public String maybeGetStandaloneReplacement(final String wordBeforeCaret, final int codePoint) {
        if (!mTelexEnabled || mModernTone || (codePoint != 'w' && codePoint != 'W')) {
            return "";
        }
        final int[] parts = findSyllable(wordBeforeCaret);
        if (parts == null || parts[START] != wordBeforeCaret.length()
                || "q".equals(lowerBase(wordBeforeCaret))) {
            return "";
        }
        final String replacement = codePoint == 'W' ? "Ư" : "ư";
        mStandaloneWord = wordBeforeCaret + replacement;
        return replacement;
    }

    /**
     * Applies a mark or tone key to the word before the caret. The replacement has the length of
     * the span it rewrites; without one, or when the key is not swallowed, the key is appended.
     */
    public Result handleCharacter(final StringBuilder composing, final StringBuilder word,
            final int codePoint) {
        final String before = word.toString();
        final String standaloneWord = mStandaloneWord;
        mStandaloneWord = null;
        if (codePoint > Character.MAX_VALUE) {
            return Result.NONE;
        }
        final char key = Character.toLowerCase((char) codePoint);
        if (mTelexEnabled && key == 'w' && before.equals(standaloneWord)) {
            final int last = before.length() - 1;
            return new Result(last, before.charAt(last) == 'Ư' ? "W" : "w", true);
        }
        final int[] parts = findSyllable(before);
        if (parts == null) {
            return Result.NONE;
        }
        final StringBuilder changed = new StringBuilder(before);
        final int tone = mTelexEnabled ? "zsfrxj".indexOf(key) : "012345".indexOf(key);
        final boolean swallow;
        if (tone >= 0) {
            swallow = applyTone(changed, parts, tone);
        } else if (key == (mTelexEnabled ? 'd' : '9')) {
            swallow = toggleStroke(changed, parts);
        } else if (mTelexEnabled && "aeo".indexOf(key) >= 0) {
            final String hat = String.valueOf("âêô".charAt("aeo".indexOf(key)));
            final String from = key == 'a' ? "aă" : key == 'o' ? "oơ" : "e";
            swallow = applyMark(changed, parts, hat, from, hat.repeat(from.length()));
        } else if (key == 'w' && mTelexEnabled || key == '7' && !mTelexEnabled) {
            swallow = makeUo(changed, parts) || applyMark(changed, parts,
                    mTelexEnabled ? "ăơư" : "ơư",
                    mTelexEnabled ? "oôaâu" : "oôu", mTelexEnabled ? "ơơăăư" : "ơơư");
        } else if (key == '6' && !mTelexEnabled) {
            swallow = applyMark(changed, parts, "âêô", "aăeoơ", "ââêôô");
        } else if (key == '8' && !mTelexEnabled) {
            swallow = applyMark(changed, parts, "ă", "aâ", "ăă");
        } else {
            return Result.NONE;
        }
        int first = 0;
        while (first < before.length() && before.charAt(first) == changed.charAt(first)) {
            first++;
        }
        if (first == before.length()) {
            return Result.NONE;
        }
        int last = before.length() - 1;
        while (before.charAt(last) == changed.charAt(last)) {
            last--;
        }
        return new Result(first, changed.substring(first, last + 1), swallow);
    }

    /**
     * Moves the word's tone onto the vowel that carries it. At the word's end (finalizeWord) an
     * open ươ, which no syllable has, becomes uơ (thuở, huơ).
     */
    public void adjustAccent(final StringBuilder word, final boolean finalizeWord) {
        final int[] parts = findSyllable(word);
        if (parts == null || parts[START] == parts[END]) {
            return;
        }
        if (finalizeWord && parts[END] == word.length()
                && "ươ".equals(lowerBase(word.substring(parts[START], parts[END])))) {
            word.setCharAt(parts[START], withBase(word.charAt(parts[START]), 'u'));
        }
        placeTone(word, parts, currentTone(word, parts));
    }

    /** Sets, changes, removes (tone 0) or, when typed again, takes off the tone. */
    private boolean applyTone(final StringBuilder word, final int[] parts, final int tone) {
        if (parts[START] == parts[END]) {
            return false;
        }
        final int current = currentTone(word, parts);
        if (current == tone) {
            placeTone(word, parts, 0);
            return false;
        }
        placeTone(word, parts, tone);
        return true;
    }

    /** d to đ at the word's start, and đ back to d when typed again. */
    private static boolean toggleStroke(final StringBuilder word, final int[] parts) {
        if (parts[START] != 1) {
            return false;
        }
        final char first = word.charAt(0);
        final int at = "dDđĐ".indexOf(first);
        if (at >= 0) {
            word.setCharAt(0, "đĐdD".charAt(at));
        }
        return at >= 0 && at < 2;
    }

    /** uo (or uô) takes the horn on both vowels: ươ. */
    private static boolean makeUo(final StringBuilder word, final int[] parts) {
        for (int i = parts[START]; i + 1 < parts[END]; i++) {
            if ("uư".indexOf(lowerBase(word.charAt(i))) >= 0
                    && "oô".indexOf(lowerBase(word.charAt(i + 1))) >= 0) {
                word.setCharAt(i, withBase(word.charAt(i), 'ư'));
                word.setCharAt(i + 1, withBase(word.charAt(i + 1), 'ơ'));
                return true;
            }
        }
        return false;
    }

    /**
     * Takes off the marks in marked when the group has one (returns false: the key is typed).
     * Else gives one vowel listed in from, right to left, the mark at the same place in to, if
     * the group stays a Vietnamese one.
     */
    private static boolean applyMark(final StringBuilder word, final int[] parts,
            final String marked, final String from, final String to) {
        boolean undone = false;
        for (int i = parts[START]; i < parts[END]; i++) {
            final int at = marked.indexOf(lowerBase(word.charAt(i)));
            if (at >= 0) {
                word.setCharAt(i, withBase(word.charAt(i),
                        UNMARKED.charAt(MARKED.indexOf(marked.charAt(at)))));
                undone = true;
            }
        }
        if (undone) {
            return false;
        }
        for (int i = parts[END] - 1; i >= parts[START]; i--) {
            final int at = from.indexOf(lowerBase(word.charAt(i)));
            if (at < 0) {
                continue;
            }
            final StringBuilder trial = new StringBuilder(word.substring(parts[START], parts[END]));
            trial.setCharAt(i - parts[START], to.charAt(at));
            if (CLUSTERS.contains(lowerBase(trial))) {
                word.setCharAt(i, withBase(word.charAt(i), to.charAt(at)));
                return true;
            }
        }
        return false;
    }

    private static int currentTone(final CharSequence word, final int[] parts) {
        int tone = 0;
        for (int i = parts[FIRST]; i < parts[END]; i++) {
            tone = Math.max(tone, toneOf(word.charAt(i)));
        }
        return tone;
    }

    /** Takes every tone off the vowels and puts the given one on the vowel that carries it. */
    private void placeTone(final StringBuilder word, final int[] parts, final int tone) {
        for (int i = parts[FIRST]; i < parts[END]; i++) {
            word.setCharAt(i, withTone(word.charAt(i), 0));
        }
        if (tone == 0) {
            return;
        }
        final String group = lowerBase(word.substring(parts[START], parts[END]));
        int position = -1;
        for (int i = 0; i < group.length(); i++) {
            if (MARKED.indexOf(group.charAt(i)) >= 0) {
                position = i;
            }
        }
        if (position < 0) {
            if (parts[END] < word.length() || group.length() == 1) {
                position = group.length() - 1;
            } else if (group.length() == 3) {
                position = 1;
            } else {
                position = mModernTone && ("oa".equals(group) || "oe".equals(group)
                        || "uy".equals(group)) ? 1 : 0;
            }
        }
        final int at = parts[START] + position;
        word.setCharAt(at, withTone(word.charAt(at), tone));
    }

    /**
     * Splits a word into initial consonant, vowel group and final consonant. Returns the indexes
     * START (the group's, which ends the initial), END and FIRST (the first vowel letter: the u of
     * qu, the i of gi), or null when the word is no Vietnamese syllable.
     */
    private static int[] findSyllable(final CharSequence word) {
        final String plain = lowerBase(word);
        int start = 0;
        while (start < plain.length() && rowOf(plain.charAt(start)) < 0) {
            start++;
        }
        final int firstVowel = start;
        if (start < plain.length() && (plain.startsWith("qu") && start == 1
                || plain.startsWith("gi") && start == 1 && start + 1 < plain.length()
                && rowOf(plain.charAt(start + 1)) >= 0)) {
            start++;
        }
        int end = start;
        while (end < plain.length() && rowOf(plain.charAt(end)) >= 0) {
            end++;
        }
        if (!INITIALS.contains(plain.substring(0, start)) || !FINALS.contains(plain.substring(end))
                || end > start && !CLUSTERS.contains(plain.substring(start, end))) {
            return null;
        }
        return new int[] {start, end, firstVowel};
    }

    private static int rowOf(final char lower) {
        for (int row = 0; row < VOWEL_ROWS.length; row++) {
            if (VOWEL_ROWS[row].indexOf(lower) >= 0) {
                return row;
            }
        }
        return -1;
    }

    private static int toneOf(final char c) {
        final char lower = Character.toLowerCase(c);
        final int row = rowOf(lower);
        return row < 0 ? 0 : VOWEL_ROWS[row].indexOf(lower);
    }

    /** Lower case, tones taken off, marks kept. */
    private static String lowerBase(final CharSequence text) {
        final StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            builder.append(lowerBase(text.charAt(i)));
        }
        return builder.toString();
    }

    private static char lowerBase(final char c) {
        final char lower = Character.toLowerCase(c);
        final int row = rowOf(lower);
        return row < 0 ? lower : VOWEL_ROWS[row].charAt(0);
    }

    /** The vowel base (with its mark) replaced, keeping the tone and the case of c. */
    private static char withBase(final char c, final char base) {
        final char result = VOWEL_ROWS[rowOf(base)].charAt(toneOf(c));
        return Character.isUpperCase(c) ? Character.toUpperCase(result) : result;
    }

    private static char withTone(final char c, final int tone) {
        final int row = rowOf(Character.toLowerCase(c));
        if (row < 0) {
            return c;
        }
        final char result = VOWEL_ROWS[row].charAt(tone);
        return Character.isUpperCase(c) ? Character.toUpperCase(result) : result;
    }
}
