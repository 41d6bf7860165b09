/*
 * Mutable value object that bundles a list position, a selected flag and an ItemFont into one
 * object. Callers either fill all three through the constructor or start empty and set each field.
 */
package com.telrotro.fonts.common.models.evenbus;

import com.telrotro.fonts.data.model.ItemFont;

public class EvenChangeFontFromFontsViewKbToListFontsHeaderKb {
   /**
    * Explicitly 0, so an instance made with the no-argument constructor reports position 0, not
    * selected, and a null font.
    */
   private int position = 0;
   private boolean isSelected;
   private ItemFont itemFont;


    public EvenChangeFontFromFontsViewKbToListFontsHeaderKb() {
    }

    /**
     * Parameter order (position, itemFont, isSelected) differs from field declaration order, so
     * check call sites when adding fields.
     */
    public EvenChangeFontFromFontsViewKbToListFontsHeaderKb(int position, ItemFont itemFont, boolean isSelected) {
        this.position = position;
        this.itemFont = itemFont;
        this.isSelected = isSelected;
    }

    public ItemFont getItemFont() {
        return itemFont;
    }

    public int getPosition() {
        return position;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setItemFont(ItemFont itemFont) {
        this.itemFont = itemFont;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
