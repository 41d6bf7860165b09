/*
 * Groups the two Hilt modules tied to ColorViewModel, one installed in ViewModelComponent and one
 * in SingletonComponent; both bodies are empty, so they carry only their install targets.
 */
package com.telrotro.fonts.ui.main.editimage.color;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = ColorViewModel.class
)
public final class ColorViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }
}
