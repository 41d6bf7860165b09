/*
 * Dagger Factory that returns Boolean.TRUE on each get call. Its InstanceHolder's static
 * initializer creates one instance when that holder class loads and keeps no reference to it.
 */
package com.telrotro.fonts.ui.main.editimage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new EditImageViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
