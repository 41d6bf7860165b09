/*
 * Holds only the public static int constant VALUE, fixed at 0, with no methods.
 */
package com.telrotro.fonts.ui.main.emoji;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EmojiViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int VALUE = 0;
}
