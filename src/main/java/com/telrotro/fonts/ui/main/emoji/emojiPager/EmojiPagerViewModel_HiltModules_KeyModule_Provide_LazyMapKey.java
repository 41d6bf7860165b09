/*
 * Holds only the public static int constant VALUE, fixed at 0, with no methods.
 */
package com.telrotro.fonts.ui.main.emoji.emojiPager;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EmojiPagerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int VALUE = 0;
}
