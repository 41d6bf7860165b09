/*
 * Handles the custom-theme screen's back, name and save buttons, with the action picked by the
 * type given at construction. Back hides the keyboard and presses back. Type 1 opens the naming
 * dialog, whose result reaches the fragment's onRenamed. Any other type records the action time,
 * shows the save dialog and asks the shared view model to save the keyboard preview.
 */
package com.telrotro.fonts.ui.main.customtheme;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.telrotro.fonts.ui.dialog.DialogSetNameCustomTheme;
import com.telrotro.fonts.util.Utils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class CustomThemeClickListener implements View.OnClickListener {

    public final int type;
    public final CustomThemeFragment fragment;

    public CustomThemeClickListener(CustomThemeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                if (fragment.getActivity() != null) {
                    Utils.hideKeyboardForActivity(fragment.getActivity());
                    // Checked again after the keyboard is hidden, before the activity is used a
                    // second time.
                    if (fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                }
                break;

            case 1:
                // canRename turns false once a name has been accepted, so the dialog cannot be
                // reopened for the same save.
                if (fragment.canRename) {
                    fragment.notifyMainActivity();
                    if (fragment.isAdded() && !fragment.isDetached()) {
                        FragmentManager ft = fragment.getChildFragmentManager();
                        // Showing a DialogFragment after the manager has saved its state throws
                        // IllegalStateException, so in that state the click does nothing.
                        if (!ft.isStateSaved()) {
                            // The dialog is created once and then reused; resultListener sends the
                            // entered text to CustomThemeFragment.onRenamed.
                            if (fragment.nameDialog == null) {
                                fragment.nameDialog = new DialogSetNameCustomTheme();
                                fragment.nameDialog.resultListener = fragment;
                            }
                            // Prevents a second show while the same instance is still attached.
                            if (!fragment.nameDialog.isAdded()) {
                                fragment.nameDialog.clearOnResume = true;
                                fragment.nameDialog.show(ft, "DialogSetNameCustomTheme");
                            }
                        }
                    }
                }
                break;


            default:
                fragment.notifyMainActivity();
                fragment.lastActionTime = System.currentTimeMillis();
                fragment.showSaveDialog();
                // The cast requires the fragment's context to be Hilt's FragmentContextWrapper;
                // any other context type throws ClassCastException.
                fragment.mainViewModel.savePreview(fragment.binding.keyboardPreview,(ViewComponentManager.FragmentContextWrapper) fragment.getContext());
                break;
        }
    }
}
