/*
 * Runs one of two actions chosen by type: case 0 falls back to the offline theme list and raises
 * the API error flag, and the default case marks the fragment's detail view as no longer opening.
 */
package com.telrotro.fonts.ui.main.theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Case 0 needs a ThemeViewModel target, and the default case needs a ThemeFragment.
 */
public final class ThemeFunction0 implements Function0 {
    public final int type;
    public final Object target;

    public ThemeFunction0(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                ThemeViewModel themeViewModel = (ThemeViewModel) this.target;
                themeViewModel.listThemeLiveData.postValue(themeViewModel.listThemeOffline);
                // The offline list is posted before the error flag.
                themeViewModel.liveEventLoadThemeApiIsError.postValue(true);
                return null;
            default:
                ((ThemeFragment) this.target).isDetailOpening = false;
                return Unit.INSTANCE;
        }
    }
}
