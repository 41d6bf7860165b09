/*
 * Runs one of three actions chosen by type. Case 0 reloads offline themes and calls loadMyThemes,
 * case 1 scrolls the theme list to the top and calls switchListMode(false), and the default passes
 * a ThemeViewModel target to checkDatabaseReplace.
 */
package com.telrotro.fonts.ui.main.theme;


public final class ThemeRunnable implements Runnable {
    public final int type;
    public final Object target;

    public ThemeRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ThemeFragment themeFragment = (ThemeFragment) this.target;
                themeFragment.viewModel.getDataThemeOffline(themeFragment.getContext());
                themeFragment.mainViewModel.loadMyThemes();
                return;
            case 1:
                ThemeFragment themeFragment2 = (ThemeFragment) this.target;
                themeFragment2.binding.rcvThemes.scrollToPosition(0);
                themeFragment2.switchListMode(false);
                return;
            default:
                // Cases 0 and 1 need a ThemeFragment target instead.
                ThemeViewModel.checkDatabaseReplace((ThemeViewModel) this.target);
                return;
        }
    }
}
