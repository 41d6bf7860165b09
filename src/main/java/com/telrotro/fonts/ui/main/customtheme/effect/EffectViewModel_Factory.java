/*
 * Dagger-marked Factory for EffectViewModel; its get method ends by throwing, so it returns no
 * instance.
 */
package com.telrotro.fonts.ui.main.customtheme.effect;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EffectViewModel_Factory implements Factory<EffectViewModel> {
    @Override
    public final EffectViewModel get() {
        throw null;
    }
}
