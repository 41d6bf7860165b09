/*
 * Holds a single int constant, mapKey, annotated for Dagger's identifier handling; it has no
 * behavior.
 */
package com.telrotro.fonts.ui.applanguage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AppLanguageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKey = 0;
}
