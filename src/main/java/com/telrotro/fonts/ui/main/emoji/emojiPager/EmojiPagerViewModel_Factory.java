/*
 * Factory whose get() builds a new EmojiPagerViewModel through its no-argument constructor on
 * every call; no dependencies are passed in.
 */
package com.telrotro.fonts.ui.main.emoji.emojiPager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EmojiPagerViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new EmojiPagerViewModel();
  }

  public static final class InstanceHolder {
    static {
      new EmojiPagerViewModel_Factory();
    }
  }
}
