package com.android.inputmethod.keyboard;

import android.content.ClipDescription;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.core.view.inputmethod.EditorInfoCompat;

import com.android.inputmethod.keyboard.fonts.ListFontsViewKeyBoard;
import com.android.inputmethod.keyboard.listsetting.SettingViewKeyBoard;
import androidx.core.view.inputmethod.SearchEmojiTextListener;

import com.android.inputmethod.keyboard.emoji.EmojiPalettesView;
import com.android.inputmethod.keyboard.viewSearchEmoji.ViewSearchEmoji;
import com.android.inputmethod.latinh.InputView;
import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.RichInputMethodSubtype;
import com.android.inputmethod.latinh.common.Constants;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.settings.SettingsValues;
import com.android.inputmethod.latinh.suggestions.SuggestionStripView;
import com.android.inputmethod.latinh.utils.ResourceUtils;
import com.android.inputmethod.keyboard.viewGif.GifPanelListener;
import com.android.inputmethod.keyboard.viewGif.ViewKlipyGif;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.repository.ResourceRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.interfaces.IResultVisibilityViewSettings;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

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
    private SettingViewKeyBoard mSettingView;
    private ListFontsViewKeyBoard mFontsView;
    /** The strip, told when the settings panel shows or hides; it asks before the panel is inflated. */
    private IResultVisibilityViewSettings mSettingsVisibilityListener;
    private EmojiPalettesView mEmojiPalettesView;
    private ViewSearchEmoji mViewSearchEmoji;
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
        mSettingView = mCurrentInputView.findViewById(R.id.setting_view_kb);
        mSettingView.setLatinIME(mLatinIME);
        mSettingView.setActionShowListener(mSettingsVisibilityListener);
        mFontsView = mCurrentInputView.findViewById(R.id.list_fonts_view_kb);
        mFontsView.setLatinIME(mLatinIME);
        mEmojiPalettesView = mCurrentInputView.findViewById(R.id.emoji_palettes_view);
        mViewSearchEmoji = mCurrentInputView.findViewById(R.id.view_search_emoji);
        mViewSearchEmoji.setListenEmojiSearch(mEmojiPalettesView);
        getStrip().setSuggestionSearchEmojiListener(new SearchEmojiTextListener(this, 0));
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mGifView = null;
        return mCurrentInputView;
    }

    /** The applied theme is loaded (ResourceRepository.loadTheme): the keyboard draws with it. */
    public static void onThemeLoaded() {
        InputView inputView = sInstance.mCurrentInputView;
        if (inputView == null) {
            return;
        }
        ResourceRepository theme = RepositoryProvider.getEntryPoint().getResourceRepository();
        inputView.setThemeBackground(theme);
        sInstance.mKeyboardView.setTheme(theme);
        sInstance.getStrip().changeColorKey(theme.colorText);
    }

    /** The app applied a theme (224, posted once the repository holds it). */
    @Subscribe
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 224) {
            onThemeLoaded();
        }
    }

    public MainKeyboardView getMainKeyboardView() {
        return mKeyboardView;
    }

    public int getHeightKeyboard() {
        SettingsValues settings = Settings.getInstance().getCurrent();
        return ResourceUtils.getKeyboardHeight(mLatinIME.getResources(),
                settings.mShowRowNumber ? KEYBOARD_ROWS + 1 : KEYBOARD_ROWS, settings.mKeyboardHeightScale);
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
        if (mSettingView != null) {
            mSettingView.setVisibility(View.GONE);
            mFontsView.setVisibility(View.GONE);
        }
        if (mEmojiPalettesView != null) {
            mEmojiPalettesView.setVisibility(View.GONE);
        }
        if (mGifView != null) {
            mGifView.setVisibility(View.GONE);
        }
    }

    /** A panel takes the keyboard's place, at the keyboard's height, until showKb(). */
    private void showPanel(View panel) {
        showKb();
        panel.getLayoutParams().height = mKeyboardView.getKeyboard().mOccupiedHeight;
        panel.setVisibility(View.VISIBLE);
        mKeyboardView.setVisibility(View.INVISIBLE);
    }

    /** The keyboard is dimmed while its height handle shows over it. */
    public void setShowViewBgDragInKbView(boolean show) {
        if (mKeyboardView != null) {
            mKeyboardView.setAlpha(show ? 0.5f : 1f);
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

    public void setActionShowListenerSettingsView(IResultVisibilityViewSettings listener) {
        mSettingsVisibilityListener = listener;
        if (mSettingView != null) {
            mSettingView.setActionShowListener(listener);
        }
    }

    public void setFontSelectedFontsView(ItemFont itemFont) {
        if (mFontsView != null) {
            mFontsView.setFontSelected(itemFont);
        }
    }

    public void setListForFontsView(ArrayList<ItemFont> list, int posSelected) {
        if (mFontsView != null) {
            mFontsView.setListFonts(list, posSelected);
        }
    }

    /** The font list changed: the strip hands its current font on to the panels. */
    public void checkShowViewDownFont() {
        if (mCurrentInputView != null) {
            getStrip().checkShowViewDownFont();
        }
    }

    public void showSettings() {
        showPanel(mSettingView);
        mSettingView.show();
    }

    public void showViewFonts() {
        showPanel(mFontsView);
    }

    /** The emoji palette in the keyboard's place. */
    public void showEmoji() {
        mKeyboardView.setVisibility(View.GONE);
        mEmojiPalettesView.show();
    }

    /** Back from the emoji or GIF search to the emoji palette. */
    public void showEmojiView() {
        hideViewSearchEmoji();
        showEmoji();
    }

    /** The palette's search: the keyboard types into the strip's field, the results show above the strip. */
    public void showSearchEmoji() {
        mEmojiPalettesView.setVisibility(View.GONE);
        showKb();
        getStrip().search(false);
        mViewSearchEmoji.showViewSearchEmoji(true);
        setTopOfStrip(mViewSearchEmoji.getLayoutParams().height);
    }

    public void hideViewSearchEmoji() {
        if (mViewSearchEmoji != null && mViewSearchEmoji.getVisibility() == View.VISIBLE) {
            mViewSearchEmoji.hideViewSearchEmoji();
            setTopOfStrip(0);
        }
    }

    public static void onSearchEmojiTextChanged(KeyboardSwitcher switcher, String text) {
        switcher.mViewSearchEmoji.setTextSearchChange(text);
    }

    private SuggestionStripView getStrip() {
        return mCurrentInputView.findViewById(R.id.suggestion_strip_view);
    }

    /** The strip, and the keyboard and palette under it, move down to make room for the search results. */
    private void setTopOfStrip(int top) {
        View strip = getStrip();
        int stripHeight = strip.getLayoutParams().height;
        ((ViewGroup.MarginLayoutParams) strip.getLayoutParams()).topMargin = top;
        ((ViewGroup.MarginLayoutParams) mKeyboardView.getLayoutParams()).topMargin = top + stripHeight;
        ((ViewGroup.MarginLayoutParams) mEmojiPalettesView.getLayoutParams()).topMargin = top + stripHeight;
        mCurrentInputView.requestLayout();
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
            mGifView.findViewById(R.id.tvSearchGif).setOnClickListener(v -> showGifSearch());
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
        getStrip().search(true);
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
