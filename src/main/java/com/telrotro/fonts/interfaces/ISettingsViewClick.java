/*
 * Callback for a settings click, passing its position and a text string.
 */
package com.telrotro.fonts.interfaces;

public interface ISettingsViewClick {
    void settingKbClick(int position, String txtClick);
}
