/*
 * Factory whose get() always returns Boolean.TRUE. Its InstanceHolder's static block builds one
 * instance when the holder initializes and keeps no reference to it.
 */
package com.telrotro.fonts.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new MainViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
