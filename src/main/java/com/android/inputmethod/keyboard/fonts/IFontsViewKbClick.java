/*
 * Callback an owner implements to receive a tapped font and its adapter position.
 */
package com.android.inputmethod.keyboard.fonts;

import com.telrotro.fonts.data.model.ItemFont;

public interface IFontsViewKbClick {
    void fontClick(int layoutPosition,ItemFont item);
}
