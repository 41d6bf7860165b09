/*
 * Holds one int constant, LAZY_KEY, set to 0, under Dagger's identifier-name annotation.
 */
package com.telrotro.fonts.ui.main.customtheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CustomThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int LAZY_KEY = 0;
}
