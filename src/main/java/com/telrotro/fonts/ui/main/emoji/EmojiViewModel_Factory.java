/*
 * Factory whose get() returns a new EmojiViewModel from its no-argument constructor on every call,
 * so each request yields a separate instance.
 */
package com.telrotro.fonts.ui.main.emoji;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmojiViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new EmojiViewModel();
  }

  public static final class InstanceHolder {
    static {
      new EmojiViewModel_Factory();
    }
  }
}
