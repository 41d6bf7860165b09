/*
 * Hilt module pair for ShowMoreFontsViewModel, both installed in ViewModelComponent.
 * OriginatingElement ties them to the view model class, and neither declares any members.
 */
package com.telrotro.fonts.ui.main.showmorefonts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ShowMoreFontsViewModel.class
)
public final class ShowMoreFontsViewModel_HiltModules {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public static final class KeyModule {
    }
}
