/*
 * Dagger factory for the Boolean that KeyModule provides for PreviewThemeViewModel; get returns
 * true on every call. InstanceHolder keeps one shared factory, which the JVM creates when the
 * holder is first accessed.
 */
package com.telrotro.fonts.ui.main.previewtheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreviewThemeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return true;
  }

  public static final class InstanceHolder {
    private static final PreviewThemeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PreviewThemeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
