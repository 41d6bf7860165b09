/*
 * Hides the settings screen's loading view. SettingFragment posts this to the main looper one
 * second after each onResume. It reads fragment.binding only when it runs, so the binding must
 * still be set at that moment.
 */
package com.telrotro.fonts.ui.main.setting;

import android.view.View;

import com.telrotro.fonts.databinding.FragmentSettingBinding;

public final class HideSettingsRunnable implements Runnable {
    public final SettingFragment fragment;

    public HideSettingsRunnable(SettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FragmentSettingBinding binding = fragment.binding;
        binding.viewLoading.setVisibility(View.GONE);
    }
}
