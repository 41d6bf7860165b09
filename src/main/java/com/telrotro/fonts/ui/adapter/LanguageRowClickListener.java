/*
 * Flips a language row's enabled flag on tap and keeps the adapter list, the icon and the hosting
 * KeyboardLanguageActivity in step. When the adapter has a listener, the change is reported, the
 * activity is marked as changed and its own list is updated. Manual toggling turns off the
 * use-system-language mode, and if no language is left enabled the activity falls back to the
 * system defaults and redraws the list.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import com.telrotro.fonts.common.models.LanguageEntity;
import com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageActivity;
import com.telrotro.fonts.util.CommonUtil;

import java.util.ArrayList;

class LanguageRowClickListener implements View.OnClickListener {
    public final LanguageAdapter.LanguageViewHolder holder;
    public final LanguageEntity item;
    public final int position;

    public LanguageRowClickListener(LanguageAdapter.LanguageViewHolder languageViewHolder, LanguageEntity languageEntity, int i) {
        this.holder = languageViewHolder;
        this.item = languageEntity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The flag is changed on the shared LanguageEntity object, so the adapter list and
        // anything else holding that object see it at once.
        this.item.isEnabled = !this.item.isEnabled;
        this.holder.getAdapter().languages.set(this.position, this.item);
        // The icon is updated directly instead of rebinding the row.
        this.holder.setToggleState(this.holder.getAdapter().plainBackground, this.item.isEnabled);
        if (this.holder.getAdapter().listener != null) {

            this.holder.getAdapter().listener.onItemChange(this.item, this.item.isEnabled);
            // The list must sit in a KeyboardLanguageActivity, otherwise this cast throws.
            KeyboardLanguageActivity keyboardLanguageActivity = (KeyboardLanguageActivity) this.holder.itemView.getContext();
            // Marks the activity as having unsaved language changes.
            keyboardLanguageActivity.hasChanges = true;
            ArrayList<LanguageEntity> languages = keyboardLanguageActivity.languages;
            if (languages != null) {

                // Assumes the activity's list has the same order as the adapter's, since the same
                // position is used to index both.
                LanguageEntity language = languages.get(this.position);
                language.isEnabled = this.item.isEnabled;
                languages.set(this.position, language);
                // Any manual toggle ends use-system-language mode.
                if (keyboardLanguageActivity.useSystemLanguage) {

                    keyboardLanguageActivity.setUseSystemLanguage(false);
                }
            }
            // Turning off the last enabled language restores the system defaults and rebinds every
            // row with notifyDataSetChanged.
            if (keyboardLanguageActivity.hasNoEnabledLanguage()) {

                CommonUtil.setEnableDefaultSystem(languages);
                keyboardLanguageActivity.setUseSystemLanguage(true);
                keyboardLanguageActivity.adapter.notifyDataSetChanged();
            }
        }
    }
}
