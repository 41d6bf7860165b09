/*
 * Dagger Factory type for EditImageViewModel that carries scope, qualifier and generated metadata
 * annotations and holds no fields or providers.
 */
package com.telrotro.fonts.ui.main.editimage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditImageViewModel_Factory implements Factory<EditImageViewModel> {
    @Override
    public EditImageViewModel get() {
        throw null;
    }
}
