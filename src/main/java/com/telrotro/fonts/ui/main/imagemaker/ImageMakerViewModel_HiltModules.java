/*
 * Groups the two empty modules that register ImageMakerViewModel in Hilt's ViewModelComponent,
 * linked back to the view model class through OriginatingElement.
 */
package com.telrotro.fonts.ui.main.imagemaker;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ImageMakerViewModel.class
)
public final class ImageMakerViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
