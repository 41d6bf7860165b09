/*
 * Holds only the constant keyId, set to 0, marked with IdentifierNameString for the key module's
 * lazy map key.
 */
package com.telrotro.fonts.ui.main.showmorefonts;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ShowMoreFontsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int keyId = 0;
}
