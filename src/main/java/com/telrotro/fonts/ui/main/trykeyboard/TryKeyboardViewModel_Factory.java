/*
 * Declares a Dagger-generated Factory type for TryKeyboardViewModel, carrying scope and qualifier
 * metadata annotations that name none.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TryKeyboardViewModel_Factory implements Factory<TryKeyboardViewModel> {
  @Override
  public TryKeyboardViewModel get() {
    throw null;
  }
}
