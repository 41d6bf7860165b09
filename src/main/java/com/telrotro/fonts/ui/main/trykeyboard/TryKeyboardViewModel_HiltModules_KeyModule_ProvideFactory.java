/*
 * A Dagger Factory of Boolean whose get returns Boolean.TRUE every time. InstanceHolder keeps one
 * shared instance, created when that holder class is first initialized.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TryKeyboardViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final TryKeyboardViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TryKeyboardViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
