/*
 * Couples an ItemFont with a show flag; both come from the two-argument constructor or the
 * setters, and the empty constructor leaves the font null and the flag false.
 */
package com.telrotro.fonts.common.models;

import com.telrotro.fonts.data.model.ItemFont;

public class DetailFont {
    private boolean isShow;
    private ItemFont itemFont;
    public DetailFont(){}

    public DetailFont(boolean isShow, ItemFont itemFont) {
        this.isShow = isShow;
        this.itemFont = itemFont;
    }

    public ItemFont getItemFont() {
        return itemFont;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setItemFont(ItemFont itemFont) {
        this.itemFont = itemFont;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
