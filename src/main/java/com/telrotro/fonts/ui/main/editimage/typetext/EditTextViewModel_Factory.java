/*
 * A Dagger factory that builds a new EditTextViewModel on every get(), because the constructor
 * takes no dependencies. InstanceHolder keeps one shared factory instance.
 */
package com.telrotro.fonts.ui.main.editimage.typetext;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditTextViewModel_Factory implements Factory<EditTextViewModel> {
    @Override
    public EditTextViewModel get() {
        return new EditTextViewModel();
    }

    public static final class InstanceHolder {
        private static final EditTextViewModel_Factory INSTANCE = new EditTextViewModel_Factory();
    }
}
