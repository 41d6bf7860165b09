/*
 * Dagger Factory type for BackgroundViewModel, carrying Dagger's scope and qualifier metadata
 * markers on a single get method.
 */
package com.telrotro.fonts.ui.main.customtheme.background;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackgroundViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
