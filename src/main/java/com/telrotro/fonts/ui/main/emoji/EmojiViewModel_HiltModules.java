/*
 * Holds two Dagger modules, an abstract BindsModule and a KeyModule, both empty and installed in
 * Hilt's ViewModelComponent, tied to EmojiViewModel through OriginatingElement.
 */
package com.telrotro.fonts.ui.main.emoji;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = EmojiViewModel.class
)
public final class EmojiViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
