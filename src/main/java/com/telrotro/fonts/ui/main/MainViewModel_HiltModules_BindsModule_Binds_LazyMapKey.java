/*
 * Holds one constant, keyId, equal to zero, under an identifier-name-string annotation.
 */
package com.telrotro.fonts.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int keyId = 0;
}
