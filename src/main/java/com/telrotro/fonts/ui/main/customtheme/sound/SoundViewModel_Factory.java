/*
 * Dagger Factory type in the sound package that carries Dagger's scope, qualifier and
 * generated-code annotations; its only member is the Provider get method.
 */
package com.telrotro.fonts.ui.main.customtheme.sound;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoundViewModel_Factory implements Factory {
    @Override // javax.inject.Provider
    public final Object get() {
        throw null;
    }
}
