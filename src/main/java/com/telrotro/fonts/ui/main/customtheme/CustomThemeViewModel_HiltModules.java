/*
 * Hilt module holder linked to CustomThemeViewModel. It has an empty binds module installed in
 * ViewModelComponent and an empty key module installed in ActivityRetainedComponent.
 */
package com.telrotro.fonts.ui.main.customtheme;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CustomThemeViewModel.class)
public final class CustomThemeViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
