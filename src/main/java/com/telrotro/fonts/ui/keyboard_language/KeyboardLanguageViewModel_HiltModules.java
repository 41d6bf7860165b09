/*
 * Groups the two Hilt modules tied to KeyboardLanguageViewModel: one installed in the view model
 * component and one in the singleton component, both declared with no members.
 */
package com.telrotro.fonts.ui.keyboard_language;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
        topLevelClass = KeyboardLanguageViewModel.class
)
public final class KeyboardLanguageViewModel_HiltModules {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn(SingletonComponent.class)
    public static final class KeyModule {
    }
}
