/*
 * Dagger factory for ShowMoreFontsViewModel. Its get builds a new instance on every call and needs
 * no inputs, because the constructor takes no arguments.
 */
package com.telrotro.fonts.ui.main.showmorefonts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShowMoreFontsViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new ShowMoreFontsViewModel();
  }

  public static final class InstanceHolder {
    static {
      new ShowMoreFontsViewModel_Factory();
    }
  }
}
