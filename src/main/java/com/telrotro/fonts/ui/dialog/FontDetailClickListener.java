/*
 * Click handler for the two actions of the font detail dialog. Code 0 reports action_show_ads_full
 * and any other code reports action_click_font. Both close the dialog if it is still started and
 * post a fragment result under the dialog's keyClassListener key, carrying the font value when one
 * is set.
 */
package com.telrotro.fonts.ui.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.telrotro.fonts.util.UtilsKt;

public final class FontDetailClickListener implements View.OnClickListener {

    public final int action;

    public final DialogDetailFont font;

    public FontDetailClickListener(DialogDetailFont dialogDetailFont, int i) {
        this.action = i;
        this.font = dialogDetailFont;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DialogDetailFont dialogDetailFont = this.font;
        switch (i) {
            case 0:
                // Ignores repeat taps on the same view for 500 ms.
                UtilsKt.preventDoubleClick(view, 500L);
                // dismiss() commits a fragment transaction, so it is skipped once the dialog has
                // dropped below STARTED. The result below is still sent either way.
                if (dialogDetailFont.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    dialogDetailFont.dismiss();
                }
                Bundle createBundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("action_type", "action_show_ads_full"));
                // key_value_font is left out of the bundle when valueFont is null.
                if (dialogDetailFont.valueFont != null) {
                    createBundle.putString("key_value_font", dialogDetailFont.valueFont);
                }
                dialogDetailFont.getParentFragmentManager().setFragmentResult(dialogDetailFont.keyClassListener, createBundle);
                return;
            default:
                UtilsKt.preventDoubleClick(view, 500L);
                if (dialogDetailFont.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    dialogDetailFont.dismiss();
                }
                Bundle createBundle2 = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("action_type", "action_click_font"));
                if (dialogDetailFont.valueFont != null) {
                    createBundle2.putString("key_value_font", dialogDetailFont.valueFont);
                }
                dialogDetailFont.getParentFragmentManager().setFragmentResult(dialogDetailFont.keyClassListener, createBundle2);
                return;
        }
    }
}
