package com.android.inputmethod.latinh;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.android.inputmethod.keyboard.clipboard.ViewClipboard;
import com.android.inputmethod.keyboard.selection.CopyPasteSelectionView;
import com.android.inputmethod.keyboard.symbol.SymbolViewKeyBoard;
import com.android.inputmethod.keyboard.translate.ViewTranslateKb;
import com.android.inputmethod.latinh.common.Constants;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.suggestions.SuggestionStripView;
import com.telrotro.fonts.R;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.views.DragChangeSizeHeightKbView;
import com.telrotro.fonts.data.repository.EmojiRepository;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/** The input method: the keyboard's keys go through InputLogic into the text field. */
public class LatinIME extends InputMethodService implements KeyboardActionListener,
        SuggestionStripView.Listener {
    public final InputLogic mInputLogic = new InputLogic(this);
    /** The last clipboard text the keyboard offered. */
    public String clipboardRecent = "";
    private final KeyboardSwitcher mKeyboardSwitcher = KeyboardSwitcher.getInstance();
    private final RichInputMethodManager mRichImm = RichInputMethodManager.getInstance();
    private SuggestionStripView mSuggestionStripView;
    private DragChangeSizeHeightKbView mDragChangeSizeView;
    private boolean mChangeSize;
    /** Copied text joins the clipboard list (the clipboard panel shows it through MessageEvent 226). */
    private final ClipboardManager.OnPrimaryClipChangedListener mClipboardListener = this::onPrimaryClipChanged;
    private ViewTranslateKb mTranslateView;

    @Override
    public void onCreate() {
        super.onCreate();
        Settings.init(this);
        RichInputMethodManager.init(this);
        AudioAndHapticFeedbackManager.init(this);
        AccessibilityUtils.init(this);
        KeyboardSwitcher.init(this);
        // The emoji palette's pages and the recents, read before the palette first opens.
        EmojiRepository emojiRepository = RepositoryProvider.getEntryPoint().getEmojiRepository();
        emojiRepository.loadAllDataEmoji();
        emojiRepository.getAllEmojiRecent();
        getSystemService(ClipboardManager.class).addPrimaryClipChangedListener(mClipboardListener);
        // While this listener runs, the app's emoji copy leaves the clipboard list to it.
        App.getInstance().sharedPreferences.edit().putBoolean("LISTENER_PRIMARY_CLIP_BOARD", true).apply();
    }

    @Override
    public void onDestroy() {
        getSystemService(ClipboardManager.class).removePrimaryClipChangedListener(mClipboardListener);
        App.getInstance().sharedPreferences.edit().putBoolean("LISTENER_PRIMARY_CLIP_BOARD", false).apply();
        super.onDestroy();
    }

    private void onPrimaryClipChanged() {
        ClipData clip = getSystemService(ClipboardManager.class).getPrimaryClip();
        CharSequence text = clip == null || clip.getItemCount() == 0 ? null : clip.getItemAt(0).getText();
        if (text == null || text.length() == 0 || text.toString().equals(clipboardRecent)) {
            return;
        }
        clipboardRecent = text.toString();
        // A text already in the list comes back as an error and is not added again.
        RepositoryProvider.getEntryPoint().getClipboardRepository().addClipboardThread(clipboardRecent)
                .subscribe(clipboard -> EventBus.getDefault().post(new MessageEvent(226, clipboard)),
                        error -> Timber.d(error));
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
        mDragChangeSizeView = view.findViewById(R.id.drag_change_size_kb);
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
        RepositoryProvider.getEntryPoint().getResourceRepository().loadTheme(KeyboardSwitcher::onThemeLoaded);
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
        if (mSuggestionStripView != null && mSuggestionStripView.isSearching()) {
            // While the strip searches, the keys type into its field.
            if (primaryCode == Constants.CODE_DELETE) {
                mSuggestionStripView.deleteText();
            } else if (primaryCode >= Constants.CODE_SPACE) {
                mSuggestionStripView.appendTextToEditText(new String(Character.toChars(primaryCode)));
            }
            mKeyboardSwitcher.onCodeInput(primaryCode);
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

    /** A keyboard setting changed in the keyboard's panel; after a change of height the open panel takes the new one. */
    public void reloadKeyBoard() {
        mKeyboardSwitcher.reloadKeyboard();
        if (mChangeSize) {
            mChangeSize = false;
            mKeyboardSwitcher.showSettings();
        }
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

    /** The clipboard panel takes the keyboard's place (strip icon 2), or gives it back. */
    public void showClipboard(boolean show) {
        ViewClipboard clipboard = getWindow().findViewById(R.id.view_clipboard);
        clipboard.setLatinIME(this);
        clipboard.changeColorKey(RepositoryProvider.getEntryPoint().getResourceRepository().colorText);
        showPanel(clipboard, show);
    }

    /** The selection panel (strip icon 1) edits the field through the keyboard's connection. */
    public void showSelectionView(boolean show) {
        CopyPasteSelectionView selection = getWindow().findViewById(R.id.view_edit_selection);
        if (!show) {
            selection.hideEditSelection();
            return;
        }
        selection.setRichInputConnection(this, mInputLogic.mConnection);
        selection.setKeyboardActionListener(this);
        selection.setColorHeader(RepositoryProvider.getEntryPoint().getResourceRepository().colorText);
        showPanel(selection, true);
        selection.showEditSelection();
    }

    /**
     * The symbols and decorative text (the emoji palette's ":-)"): a tap sends one to the field, ABC
     * goes back to the keys, and ⌫ is the keyboard's delete key.
     */
    public void showSymbolView(boolean show) {
        SymbolViewKeyBoard symbols = getWindow().findViewById(R.id.symbol_view_keyboard);
        symbols.setKeyboardActionListener(this);
        View delete = symbols.findViewById(R.id.symbol_keyboard_delete);
        delete.setTag(Constants.CODE_DELETE);
        delete.setOnTouchListener(symbols);
        delete.setOnClickListener(symbols);
        symbols.findViewById(R.id.symbol_keyboard_alphabet).setOnClickListener(v -> showSymbolView(false));
        showPanel(symbols, show);
    }

    /** A panel over the keyboard, which keeps its room under it. */
    private void showPanel(View panel, boolean show) {
        View keyboard = mKeyboardSwitcher.getMainKeyboardView();
        panel.getLayoutParams().height = keyboard.getHeight();
        panel.setVisibility(show ? View.VISIBLE : View.GONE);
        keyboard.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    /** Back from a panel to the keys. */
    public void showKeyboard() {
        mKeyboardSwitcher.showKb();
    }

    public void hideViewSearchEmoji() {
        mKeyboardSwitcher.hideViewSearchEmoji();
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

    /**
     * The keyboard's height handle, over the keyboard at its height (plus half the handle), from the
     * current height scale; false takes it away.
     */
    public void showDragChangeSizeKb(boolean show) {
        if (show) {
            mKeyboardSwitcher.showKb();
            mDragChangeSizeView.setLatinIME(this, Settings.getInstance().getCurrent().mKeyboardHeightScale);
            mDragChangeSizeView.showView(true);
            mDragChangeSizeView.getLayoutParams().height =
                    Math.round(mDragChangeSizeView.keyboardHeight + mDragChangeSizeView.baseHeight / 2f);
            mDragChangeSizeView.setVisibility(View.VISIBLE);
        } else {
            mDragChangeSizeView.showView(false);
            mDragChangeSizeView.setVisibility(View.GONE);
        }
    }

    /** The number row changed the keyboard's height; the reload that follows picks it up. */
    public void setChangeSize(boolean changeSize) {
        mChangeSize = changeSize;
    }

    /** The user resized the keyboard; the new height scale is already in the preferences. */
    public void setScaleValues(float heightScale) {
        Settings.getInstance().loadSettings();
        mKeyboardSwitcher.reloadKeyboard();
    }
}
