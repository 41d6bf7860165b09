package com.telrotro.fonts.ui.main.customtheme.background;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Generated lazy map key for {@link BackgroundViewModel}.
 */
@DaggerGenerated
@IdentifierNameString
public final class BackgroundViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Map key constant for the BindsModule binding of BackgroundViewModel.
   */
  public static final int mapKey = 0;
}
