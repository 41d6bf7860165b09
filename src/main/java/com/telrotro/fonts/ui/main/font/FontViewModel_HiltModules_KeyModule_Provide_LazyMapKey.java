/*
 * Carries only a constant KEY for the KeyModule map binding of FontViewModel.
 */
package com.telrotro.fonts.ui.main.font;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class FontViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int KEY = 0;
}
