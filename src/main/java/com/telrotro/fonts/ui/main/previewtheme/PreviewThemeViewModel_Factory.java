/*
 * Dagger factory type declared for PreviewThemeViewModel. It is marked as generated and carries
 * Dagger's scope and qualifier metadata annotations.
 */
package com.telrotro.fonts.ui.main.previewtheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PreviewThemeViewModel_Factory implements Factory<PreviewThemeViewModel> {
  @Override
  public final PreviewThemeViewModel get() {
    throw null;
  }
}
