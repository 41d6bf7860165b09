/*
 * Groups two Hilt modules tied to OnBoardViewModel through OriginatingElement. BindsModule is
 * installed in the singleton component and KeyModule in the ViewModel component, and neither
 * declares any binding method.
 */
package com.telrotro.fonts.ui.onboard;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = OnBoardViewModel.class
)
public final class OnBoardViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
