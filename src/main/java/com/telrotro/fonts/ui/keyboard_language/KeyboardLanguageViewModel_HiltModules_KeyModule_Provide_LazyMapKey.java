/*
 * Dagger-generated holder for the key module of one int constant, key, set to zero.
 */
package com.telrotro.fonts.ui.keyboard_language;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class KeyboardLanguageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int key = 0;
}
