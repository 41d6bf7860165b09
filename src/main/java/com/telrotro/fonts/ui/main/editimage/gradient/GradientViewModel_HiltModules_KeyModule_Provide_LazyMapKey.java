/*
 * Holds one int constant, lazyMapKey, marked with Dagger's IdentifierNameString and nothing else.
 */
package com.telrotro.fonts.ui.main.editimage.gradient;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GradientViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKey = 0;
}
