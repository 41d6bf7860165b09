/*
 * Factory whose get() returns Boolean.TRUE on every call and holds no state; its nested
 * InstanceHolder creates one factory instance when that class is initialized.
 */
package com.telrotro.fonts.ui.main.emoji;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmojiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new EmojiViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
