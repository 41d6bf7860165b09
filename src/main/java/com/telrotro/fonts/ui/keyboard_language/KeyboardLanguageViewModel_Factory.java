/*
 * Dagger factory that builds a new KeyboardLanguageViewModel on each get() call, with no
 * dependencies to supply.
 */
package com.telrotro.fonts.ui.keyboard_language;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyboardLanguageViewModel_Factory implements Factory {
    @Override
    public final Object get() {
        return new KeyboardLanguageViewModel();
    }

    public static final class InstanceHolder {
        static {
            // Runs when the holder class loads and keeps no reference to the factory it creates.
            new KeyboardLanguageViewModel_Factory();
        }
    }
}
