package com.telrotro.fonts.ui.main;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type registered for MainViewModel, exposing only the Factory get method.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
