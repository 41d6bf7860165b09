/*
 * Groups two Hilt modules for ThemeViewModel, both installed in ActivityRetainedComponent; neither
 * declares any binding or provider method.
 */
package com.telrotro.fonts.ui.main.theme;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = ThemeViewModel.class)
public final class ThemeViewModel_HiltModules {

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
