/*
 * Holds the int key constant 0 for the BindsModule binding.
 */
package com.telrotro.fonts.ui.main.editimage.color;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ColorViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
