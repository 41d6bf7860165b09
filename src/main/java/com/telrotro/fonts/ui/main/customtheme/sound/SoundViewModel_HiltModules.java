/*
 * Groups two empty Hilt modules that are tied to SoundViewModel through OriginatingElement. One is
 * installed in the ViewModelComponent and the other in the ActivityRetainedComponent; neither
 * declares any binding in its body.
 */
package com.telrotro.fonts.ui.main.customtheme.sound;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = SoundViewModel.class)
public final class SoundViewModel_HiltModules {

    @InstallIn(ViewModelComponent.class)
    @Module
    public static abstract class BindsModule {
    }

    @InstallIn(ActivityRetainedComponent.class)
    @Module
    public static final class KeyModule {
    }
}
