/*
 * Holds the map-key constant that Dagger keeps under @IdentifierNameString for the BindsModule
 * binding of PreviewThemeViewModel.
 */
package com.telrotro.fonts.ui.main.previewtheme;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class PreviewThemeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int mapKeyValue = 0;
}
