/*
 * Holds a single constant, BINDS_KEY_INDEX, equal to 0, and is marked for Dagger's identifier-name
 * handling.
 */
package com.telrotro.fonts.ui.main.theme;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int BINDS_KEY_INDEX = 0;
}
