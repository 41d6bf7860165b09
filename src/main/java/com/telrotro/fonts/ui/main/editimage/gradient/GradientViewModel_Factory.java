/*
 * Supplies GradientViewModel instances through Dagger's Factory contract: each get() call builds a
 * new one with the no-argument constructor. InstanceHolder keeps one shared factory, created when
 * that nested class is first loaded.
 */
package com.telrotro.fonts.ui.main.editimage.gradient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GradientViewModel_Factory implements Factory<GradientViewModel> {
  @Override
  public GradientViewModel get() {
    return new GradientViewModel();
  }

  public static final class InstanceHolder {
    private static final GradientViewModel_Factory INSTANCE = new GradientViewModel_Factory();
  }
}
