/*
 * Handles taps on the theme and font suggestion lists. Each tap first calls notifyMainActivity and
 * then opens a detail screen.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.ui.adapter.FontSuggestAdapter;
import com.telrotro.fonts.ui.adapter.ThemeSuggestAdapter;
import com.telrotro.fonts.ui.dialog.DialogDetailTheme;
import com.telrotro.fonts.util.Utils;

public final class SuggestClickHandler implements ThemeSuggestAdapter.ListenerClick, FontSuggestAdapter.ListenerClick {
    public final TryKeyboardFragment fragment;

    public void onFontClick(ItemFont font) {
        this.fragment.notifyMainActivity();
        // The font is passed along with the font fragment's class name as a string.
        this.fragment.showFontDetail("com.telrotro.fonts.ui.main.font.FontFragment", font);
    }

    @Override
    public void onThemeClick(ThumbKeyboard keyboard) {
        this.fragment.notifyMainActivity();
        // The tapped theme is serialized to JSON with Utils.toJson and passed with the
        // normal-theme key and the STYLE_2 download style.
        this.fragment.showDetailThemeDialog("key_theme_normal", Utils.toJson(keyboard), DialogDetailTheme.STYLE_DOWNLOAD.STYLE_2);
    }

    public SuggestClickHandler(TryKeyboardFragment tryKeyboardFragment) {
        this.fragment = tryKeyboardFragment;
    }
}
