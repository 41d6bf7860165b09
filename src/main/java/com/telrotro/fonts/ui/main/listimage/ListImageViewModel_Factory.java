/*
 * Dagger Factory for ListImageViewModel, carrying empty qualifier and scope metadata annotations.
 */
package com.telrotro.fonts.ui.main.listimage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListImageViewModel_Factory implements Factory {
  @Override
  public Object get() {
    throw null;
  }
}
