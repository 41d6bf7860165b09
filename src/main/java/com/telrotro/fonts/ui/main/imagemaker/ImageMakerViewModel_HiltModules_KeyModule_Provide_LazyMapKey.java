/*
 * Holds a single constant KEY, tied to the key module's provide binding for ImageMakerViewModel.
 */
package com.telrotro.fonts.ui.main.imagemaker;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@SuppressWarnings("ALL")
@DaggerGenerated
@IdentifierNameString
public final class ImageMakerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
