/*
 * Opens the detail screen for the ThumbKeyboard that was captured when the listener was built,
 * through the fragment that belongs to the holder's adapter.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import com.telrotro.fonts.data.model.ThumbKeyboard;

public final class ThumbKeyboardClickListener implements View.OnClickListener {

    public final /* synthetic */ int action;

    public final /* synthetic */ ThemeAdapter.GetViewHolder holder;

    public final /* synthetic */ ThumbKeyboard keyboard;

    /**
     * The second argument, the first int, is not stored; only i2 becomes the action.
     */
    public /* synthetic */ ThumbKeyboardClickListener(ThemeAdapter.GetViewHolder getViewHolder, int i, ThumbKeyboard thumbKeyboard, int i2) {
        this.action = i2;
        this.holder = getViewHolder;
        this.keyboard = thumbKeyboard;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ThumbKeyboard thumbKeyboard = this.keyboard;
        ThemeAdapter.GetViewHolder getViewHolder = this.holder;
        // Both branches make the same openThemeDetail call, so every action value gives the same
        // result.
        switch (i) {
            case 0:
                getViewHolder.adapter.fragment.openThemeDetail(thumbKeyboard);
                return;
            default:
                getViewHolder.adapter.fragment.openThemeDetail(thumbKeyboard);
                return;
        }
    }
}
