/*
 * Handles the taps on the theme detail dialog, with the int passed in choosing the action. It
 * closes the dialog, saves the preview image, shares the app, or dismisses after the theme action.
 * Mode 0 serves the close view, 1 the screenshot image, 2 the share icon and 3 the download
 * layout, as wired in DialogInvokeSetup. The save path writes saveStartTime, which
 * ThemeStateObserver reads once the view model reports where the image was saved.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.telrotro.fonts.databinding.DialogSaveBinding;
import com.telrotro.fonts.util.Utils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class DetailThemeClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value other than 0, 1 or 2 falls to the default branch.
     */
    public final int mode;
    public final DialogDetailTheme theme;

    public DetailThemeClickListener(DialogDetailTheme dialogDetailTheme, int i) {
        this.mode = i;
        this.theme = dialogDetailTheme;
    }

    @Override
    public final void onClick(View view) {
        boolean z = false;
        int i = this.mode;
        DialogDetailTheme dialogDetailTheme = this.theme;
        switch (i) {
            case 0:
                dialogDetailTheme.sendAction("action_show_ads_full");
                // dismiss() after the fragment's state is saved throws IllegalStateException, so a
                // detached or already-saved fragment is closed with dismissAllowingStateLoss
                // instead.
                if (!dialogDetailTheme.isAdded() || dialogDetailTheme.getChildFragmentManager().isStateSaved()) {
                    z = true;
                }
                if (z) {
                    dialogDetailTheme.dismissAllowingStateLoss();
                    return;
                } else {
                    dialogDetailTheme.dismiss();
                    return;
                }
            case 1:
                // Nothing is saved unless imageUrl is non-empty and the fragment still has a
                // context, since the save call below needs both.
                dialogDetailTheme.prepareAction();
                if (dialogDetailTheme.imageUrl != null && !dialogDetailTheme.imageUrl.isEmpty() && dialogDetailTheme.getContext() != null) {
                    String str = dialogDetailTheme.imageUrl;
                    if (str != null && !str.isEmpty()) {
                        // Set before the progress dialog and the save start, so ThemeStateObserver
                        // can measure how long the save took from this tap.
                        dialogDetailTheme.saveStartTime = System.currentTimeMillis();
                        // The dialog is only built while the fragment is at least STARTED and not
                        // closing; the save below runs either way.
                        if (!dialogDetailTheme.isClosing && dialogDetailTheme.getActivity() != null && dialogDetailTheme.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            // The dialog is built once and kept in alertDialog. show() runs only
                            // while the activity is alive.
                            if (dialogDetailTheme.alertDialog == null) {
                                DialogSaveBinding inflate = DialogSaveBinding.inflate(LayoutInflater.from(dialogDetailTheme.getActivity()));
                                AlertDialog.Builder builder = new AlertDialog.Builder(dialogDetailTheme.getActivity());
                                builder.setView(inflate.getRoot());
                                dialogDetailTheme.alertDialog = builder.create();
                                dialogDetailTheme.alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                // Not cancelable, so the user cannot close it by tapping outside
                                // or pressing back; it stays until dismissDialog runs.
                                dialogDetailTheme.alertDialog.setCancelable(false);
                            }
                            if (Utils.isActivityAlive(dialogDetailTheme.getActivity())) {
                                dialogDetailTheme.alertDialog.show();
                            }
                        }
                        // The cast needs the fragment context to be Hilt's FragmentContextWrapper;
                        // any other context type throws ClassCastException here.
                        dialogDetailTheme.mainViewModel.saveImage((ViewComponentManager.FragmentContextWrapper) dialogDetailTheme.getContext(), dialogDetailTheme.imageUrl);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                dialogDetailTheme.prepareAction();
                Utils.shareApp((ViewComponentManager.FragmentContextWrapper) dialogDetailTheme.getContext());
                return;
            // Mode 3 from the download layout lands here. Any exception from sending the action or
            // dismissing is swallowed, so a failed tap does nothing.
            default:
                dialogDetailTheme.prepareAction();
                try {
                    dialogDetailTheme.sendAction("action_click_theme");
                    if (!dialogDetailTheme.isAdded()) {
                        z = true;
                    } else if (dialogDetailTheme.getChildFragmentManager().isStateSaved()) {
                        z = true;
                    }
                    if (z) {
                        dialogDetailTheme.dismissAllowingStateLoss();
                        return;
                    } else {
                        dialogDetailTheme.dismiss();
                        return;
                    }
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
