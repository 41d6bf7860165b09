/*
 * Hilt module holder linked to CropViewModel. It has an empty binds module installed in
 * ViewModelComponent and an empty key module installed in ActivityRetainedComponent.
 */
package com.telrotro.fonts.ui.main.crop;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = CropViewModel.class)
public final class CropViewModel_HiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
