/*
 * Pairs an ItemFont with a change flag. There is no no-argument constructor, so both values must
 * be supplied at creation. Setters still allow later changes.
 */
package com.telrotro.fonts.common.models.evenbus;

import com.telrotro.fonts.data.model.ItemFont;

public class EvenChangeFontFromInfoAtcToKeyBoard {
    private boolean isChangeFont;
    private ItemFont itemFont;


    /**
     * Neither argument is checked, so itemFont may be null even when isChangeFont is true.
     */
    public EvenChangeFontFromInfoAtcToKeyBoard(boolean isChangeFont, ItemFont itemFont) {
        this.isChangeFont = isChangeFont;
        this.itemFont = itemFont;
    }

    public ItemFont getItemFont() {
        return itemFont;
    }

    public boolean isChangeFont() {
        return isChangeFont;
    }

    public void setChangeFont(boolean changeFont) {
        isChangeFont = changeFont;
    }

    public void setItemFont(ItemFont itemFont) {
        this.itemFont = itemFont;
    }
}
