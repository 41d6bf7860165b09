/*
 * Holds a single integer map-key constant, 0, under Dagger's identifier-name and generated-code
 * annotations.
 */
package com.telrotro.fonts.ui.main.customtheme.sound;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SoundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int mapKeyValue = 0;
}
