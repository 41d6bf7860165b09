/*
 * Drives the buttons of the delete-custom-theme dialog. Code 0 and any unknown code only cancel
 * the dialog. Code 1 cancels it, removes the fragment's current theme from the on-screen list,
 * updates the empty state and then asks the view model to delete the theme from the database, in
 * that order.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.View;

import com.telrotro.fonts.ui.adapter.MyThemeAdapter;
import com.telrotro.fonts.ui.main.theme.ThemeFragment;

public final class DeleteThemeClickListener implements View.OnClickListener {
    public final int action;
    public final DialogDeleteCustomTheme dialog;

    public DeleteThemeClickListener(DialogDeleteCustomTheme dialogDeleteCustomTheme, int i) {
        this.action = i;
        this.dialog = dialogDeleteCustomTheme;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DialogDeleteCustomTheme dialogDeleteCustomTheme = this.dialog;
        switch (i) {
            case 0:
                dialogDeleteCustomTheme.cancel();
                return;
            case 1:
                dialogDeleteCustomTheme.cancel();
                ThemeFragment themeFragment = dialogDeleteCustomTheme.fragment;
                // With no fragment attached, the click only cancels the dialog.
                if (themeFragment != null) {
                    MyThemeAdapter adapter = themeFragment.myThemeAdapter;
                    int id = themeFragment.myTheme.getId();
                    // Find the position of the theme being deleted
                    int index = -1;
                    // Linear search by id where the first match wins. Example: with ids [4, 7, 9],
                    // deleting 7 gives index 1, two themes remain, and 2 is passed to
                    // refreshLayout.
                    for (int position = 0; position < adapter.themes.size(); position++) {
                        if (adapter.themes.get(position).getId() == id) {
                            index = position;
                            break;
                        }
                    }
                    // If the id is not in the list, the list is left alone, but the database
                    // delete below still runs.
                    if (index != -1) {
                        adapter.themes.remove(index);
                        adapter.refreshLayout(adapter.themes.size());
                    }
                    // Uses the adapter's count after removal, so deleting the last theme shows the
                    // empty state.
                    themeFragment.updateEmptyState(themeFragment.myThemeAdapter.getItemCount() == 0);
                    themeFragment.viewModel.deleteMyThemeDb(themeFragment.myTheme);
                    return;
                }
                return;
            default:
                dialogDeleteCustomTheme.cancel();
                return;
        }
    }
}
