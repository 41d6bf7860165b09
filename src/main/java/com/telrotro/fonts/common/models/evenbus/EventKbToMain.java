/*
 * Carries an action string and, optionally, an ItemFont. There are no setters, so both values are
 * fixed once constructed.
 */
package com.telrotro.fonts.common.models.evenbus;

import com.telrotro.fonts.data.model.ItemFont;

public class EventKbToMain {
    private String action;
    private ItemFont itemFont;


    public EventKbToMain( String action, ItemFont itemFont) {
        this.action = action;
        this.itemFont = itemFont;
    }

    public String getAction() {
        return action;
    }

    public ItemFont getItemFont() {
        return itemFont;
    }

    /**
     * Leaves itemFont null, so getItemFont returns null for events built this way.
     */
    public EventKbToMain(String action) {
        this.action = action;
    }
}
