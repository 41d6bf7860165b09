/*
 * Factory for ThemeViewModel whose get never returns an instance: every call throws
 * NullPointerException.
 */
package com.telrotro.fonts.ui.main.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@SuppressWarnings("deprecation")
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeViewModel_Factory implements Factory<ThemeViewModel> {
  @Override
  public ThemeViewModel get() {
    throw new NullPointerException();
  }
}
