/*
 * Pairs two Hilt modules with SplashViewModel via OriginatingElement. BindsModule is installed in
 * the singleton component and KeyModule in the ViewModel component, and neither holds any methods.
 */
package com.telrotro.fonts.ui.splash;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = SplashViewModel.class
)
public final class SplashViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
