/*
 * A Dagger factory for KeyModule's entry that returns Boolean.TRUE on every get(), matching
 * provide(). InstanceHolder keeps a single shared instance because the factory holds no state.
 */
package com.telrotro.fonts.ui.main.editimage.typetext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
        private static final EditTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditTextViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
