package com.telrotro.fonts.ui.main.trykeyboard;

import com.telrotro.fonts.data.model.ItemFont;

/**
 * A tap on a suggested font on the try-keyboard screen.
 */
public interface TryKeyboardSuggestListener {
    void onFontClick(ItemFont font);
}
