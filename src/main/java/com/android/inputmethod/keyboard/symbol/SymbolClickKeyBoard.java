/*
 * Callback that receives the text of a tapped symbol or emoji cell.
 */
package com.android.inputmethod.keyboard.symbol;

public interface SymbolClickKeyBoard {
    void clickSymbol(String symbol);
}
