/*
 * Dagger Factory whose get() builds a new ColorViewModel on each call, as the constructor takes no
 * dependencies.
 */
package com.telrotro.fonts.ui.main.editimage.color;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ColorViewModel_Factory implements Factory<ColorViewModel> {
  @Override
  public ColorViewModel get() {
    return new ColorViewModel();
  }

  public static final class InstanceHolder {
    private static final ColorViewModel_Factory INSTANCE = new ColorViewModel_Factory();
  }
}
