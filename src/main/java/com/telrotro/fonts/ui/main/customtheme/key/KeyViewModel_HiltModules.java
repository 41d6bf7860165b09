/*
 * Holds the two empty Hilt modules tied to KeyViewModel: KeyModule goes in the activity-retained
 * component and BindsModule in the view model component.
 */
package com.telrotro.fonts.ui.main.customtheme.key;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = KeyViewModel.class)
public final class KeyViewModel_HiltModules {
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeyModule {
    }

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {
    }
}
