package com.android.inputmethod.latinh;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telrotro.fonts.App;
import com.telrotro.fonts.common.models.DataFromPushNoti;
import android.inputmethodservice.InputMethodService;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.Toast;

import com.android.inputmethod.accessibility.AccessibilityUtils;
import com.android.inputmethod.keyboard.KeyboardActionListener;
import com.android.inputmethod.keyboard.KeyboardLayoutSet;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.translate.ViewTranslateKb;
import com.android.inputmethod.latinh.common.Constants;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.suggestions.SuggestionStripView;
import com.telrotro.fonts.R;

/** The input method: the keyboard's keys go through InputLogic into the text field. */
public class LatinIME extends InputMethodService implements KeyboardActionListener,
        SuggestionStripView.Listener {
    public final InputLogic mInputLogic = new InputLogic(this);
    /** The last clipboard text the keyboard offered. */
    public String clipboardRecent = "";
    private final KeyboardSwitcher mKeyboardSwitcher = KeyboardSwitcher.getInstance();
    private final RichInputMethodManager mRichImm = RichInputMethodManager.getInstance();
    private SuggestionStripView mSuggestionStripView;
    private ViewTranslateKb mTranslateView;

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.init(this);
        RichInputMethodManager.init(this);
        AudioAndHapticFeedbackManager.init(this);
        AccessibilityUtils.init(this);
        KeyboardSwitcher.init(this);
    }

    @Override
    public View onCreateInputView() {
        return mKeyboardSwitcher.onCreateInputView();
    }

    @Override
    public void setInputView(View view) {
        super.setInputView(view);
        mSuggestionStripView = view.findViewById(R.id.suggestion_strip_view);
        mSuggestionStripView.setListener(this, view);
        mSuggestionStripView.setLatinIME(this);
        mSuggestionStripView.setInputView((InputView) view);
        mTranslateView = null;
    }

    @Override
    public void onStartInput(EditorInfo editorInfo, boolean restarting) {
        super.onStartInput(editorInfo, restarting);
        mInputLogic.startInput(editorInfo);
    }

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting) {
        super.onStartInputView(editorInfo, restarting);
        Settings.getInstance().loadSettings();
        mKeyboardSwitcher.loadKeyboard(editorInfo, mRichImm.getCurrentSubtype());
        mInputLogic.onSubtypeChanged(mRichImm.getCurrentSubtype());
        showSuggestions();
        // A message kept for the keyboard (TaskRunner(11)) shows on the strip when the keyboard opens,
        // once the strip is laid out.
        SharedPreferences prefs = App.getInstance().sharedPreferences;
        if (mSuggestionStripView != null && prefs.getBoolean("is_old_data_noti_on_keyboard", false)) {
            DataFromPushNoti message = new Gson().fromJson(
                    prefs.getString("data_noti_on_keyboard", null), DataFromPushNoti.class);
            mSuggestionStripView.post(() -> mSuggestionStripView.showNotyOnKeyboard(message));
        }
    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
            int candidatesStart, int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        mInputLogic.mConnection.onUpdateSelection(newSelStart, newSelEnd);
    }

    @Override
    protected void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
        mRichImm.onSubtypeChanged(subtype);
        loadKeyboardForSubtype();
    }

    private void loadKeyboardForSubtype() {
        if (getCurrentInputEditorInfo() != null) {
            mKeyboardSwitcher.loadKeyboard(getCurrentInputEditorInfo(), mRichImm.getCurrentSubtype());
        }
        mInputLogic.onSubtypeChanged(mRichImm.getCurrentSubtype());
    }

    @Override
    public void onPressKey(int primaryCode, int repeatCount, boolean isSinglePointer) {
        AudioAndHapticFeedbackManager.getInstance().performHapticAndAudioFeedback(primaryCode,
                mKeyboardSwitcher.getMainKeyboardView());
    }

    @Override
    public void onReleaseKey(int primaryCode, boolean withSliding) {
    }

    @Override
    public void onCodeInput(int primaryCode, int x, int y, boolean isKeyRepeat) {
        if (primaryCode == Constants.CODE_TRANSLATE) {
            showTranslate();
            return;
        }
        if (isViewTranslateShow() && mTranslateView.onCodeInput(primaryCode)) {
            mKeyboardSwitcher.onCodeInput(primaryCode);
            return;
        }
        if (mSuggestionStripView != null && mSuggestionStripView.isSearchingGif()) {
            typeInGifSearch(primaryCode);
            return;
        }
        if (primaryCode == Constants.CODE_LANGUAGE_SWITCH) {
            // With one language enabled, the key goes on to the next keyboard of the device.
            if (mRichImm.getMyEnabledSubtypes().size() > 1) {
                mRichImm.switchToNextSubtype(this);
                loadKeyboardForSubtype();
            } else {
                switchToNextInputMethod(false);
            }
            return;
        }
        if (mInputLogic.onCodeInput(primaryCode)) {
            showSuggestions();
        }
        mKeyboardSwitcher.onCodeInput(primaryCode);
    }

    /** While the strip's GIF search is open, the keys type its text, and enter searches. */
    private void typeInGifSearch(int primaryCode) {
        if (primaryCode == Constants.CODE_ENTER) {
            mKeyboardSwitcher.searchGif(mSuggestionStripView.getTextSearch());
            return;
        }
        if (primaryCode == Constants.CODE_DELETE) {
            mSuggestionStripView.deleteText();
        } else if (primaryCode > 0) {
            mSuggestionStripView.appendTextToEditText(new String(Character.toChars(primaryCode)));
        }
        mKeyboardSwitcher.onCodeInput(primaryCode);
    }

    /** A suggestion picked on the strip replaces the word being typed. */
    @Override
    public void pickSuggestionManually(SuggestedWords.SuggestedWordInfo suggestion) {
        mInputLogic.pickSuggestionManually(suggestion);
        showSuggestions();
    }

    /** The words for the word being typed go to the strip (with one word or none it shows its menu). */
    private void showSuggestions() {
        if (mSuggestionStripView != null) {
            mSuggestionStripView.setSuggestions(mInputLogic.getSuggestedWords(), false);
        }
    }

    /** No important notice is offered (ImportantNoticeUtils never asks for one). */
    @Override
    public void showImportantNoticeContents() {
    }

    /** A font that the current language can't show was chosen: back to the English keyboard. */
    public void switchToEnglishSubtype() {
        mRichImm.switchToLanguage("en", this);
        loadKeyboardForSubtype();
    }

    /** A keyboard setting changed in the keyboard's panel. */
    public void reloadKeyBoard() {
        mKeyboardSwitcher.reloadKeyboard();
    }

    /** Inserts text from a panel (a symbol, decorative text) at the cursor. */
    public void sendTextToEditText(String text) {
        mInputLogic.sendText(text);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void hideKeyboard() {
        requestHideSelf(0);
    }

    // The clipboard, selection, translate and emoji-search panels are still out of the build; the
    // strip's icons reach them here once they join.
    public void showClipboard(boolean show) {
    }

    public void showSelectionView(boolean show) {
    }

    public void hideViewSearchEmoji() {
    }

    public boolean isViewTranslateShow() {
        return mTranslateView != null && mTranslateView.getVisibility() == View.VISIBLE;
    }

    public void closeTranslate() {
        if (isViewTranslateShow()) {
            mTranslateView.close();
        }
    }

    /** The translate bar (the strip's translate icon): the typed keys go to it until it closes. */
    private void showTranslate() {
        if (mTranslateView == null) {
            mTranslateView = new ViewTranslateKb(this, (InputView) mSuggestionStripView.getParent());
        }
        mTranslateView.show();
    }

    /** True when the field takes numbers, so the keyboard shows numbers only. */
    public boolean checkNumberKeyboard() {
        return KeyboardLayoutSet.isNumberField(getCurrentInputEditorInfo());
    }

    /** The user resized the keyboard; the new height scale is already in the preferences. */
    public void setScaleValues(float heightScale) {
        Settings.getInstance().loadSettings();
        mKeyboardSwitcher.reloadKeyboard();
    }
}
