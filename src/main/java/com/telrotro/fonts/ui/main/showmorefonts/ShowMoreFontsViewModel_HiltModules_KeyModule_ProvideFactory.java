/*
 * Dagger factory for the key module's provision. Its get takes no inputs and returns the same
 * Boolean.TRUE object on every call.
 */
package com.telrotro.fonts.ui.main.showmorefonts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowMoreFontsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    // Boolean.TRUE is one shared instance, so no new object is created per call.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new ShowMoreFontsViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
