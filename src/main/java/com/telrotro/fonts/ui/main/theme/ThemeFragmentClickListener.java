/*
 * One click listener serves several views of ThemeFragment, and the integer action given at
 * construction picks what a click does. Action 0 sets the main view model's action type to 1 and
 * then calls runDelayed with the add-theme tag. Action 1 notifies the main activity and then shows
 * the data privacy dialog. Action 2 reloads themes from the server when the network is up. Any
 * other value posts the fragment's class name as the screen the next navigation comes from.
 */
package com.telrotro.fonts.ui.main.theme;

import android.view.View;

import com.telrotro.fonts.R;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.util.UtilsKt;

public final class ThemeFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final ThemeFragment fragment;

    public ThemeFragmentClickListener(ThemeFragment themeFragment, int action) {
        this.action = action;
        this.fragment = themeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BaseBindingFragment baseBindingFragment = fragment;
                baseBindingFragment.mainViewModel.actionType.setValue(1);
                baseBindingFragment.runDelayed(R.string.tag_inter_add_theme);
                return;
            }
            case 1: {
                BaseBindingFragment baseBindingFragment = fragment;
                baseBindingFragment.notifyMainActivity();
                baseBindingFragment.showDataPrivacyDialog();
                return;
            }
            case 2: {
                UtilsKt.preventDoubleClick(view, 500L);
                ThemeFragment themeFragment = fragment;
                // getContext is checked for null first because requireContext throws when the
                // fragment is detached; without a network, only a toast is shown and the views are
                // left as they were.
                if (themeFragment.getContext() != null && Utils.isNetworkAvailable(themeFragment.requireContext())) {
                    // The progress indicator is shown and the title and empty message are hidden
                    // before the load starts; the fragment's observers must restore them when a
                    // result or error is posted.
                    themeFragment.binding.tvToolbar.setVisibility(View.GONE);
                    themeFragment.binding.progressLoading.setVisibility(View.VISIBLE);
                    themeFragment.binding.tvNoData.setVisibility(View.GONE);
                    themeFragment.viewModel.loadThemeFromApi(themeFragment.getContext());
                    return;
                }
                themeFragment.showToast(R.string.pleaseTurnOnInternet);
                return;
            }
            default: {
                BaseBindingFragment baseBindingFragment = fragment;
                UtilsKt.preventDoubleClick(view, 500L);
                baseBindingFragment.mainViewModel.openScreenFrom.postValue("com.telrotro.fonts.ui.main.theme.ThemeFragment");
            }
        }
    }
}
