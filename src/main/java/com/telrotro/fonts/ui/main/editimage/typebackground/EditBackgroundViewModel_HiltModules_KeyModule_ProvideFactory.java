/*
 * Implements a Dagger Factory of Boolean whose get() always returns Boolean.TRUE, taking no inputs
 * and keeping no state. InstanceHolder keeps one shared instance of this factory, created when the
 * holder class is first loaded.
 */
package com.telrotro.fonts.ui.main.editimage.typebackground;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditBackgroundViewModel_HiltModules_KeyModule_ProvideFactory
    implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    private static final EditBackgroundViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE =
        new EditBackgroundViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
