/*
 * Hilt modules for ListImageViewModel: BindsModule is installed in ActivityRetainedComponent,
 * KeyModule in ViewModelComponent, and neither declares any members.
 */
package com.telrotro.fonts.ui.main.listimage;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = ListImageViewModel.class
)
public final class ListImageViewModel_HiltModules {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
