/*
 * Dagger factory whose get returns Boolean.TRUE each time. The static initializer of
 * InstanceHolder creates one instance when that class is first initialized, but it does not keep
 * the instance.
 */
package com.telrotro.fonts.ui.main.customtheme.effect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EffectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new EffectViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
