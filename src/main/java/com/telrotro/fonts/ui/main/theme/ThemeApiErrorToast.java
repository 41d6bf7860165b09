/*
 * Shows a connection error toast after a theme API load fails, but only when the theme grid holds
 * fewer than three items and the loading spinner is hidden.
 */
package com.telrotro.fonts.ui.main.theme;

import android.view.View;

import com.telrotro.fonts.R;

import kotlin.jvm.functions.Function0;

import timber.log.Timber;

class ThemeApiErrorToast implements Function0 {
    public final ThemeFragment fragment;

    public ThemeApiErrorToast(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Timber.d("NVQ : loadThemeFromApi error " + this.fragment.themeAdapter.getItemCount());
        // Each failure is logged. The toast is skipped while the spinner is visible or once at
        // least three items have loaded.
        if (this.fragment.themeAdapter.getItemCount() < 3 && this.fragment.binding.progressLoading.getVisibility() != View.VISIBLE) {
            this.fragment.showToast(R.string.error_connect_to_sever);
        }

        return null;
    }
}
