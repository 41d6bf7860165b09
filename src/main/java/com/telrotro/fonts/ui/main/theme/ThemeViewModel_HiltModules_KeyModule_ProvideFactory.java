/*
 * Factory whose get returns Boolean.TRUE on every call. When InstanceHolder is initialized, its
 * static block creates one instance of this factory but keeps no reference to it, so the holder
 * exposes nothing.
 */
package com.telrotro.fonts.ui.main.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ThemeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
