/*
 * Dagger Factory for KeyModule whose get always returns Boolean.TRUE; its InstanceHolder builds
 * one instance in a static initializer.
 */
package com.telrotro.fonts.ui.main.listimage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListImageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ListImageViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
