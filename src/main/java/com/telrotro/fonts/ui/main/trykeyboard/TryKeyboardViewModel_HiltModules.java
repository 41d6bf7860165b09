/*
 * Holds the two Hilt modules tied to TryKeyboardViewModel by OriginatingElement. BindsModule is
 * installed in ViewModelComponent and KeyModule in SingletonComponent, and neither declares a
 * binding here.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TryKeyboardViewModel.class
)
public final class TryKeyboardViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
