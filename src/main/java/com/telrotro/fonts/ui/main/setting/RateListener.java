/*
 * Reacts when the user confirms a rating in the RateDialog opened by SettingClickListener kind 0.
 * It hides the rate button and stores key_is_rate in App prefs, so initFragment keeps the button
 * hidden on later visits.
 */
package com.telrotro.fonts.ui.main.setting;

import android.view.View;
import com.telrotro.fonts.App;

import company.librate.RateDialog;

class RateListener implements RateDialog.ListenerRate {
    public final SettingFragment fragment;

    public RateListener(SettingFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onRateConfirmed() {
        this.fragment.binding.btnRate.setVisibility(View.GONE);

        final App app = App.getInstance();
        app.prefs.edit().putBoolean("key_is_rate", true).apply();
    }

}
