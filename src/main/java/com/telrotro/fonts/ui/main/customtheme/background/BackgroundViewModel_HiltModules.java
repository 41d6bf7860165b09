/*
 * Holds the Hilt modules tied to BackgroundViewModel: BindsModule, installed in the ViewModel
 * component, and KeyModule, installed in the activity-retained component, both declaring no
 * members here.
 */
package com.telrotro.fonts.ui.main.customtheme.background;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = BackgroundViewModel.class)
public final class BackgroundViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
