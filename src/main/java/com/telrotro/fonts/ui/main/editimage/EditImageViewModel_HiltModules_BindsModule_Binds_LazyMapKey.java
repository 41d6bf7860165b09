/*
 * Declares only a public static INDEX constant of 0, annotated DaggerGenerated and
 * IdentifierNameString.
 */
package com.telrotro.fonts.ui.main.editimage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EditImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int INDEX = 0;
}
