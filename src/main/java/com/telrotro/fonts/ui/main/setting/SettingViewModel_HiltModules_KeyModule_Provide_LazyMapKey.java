/*
 * Holds the map-key constant that Dagger keeps under @IdentifierNameString for the KeyModule
 * binding of SettingViewModel.
 */
package com.telrotro.fonts.ui.main.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static final int mapKeyValue = 0;
}
