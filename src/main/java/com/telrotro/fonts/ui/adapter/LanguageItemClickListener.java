/*
 * Marks a tapped language row as chosen in AppLanguageAdapter. It stores the language and its
 * position, redraws the new and the old row, and notifies clickLanguageListener when one is set.
 * Both branches run the same steps, so type does not change the result.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

import com.telrotro.fonts.common.models.LanguageApp;

public final class LanguageItemClickListener implements View.OnClickListener {
    public final int type;
    public final AppLanguageAdapter adapter;
    public final LanguageApp.ItemLanguage language;
    public final int position;

    public LanguageItemClickListener(AppLanguageAdapter adapter, LanguageApp.ItemLanguage language, int position, int type) {
        this.type = type;
        this.adapter = adapter;
        this.language = language;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                adapter.selectedLanguage = language;
                // The old position is read before it is overwritten; without it only the new row
                // would be redrawn and the previous row would still look selected. Tapping the
                // selected row again notifies the same row twice.
                int oldItemPos = adapter.selectedPosition;
                adapter.selectedPosition = position;
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.notifyItemChanged(oldItemPos);
                if (adapter.clickLanguageListener != null) {
                    adapter.clickLanguageListener.onClickLanguage();
                }
                break;
            }
            default: {
                adapter.selectedLanguage = language;
                int oldItemPos = adapter.selectedPosition;
                adapter.selectedPosition = position;
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.notifyItemChanged(oldItemPos);
                if (adapter.clickLanguageListener != null) {
                    adapter.clickLanguageListener.onClickLanguage();
                }
                break;
            }
        }
    }

}
