/*
 * Registers EditTextViewModel with Hilt's view-model lookup in two parts. BindsModule, in the
 * view-model component, maps the class to the instance Hilt constructs. KeyModule, in the
 * activity-retained component, adds the class to the key set with a constant true value. The outer
 * class only groups the two modules and cannot be instantiated.
 */
package com.telrotro.fonts.ui.main.editimage.typetext;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = EditTextViewModel.class
)
public final class EditTextViewModel_HiltModules {
    private EditTextViewModel_HiltModules() {
    }

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(EditTextViewModel.class)
        @HiltViewModelMap
        abstract ViewModel binds(EditTextViewModel vm);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(EditTextViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // Only the map key carries meaning here, and the value is a fixed marker.
            return true;
        }
    }
}
