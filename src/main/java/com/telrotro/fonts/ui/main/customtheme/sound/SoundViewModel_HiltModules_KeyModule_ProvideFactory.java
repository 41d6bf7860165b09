/*
 * Dagger factory whose get returns Boolean.TRUE on every call. The nested InstanceHolder creates
 * one instance in its static initializer, which runs the first time that holder class is loaded.
 */
package com.telrotro.fonts.ui.main.customtheme.sound;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new SoundViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
