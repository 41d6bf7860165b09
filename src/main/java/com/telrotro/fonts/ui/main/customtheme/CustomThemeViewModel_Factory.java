/*
 * Dagger factory for CustomThemeViewModel. Its get method ends in throw null, so a call exits with
 * a NullPointerException and returns no instance.
 */
package com.telrotro.fonts.ui.main.customtheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CustomThemeViewModel_Factory implements Factory<CustomThemeViewModel> {
  @Override
  public CustomThemeViewModel get() {
    throw null;
  }
}
