/*
 * Holds one Dagger map-key constant, lazyMapKeyId, set to 0 and marked with IdentifierNameString.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class TryKeyboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int lazyMapKeyId = 0;
}
