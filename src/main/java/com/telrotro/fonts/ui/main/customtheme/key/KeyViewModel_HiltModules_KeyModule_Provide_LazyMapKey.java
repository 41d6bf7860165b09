/*
 * Generated Dagger holder with one int constant, zero, tied to KeyViewModel's KeyModule.
 */
package com.telrotro.fonts.ui.main.customtheme.key;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class KeyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int value = 0;
}
