/*
 * Holds a single static int key for ListImageViewModel's binds-module map entry, marked
 * @IdentifierNameString.
 */
package com.telrotro.fonts.ui.main.listimage;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ListImageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static final int key = 0;
}
