/*
 * Groups two empty Dagger modules for EditBackgroundViewModel, both installed in
 * ActivityRetainedComponent; their shown bodies declare no bindings, and OriginatingElement ties
 * them to the view model class.
 */
package com.telrotro.fonts.ui.main.editimage.typebackground;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EditBackgroundViewModel.class
)
public final class EditBackgroundViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
