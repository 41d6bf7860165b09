/*
 * Groups two empty Dagger modules for GradientViewModel, both installed in
 * ActivityRetainedComponent; their shown bodies declare no bindings, and OriginatingElement ties
 * them to the view model class.
 */
package com.telrotro.fonts.ui.main.editimage.gradient;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = GradientViewModel.class
)
public final class GradientViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
