/*
 * Callback that receives the tapped ColorText and its list position.
 */
package com.telrotro.fonts.interfaces;

import com.telrotro.fonts.common.models.ColorText;

public interface IClickFontColor {
    void onFontColorClick(ColorText colorText, int position);
}
