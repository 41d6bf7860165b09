/*
 * Handles clicks on one theme row of MyThemeAdapter, with the behaviour fixed by the action code
 * given at construction. Action 0 always opens the theme's detail through the adapter's fragment.
 * Any other action opens the detail only for the applied theme; for other themes it prepares the
 * fragment's delete dialog and shows it. The fragment keeps that dialog in deleteDialog, builds it
 * once and reuses it for later clicks, and its myTheme field holds the theme that was last
 * clicked.
 */
package com.telrotro.fonts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.databinding.DialogDeleteCustomThemeBinding;
import com.telrotro.fonts.ui.dialog.DeleteThemeClickListener;
import com.telrotro.fonts.ui.dialog.DialogDeleteCustomTheme;
import com.telrotro.fonts.ui.main.theme.ThemeFragment;
import com.telrotro.fonts.util.Utils;

public final class ThemeClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 always opens the detail, and every other value takes the
     * applied-or-delete path.
     */
    public final /* synthetic */ int action;

    public final /* synthetic */ MyThemeAdapter.HolderTheme holder;

    public final /* synthetic */ MyTheme theme;

    public /* synthetic */ ThemeClickListener(MyThemeAdapter.HolderTheme holderTheme, MyTheme myTheme, int i) {
        this.action = i;
        this.holder = holderTheme;
        this.theme = myTheme;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        MyTheme theme = this.theme;
        MyThemeAdapter.HolderTheme holderTheme = this.holder;
        switch (i) {
            case 0:
                holderTheme.adapter.fragment.openMyThemeDetail(theme);
                return;
            // The id is turned into text with String.valueOf, so id 5 matches an appliedId of "5";
            // a null appliedId never matches, because equals(null) returns false.
            default:
                // The applied theme opens its detail; any other theme offers the delete dialog.
                if (String.valueOf(theme.getId()).equals(holderTheme.adapter.appliedId)) {
                    holderTheme.adapter.fragment.openMyThemeDetail(theme);
                    return;
                }
                ThemeFragment themeFragment = holderTheme.adapter.fragment;
                // Runs before the context check, so the main activity is notified even when the
                // dialog cannot be shown.
                themeFragment.notifyMainActivity();
                // With no context the fragment is not attached, and the click does nothing more.
                if (themeFragment.getContext() != null) {
                    // Set on every click, even when the dialog already exists, so the fragment
                    // always holds the most recently clicked theme.
                    themeFragment.myTheme = theme;
                    // The dialog is built only on the first request, and later clicks reuse the
                    // same instance.
                    if (themeFragment.deleteDialog == null) {
                        Context context = themeFragment.getContext();
                        DialogDeleteCustomTheme dialogDeleteCustomTheme = new DialogDeleteCustomTheme(context);
                        LayoutInflater from = LayoutInflater.from(context);
                        // Inflated with a null parent and attachToRoot false, then its root
                        // becomes the dialog's content view.
                        DialogDeleteCustomThemeBinding dialogDeleteCustomThemeBinding = DataBindingUtil.inflate(from, R.layout.dialog_delete_custom_theme, null, false);
                        dialogDeleteCustomTheme.setContentView(dialogDeleteCustomThemeBinding.getRoot());
                        // Each of the three buttons gets the same dialog and its own action code:
                        // 0 for edit, 1 for delete and 2 for cancel.
                        dialogDeleteCustomThemeBinding.btnEdit.setOnClickListener(new DeleteThemeClickListener(dialogDeleteCustomTheme, 0));
                        dialogDeleteCustomThemeBinding.btnDelete.setOnClickListener(new DeleteThemeClickListener(dialogDeleteCustomTheme, 1));
                        dialogDeleteCustomThemeBinding.btnCancel.setOnClickListener(new DeleteThemeClickListener(dialogDeleteCustomTheme, 2));
                        themeFragment.deleteDialog = dialogDeleteCustomTheme;
                        dialogDeleteCustomTheme.fragment = themeFragment;
                    }
                    // If the activity is no longer alive, the dialog stays stored but is not
                    // shown.
                    if (Utils.isActivityAlive(themeFragment.getActivity())) {
                        themeFragment.deleteDialog.show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
