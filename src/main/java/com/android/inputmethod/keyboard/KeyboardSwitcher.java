package com.android.inputmethod.keyboard;

import android.content.ClipDescription;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.core.view.inputmethod.EditorInfoCompat;

import com.android.inputmethod.latinh.InputView;
import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.RichInputMethodSubtype;
import com.android.inputmethod.latinh.common.Constants;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.suggestions.SuggestionStripView;
import com.android.inputmethod.latinh.utils.ResourceUtils;
import com.android.inputmethod.keyboard.viewGif.GifPanelListener;
import com.android.inputmethod.keyboard.viewGif.ViewKlipyGif;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.interfaces.IResultVisibilityViewSettings;

import java.util.ArrayList;

/**
 * Owns the keyboard's views and says which keyboard shows: letters, shifted letters (for one
 * character), symbols, or numbers for number fields.
 */
public final class KeyboardSwitcher {
    private static final int KEYBOARD_ROWS = 4;
    private static final KeyboardSwitcher sInstance = new KeyboardSwitcher();

    public LatinIME mLatinIME;
    private InputView mCurrentInputView;
    private MainKeyboardView mKeyboardView;
    private KeyboardLayoutSet mKeyboardLayoutSet;
    private EditorInfo mEditorInfo;
    private RichInputMethodSubtype mSubtype;
    private ViewKlipyGif mGifView;

    private KeyboardSwitcher() {
    }

    public static KeyboardSwitcher getInstance() {
        return sInstance;
    }

    public static void init(LatinIME latinIME) {
        sInstance.mLatinIME = latinIME;
    }

    public View onCreateInputView() {
        mCurrentInputView = (InputView) LayoutInflater.from(mLatinIME).inflate(R.layout.input_view, null);
        mKeyboardView = mCurrentInputView.findViewById(R.id.keyboard_view);
        mKeyboardView.setKeyboardActionListener(mLatinIME);
        mGifView = null;
        return mCurrentInputView;
    }

    public MainKeyboardView getMainKeyboardView() {
        return mKeyboardView;
    }

    public int getHeightKeyboard() {
        return ResourceUtils.getKeyboardHeight(mLatinIME.getResources(), KEYBOARD_ROWS,
                Settings.getInstance().getCurrent().mKeyboardHeightScale);
    }

    /** Builds the keyboards for this field and subtype, and shows the letters (or numbers). */
    public void loadKeyboard(EditorInfo editorInfo, RichInputMethodSubtype subtype) {
        mEditorInfo = editorInfo;
        mSubtype = subtype;
        mKeyboardLayoutSet = new KeyboardLayoutSet.Builder(mLatinIME, editorInfo)
                .setSubtype(subtype)
                .setKeyboardGeometry(ResourceUtils.getDefaultKeyboardWidth(mLatinIME.getResources()),
                        getHeightKeyboard())
                .build();
        setKeyboard(KeyboardLayoutSet.ELEMENT_ALPHABET);
    }

    /** The same field and subtype again, after a setting (the height) changed. */
    public void reloadKeyboard() {
        if (mKeyboardLayoutSet != null) {
            loadKeyboard(mEditorInfo, mSubtype);
        }
    }

    /** The fonts' lock states changed (premium reset): the keyboard is built again. */
    public void reloadListFont() {
        reloadKeyboard();
    }

    private void setKeyboard(int elementId) {
        if (mKeyboardView != null) {
            mKeyboardView.setKeyboard(mKeyboardLayoutSet.getKeyboard(elementId));
        }
    }

    private int getCurrentElementId() {
        Keyboard keyboard = mKeyboardView == null ? null : mKeyboardView.getKeyboard();
        return keyboard == null ? KeyboardLayoutSet.ELEMENT_ALPHABET : keyboard.mElementId;
    }

    /** The keyboard that follows a code: shift and the symbols key switch; a shifted letter unshifts. */
    public void onCodeInput(int code) {
        if (mKeyboardLayoutSet == null) {
            return;
        }
        int current = getCurrentElementId();
        if (code == Constants.CODE_SHIFT) {
            setKeyboard(current == KeyboardLayoutSet.ELEMENT_ALPHABET
                    ? KeyboardLayoutSet.ELEMENT_ALPHABET_SHIFTED : KeyboardLayoutSet.ELEMENT_ALPHABET);
        } else if (code == Constants.CODE_SWITCH_ALPHA_SYMBOL) {
            setKeyboard(current == KeyboardLayoutSet.ELEMENT_SYMBOLS
                    ? KeyboardLayoutSet.ELEMENT_ALPHABET : KeyboardLayoutSet.ELEMENT_SYMBOLS);
        } else if (current == KeyboardLayoutSet.ELEMENT_ALPHABET_SHIFTED && code > 0) {
            setKeyboard(KeyboardLayoutSet.ELEMENT_ALPHABET);
        }
    }

    /** The keyboard's settings panel changed a setting. */
    public void reloadSettingsLatinIME() {
        Settings.getInstance().loadSettings();
        reloadKeyboard();
    }

    public void showKb() {
        if (mKeyboardView != null) {
            mKeyboardView.setVisibility(View.VISIBLE);
        }
        if (mGifView != null) {
            mGifView.setVisibility(View.GONE);
        }
    }

    public boolean isShowKeyboard() {
        return mKeyboardView != null && mKeyboardView.isShown();
    }

    /** The strip wrote a new "key font": the key font is read again and the keyboard rebuilt. */
    public void resetTelroTro() {
        RepositoryProvider.getEntryPoint().getResourceRepository().loadKeyFont();
        reloadKeyboard();
    }

    // The keyboard's panels (settings SettingViewKeyBoard, fonts ListFontsViewKeyBoard, emoji
    // EmojiPalettesView) are still out of the build; these calls of the strip reach them once they join.
    public void setActionShowListenerSettingsView(IResultVisibilityViewSettings listener) {
    }

    public void setFontSelectedFontsView(ItemFont itemFont) {
    }

    public void setListForFontsView(ArrayList<ItemFont> list, int posSelected) {
    }

    public void checkShowViewDownFont() {
    }

    public void showSettings() {
    }

    public void showViewFonts() {
    }

    public void showEmoji() {
    }

    /** Back from the emoji or GIF search to the emoji palette. */
    public void showEmojiView() {
    }

    /**
     * The GIF panel in the keyboard's place (the emoji palette's GIF tab opens it): the trending
     * GIFs at first, then those that the strip's GIF search finds.
     */
    public void showGif() {
        if (mGifView == null) {
            mGifView = new ViewKlipyGif(mLatinIME);
            mGifView.setLatinIme(mLatinIME);
            mGifView.setListenerGif(new GifPanelListener(mGifView, mLatinIME));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getHeightKeyboard(), Gravity.BOTTOM);
            params.topMargin = ((FrameLayout.LayoutParams) mKeyboardView.getLayoutParams()).topMargin;
            mCurrentInputView.addView(mGifView, params);
        }
        mKeyboardView.setVisibility(View.GONE);
        mGifView.setVisibility(View.VISIBLE);
    }

    /** The GIF search: the strip's search field takes the typed keys until enter searches. */
    public void showGifSearch() {
        ((SuggestionStripView) mCurrentInputView.findViewById(R.id.suggestion_strip_view)).search(true);
        showKb();
    }

    /** Enter in the strip's GIF search: the panel shows the GIFs found for the text. */
    public void searchGif(String text) {
        showGif();
        mGifView.searchGif(text);
    }

    /** Whether the field takes GIFs as rich content (a tapped GIF is sent, else a toast says no). */
    public boolean isGifSupport() {
        for (String mimeType : EditorInfoCompat.getContentMimeTypes(mEditorInfo)) {
            if (ClipDescription.compareMimeTypes("image/gif", mimeType)) {
                return true;
            }
        }
        return false;
    }

    /** The keyboard view while it shows, else null (a panel is in its place). */
    public MainKeyboardView getVisibleKeyboardView() {
        return isShowKeyboard() ? mKeyboardView : null;
    }
}
