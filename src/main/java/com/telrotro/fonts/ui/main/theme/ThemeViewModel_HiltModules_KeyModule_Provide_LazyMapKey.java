/*
 * Holds a single constant, PROVIDE_KEY_INDEX, equal to 0, and is marked for Dagger's
 * identifier-name handling.
 */
package com.telrotro.fonts.ui.main.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ThemeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int PROVIDE_KEY_INDEX = 0;
}
