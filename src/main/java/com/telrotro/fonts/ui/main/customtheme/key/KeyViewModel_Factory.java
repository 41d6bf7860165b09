/*
 * Dagger-marked Factory for KeyViewModel; its get method ends by throwing, so it returns no
 * instance.
 */
package com.telrotro.fonts.ui.main.customtheme.key;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class KeyViewModel_Factory implements Factory<KeyViewModel> {
    @Override
    public final KeyViewModel get() {
        throw null;
    }
}
