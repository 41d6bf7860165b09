/*
 * Factory that builds a new AppLanguageViewModel on each get() call. The view model's constructor
 * takes no arguments, so the factory holds no providers.
 */
package com.telrotro.fonts.ui.applanguage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLanguageViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new AppLanguageViewModel();
  }

  public static final class InstanceHolder {
    static {
      new AppLanguageViewModel_Factory();
    }
  }
}
