/*
 * Dagger Factory whose get always returns Boolean.TRUE; its InstanceHolder builds one instance in
 * a static initializer, run when the holder class is first initialized.
 */
package com.telrotro.fonts.ui.main.customtheme.background;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackgroundViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new BackgroundViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
