/*
 * Forwards a click on a suggested keyboard theme to the adapter's listener. It passes along the
 * ThumbKeyboard captured when the listener was built.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import com.telrotro.fonts.data.model.ThumbKeyboard;

public final class ThemeSuggestClickListener implements View.OnClickListener {

    public final /* synthetic */ int action;

    public final /* synthetic */ ThemeSuggestAdapter.ThemeHolder holder;

    public final /* synthetic */ ThumbKeyboard keyboard;

    public /* synthetic */ ThemeSuggestClickListener(ThemeSuggestAdapter.ThemeHolder themeHolder, ThumbKeyboard thumbKeyboard, int i) {
        this.action = i;
        this.holder = themeHolder;
        this.keyboard = thumbKeyboard;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ThumbKeyboard thumbKeyboard = this.keyboard;
        ThemeSuggestAdapter.ThemeHolder themeHolder = this.holder;
        // Both branches make the same onThemeClick call with the same keyboard, so the action code
        // does not change the result.
        switch (i) {
            case 0:
                themeHolder.adapter.listener.onThemeClick(thumbKeyboard);
                return;
            default:
                themeHolder.adapter.listener.onThemeClick(thumbKeyboard);
                return;
        }
    }
}
