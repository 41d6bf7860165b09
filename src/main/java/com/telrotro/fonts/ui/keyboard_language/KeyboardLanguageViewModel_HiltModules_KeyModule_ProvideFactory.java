/*
 * Dagger factory carrying singleton scope metadata whose get() always returns Boolean.TRUE, so
 * every lookup through it yields the same boxed true value.
 */
package com.telrotro.fonts.ui.keyboard_language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class KeyboardLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        static {
            new KeyboardLanguageViewModel_HiltModules_KeyModule_ProvideFactory();
        }
    }
}
