/*
 * The counterpart of the BindsModule key class, for KeyModule's lazy class-keyed entry; it holds
 * only a constant and cannot be instantiated.
 */
package com.telrotro.fonts.ui.main.editimage.typetext;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EditTextViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int provideKey = 0;

    private EditTextViewModel_HiltModules_KeyModule_Provide_LazyMapKey() {
    }
}
