/*
 * Factory for the KeyModule binding of FontViewModel; every get call returns Boolean.TRUE, and
 * InstanceHolder keeps one shared instance, created the first time the holder class is loaded.
 */
package com.telrotro.fonts.ui.main.font;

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
public final class FontViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static final FontViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FontViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
