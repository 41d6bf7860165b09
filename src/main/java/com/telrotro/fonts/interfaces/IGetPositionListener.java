/*
 * Callback contract for a font picker host: selection changes and clicks carrying an ItemFont,
 * showing or hiding the normal font view, and requests to open the emoji, text selection,
 * clipboard, font list and translate panels.
 */
package com.telrotro.fonts.interfaces;

import com.telrotro.fonts.data.model.ItemFont;

public interface IGetPositionListener {
    void onChangeFontSelect(ItemFont fontSelect);

    void onChangeFontSelectFirst(ItemFont fontSelect);

    void onClickFont(int status,ItemFont fontSelect);
    void  onHideViewFontNormal();
    void  onShowViewFontNormal();

    void clickShowEmoji();

    void clickShowSelectText();

    void clickShowClipboard();

    void clickShowListFont();

    void clickShowTranslate();
}
