/*
 * Handles connectivity changes. When the connection comes back, it refreshes the empty state if
 * the catalogue grid is showing and reloads themes from the API while the fragment has a context.
 */
package com.telrotro.fonts.ui.main.theme;

import android.view.View;

import kotlin.jvm.functions.Function1;

class ThemeNetworkCallback implements Function1 {
    public final ThemeFragment fragment;

    public ThemeNetworkCallback(ThemeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object isConnected) {
        // A disconnect does nothing here; only a true value triggers a refresh.
        if ((Boolean) isConnected) {
            if (this.fragment.binding.rcvThemes.getVisibility() == View.VISIBLE) {
                this.fragment.updateEmptyState(this.fragment.themeAdapter.getItemCount() == 0);
            }

            if (this.fragment.getContext() != null) {
                this.fragment.viewModel.loadThemeFromApi(this.fragment.getContext());
            }
        }

        return null;
    }
}
