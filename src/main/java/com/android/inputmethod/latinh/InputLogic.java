package com.android.inputmethod.latinh;

import android.text.InputType;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latinh.SuggestedWords.SuggestedWordInfo;
import com.android.inputmethod.latinh.common.Constants;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.vietnamese.VietnameseTextFieldInputHelper;
import com.android.inputmethod.latinh.vietnamese.VietnameseWordFontHelper;
import com.android.inputmethod.latinh.vietnamese.suggestions.VietnameseSuggestionAssets;
import com.telrotro.fonts.App;
import com.telrotro.fonts.data.repository.ResourceRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.util.CommonUtil;

/**
 * What an entered code does to the text field: characters (through the Vietnamese rules on a
 * Vietnamese subtype), delete, enter; and the suggestions for the word before the cursor.
 */
public final class InputLogic {
    private static final int MAX_WORD_LENGTH = 48;
    private static final String PREF_INPUT_TYPE_VIETNAMESE = "input_type_vietnamese";

    public final RichInputConnection mConnection;
    private final LatinIME mLatinIME;
    private EditorInfo mEditorInfo;
    private final Suggest mSuggest = new Suggest();
    private SuggestedWords mSuggestedWords = SuggestedWords.getEmptyInstance();
    /** The Vietnamese rules while the subtype is Vietnamese, else null. */
    private VietnameseTextFieldInputHelper mVietnameseHelper;

    public InputLogic(LatinIME latinIME) {
        mLatinIME = latinIME;
        mConnection = new RichInputConnection(latinIME);
    }

    public void startInput(EditorInfo editorInfo) {
        mEditorInfo = editorInfo;
        mConnection.onStartInput(editorInfo);
        if (mVietnameseHelper != null) {
            mVietnameseHelper.reset();
        }
        mSuggestedWords = SuggestedWords.getEmptyInstance();
    }

    /** The keyboard's language changed (or a field starts): its dictionary, and the Vietnamese rules. */
    public void onSubtypeChanged(RichInputMethodSubtype subtype) {
        mSuggest.resetMainDictionary(mLatinIME, subtype.getLocale());
        if (!"vi".equals(subtype.getLocale().getLanguage())) {
            mVietnameseHelper = null;
            return;
        }
        if (mVietnameseHelper == null) {
            mVietnameseHelper = new VietnameseTextFieldInputHelper();
        }
        String inputType = Settings.getInstance().getSharedPreferences()
                .getString(PREF_INPUT_TYPE_VIETNAMESE, "input_type_vietnamese_telex");
        switch (inputType) {
            case "input_type_vietnamese_telex_simple" -> mVietnameseHelper.setInputMode(true, true);
            case "input_type_vietnamese_vni" -> mVietnameseHelper.setInputMode(false, false);
            default -> mVietnameseHelper.setInputMode(true, false);
        }
    }

    public SuggestedWords getSuggestedWords() {
        return mSuggestedWords;
    }

    /** Returns true when the code changed the field; function keys of the keyboard return false. */
    public boolean onCodeInput(int code) {
        if (code == Constants.CODE_DELETE) {
            handleBackspace();
        } else if (code == Constants.CODE_ENTER) {
            handleEnter();
        } else if (code > 0 && mVietnameseHelper != null && !mConnection.hasSelection()) {
            commitVietnamese(code);
        } else if (code > 0) {
            mConnection.commitText(toKeyFont(new String(Character.toChars(code))), 1);
        } else {
            return false;
        }
        updateSuggestions();
        return true;
    }

    /** A typed character in the font style chosen on the strip (the key font). */
    private static String toKeyFont(String text) {
        ResourceRepository repository = RepositoryProvider.getEntryPoint().getResourceRepository();
        return CommonUtil.replaceTextFont(false, repository.CharSequenceFont, text, text, repository.fontClass,
                repository.keyFont);
    }

    /** The word before the cursor after the Vietnamese rules took the code. */
    private void commitVietnamese(int code) {
        replaceTextBeforeCursor((text, start, end) -> mVietnameseHelper.handleAppend(text, start, end, code));
    }

    /**
     * Rewrites the text before the cursor as the edit gives it: only what changed is deleted and committed.
     * In a font style the edit sees plain letters, and the word it changed comes back in that style.
     */
    private void replaceTextBeforeCursor(VietnameseEdit edit) {
        CharSequence before = mConnection.getTextBeforeCursor(MAX_WORD_LENGTH);
        String text = before == null ? "" : before.toString();
        ResourceRepository repository = RepositoryProvider.getEntryPoint().getResourceRepository();
        boolean fontEnabled = !App.isFontDisabled && !mLatinIME.checkNumberKeyboard();
        String plain = VietnameseWordFontHelper.normalizeWordForProcessing(text, fontEnabled,
                repository.CharSequenceFont, repository.fontClass);
        String updatedPlain = edit.apply(plain, plain.length(), plain.length()).getText();
        int wordStart = commonPrefixLength(plain, updatedPlain);
        while (wordStart > 0 && Character.isLetterOrDigit(plain.charAt(wordStart - 1))) {
            wordStart--;
        }
        // Where that word begins in the styled text.
        int styledStart = 0;
        while (styledStart < text.length() && !VietnameseWordFontHelper.normalizeWordForProcessing(
                text.substring(styledStart), fontEnabled, repository.CharSequenceFont, repository.fontClass)
                .equals(plain.substring(wordStart))) {
            styledStart++;
        }
        String updated = text.substring(0, styledStart) + VietnameseWordFontHelper.applyCoolFontToWord(
                updatedPlain.substring(wordStart), fontEnabled, repository.CharSequenceFont, repository.fontClass,
                repository.keyFont, Settings.getLanguageKeyBoardCurrent());
        int common = commonPrefixLength(text, updated);
        if (common < text.length()) {
            mConnection.deleteTextBeforeCursor(text.length() - common);
        }
        if (common < updated.length()) {
            mConnection.commitText(updated.substring(common), 1);
        }
    }

    private static int commonPrefixLength(String text, String updated) {
        int common = 0;
        while (common < text.length() && common < updated.length() && text.charAt(common) == updated.charAt(common)) {
            common++;
        }
        return common;
    }

    private interface VietnameseEdit {
        VietnameseTextFieldInputHelper.EditState apply(String text, int selectionStart, int selectionEnd);
    }

    /** The letters and digits right before the cursor: the word being typed. */
    private String getWordBeforeCursor() {
        CharSequence before = mConnection.getTextBeforeCursor(MAX_WORD_LENGTH);
        if (before == null || mConnection.hasSelection()) {
            return "";
        }
        int start = before.length();
        while (start > 0 && Character.isLetterOrDigit(before.charAt(start - 1))) {
            start--;
        }
        return before.subSequence(start, before.length()).toString();
    }

    /** The word before the one being typed, when a space alone parts them. */
    private NgramContext getNgramContext(String typedWord) {
        CharSequence before = mConnection.getTextBeforeCursor(MAX_WORD_LENGTH);
        if (before == null || mConnection.hasSelection()) {
            return NgramContext.EMPTY_PREV_WORDS_INFO;
        }
        int end = before.length() - typedWord.length() - 1;
        if (end <= 0 || before.charAt(end) != ' ') {
            return NgramContext.EMPTY_PREV_WORDS_INFO;
        }
        int start = end;
        while (start > 0 && Character.isLetterOrDigit(before.charAt(start - 1))) {
            start--;
        }
        return start == end ? NgramContext.EMPTY_PREV_WORDS_INFO
                : new NgramContext(before.subSequence(start, end).toString());
    }

    private void updateSuggestions() {
        String typedWord = getWordBeforeCursor();
        mSuggestedWords = mSuggest.getSuggestedWords(typedWord, getNgramContext(typedWord));
    }

    /**
     * The user picked a suggestion: it replaces the word being typed (and the word before, when a phrase
     * begins with it), and a space follows it.
     */
    public void pickSuggestionManually(SuggestedWordInfo suggestion) {
        String typedWord = getWordBeforeCursor();
        int replaced = typedWord.length();
        CharSequence previousWord = getNgramContext(typedWord).getNthPrevWord(1);
        int space = suggestion.mWord.indexOf(' ');
        if (previousWord != null && space > 0 && VietnameseSuggestionAssets.toLookupKey(previousWord)
                .equals(VietnameseSuggestionAssets.toLookupKey(suggestion.mWord.substring(0, space)))) {
            replaced += previousWord.length() + 1;
        }
        if (replaced > 0) {
            mConnection.deleteTextBeforeCursor(replaced);
        }
        mConnection.commitText(suggestion.mWord + " ", 1);
        if (mVietnameseHelper != null) {
            mVietnameseHelper.reset();
        }
        updateSuggestions();
    }

    private void handleBackspace() {
        if (mEditorInfo != null && mEditorInfo.inputType == InputType.TYPE_NULL) {
            // A field without an editor (a terminal, a game) takes key events only.
            mLatinIME.sendDownUpKeyEvents(KeyEvent.KEYCODE_DEL);
            return;
        }
        if (mConnection.hasSelection()) {
            mConnection.commitText("", 1);
            return;
        }
        if (mVietnameseHelper != null) {
            // A letter and its combining marks go together.
            replaceTextBeforeCursor(mVietnameseHelper::handleDelete);
            return;
        }
        CharSequence before = mConnection.getTextBeforeCursor(2);
        if (before == null || before.length() == 0) {
            return;
        }
        // A character outside the BMP is two chars; delete it whole.
        boolean surrogatePair = before.length() == 2 && Character.isSurrogatePair(before.charAt(0), before.charAt(1));
        mConnection.deleteTextBeforeCursor(surrogatePair ? 2 : 1);
    }

    private void handleEnter() {
        int action = mEditorInfo == null ? EditorInfo.IME_ACTION_NONE
                : mEditorInfo.imeOptions & EditorInfo.IME_MASK_ACTION;
        boolean noEnterAction = mEditorInfo == null
                || (mEditorInfo.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0;
        if (noEnterAction || action == EditorInfo.IME_ACTION_NONE || action == EditorInfo.IME_ACTION_UNSPECIFIED) {
            mConnection.commitText("\n", 1);
        } else {
            mConnection.performEditorAction(action);
        }
    }

    public void sendText(String text) {
        mConnection.commitText(text, 1);
    }
}
