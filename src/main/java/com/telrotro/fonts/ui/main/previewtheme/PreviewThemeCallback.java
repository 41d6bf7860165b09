/*
 * Handles two events for the theme preview fragment. A click on a suggested theme opens the theme
 * detail dialog. A finished theme load reports the theme as applied. The fragment passed in
 * supplies every UI action and the shared main view model.
 */
package com.telrotro.fonts.ui.main.previewtheme;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.data.repository.ResourceRepository;
import com.telrotro.fonts.ui.adapter.ThemeSuggestAdapter;
import com.telrotro.fonts.ui.dialog.DialogDetailTheme;
import com.telrotro.fonts.util.Utils;

import org.greenrobot.eventbus.EventBus;

public final class PreviewThemeCallback implements ResourceRepository.ILoadDoneTheme, ThemeSuggestAdapter.ListenerClick {
    public final int kind;
    public final PreviewThemeFragment fragment;

    public PreviewThemeCallback(PreviewThemeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onThemeClick(ThumbKeyboard themeData) {
        this.fragment.notifyMainActivity();
        // The theme is serialized to JSON and passed to the dialog under key_theme_normal, with
        // the download style set to STYLE_2.
        this.fragment.showDetailThemeDialog("key_theme_normal", Utils.toJson(themeData), DialogDetailTheme.STYLE_DOWNLOAD.STYLE_2);
    }

    @Override
    public void loadDone() {
        final EventBus bus = EventBus.getDefault();
        final MessageEvent event = new MessageEvent(224);
        bus.post(event);
        this.fragment.showToast(R.string.theme_applied);
        // postValue hands the true flag to LiveData, which delivers it to observers on the main
        // thread, so it can be set from any thread.
        this.fragment.mainViewModel.themeApplied.postValue(true);
    }

}
