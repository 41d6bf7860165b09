/*
 * Creates FontViewModel instances for the dependency graph; the no-argument constructor has
 * nothing to inject, and InstanceHolder keeps one shared factory created when the holder class is
 * first used.
 */
package com.telrotro.fonts.ui.main.font;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class FontViewModel_Factory implements Factory<FontViewModel> {
  @Override
  public final FontViewModel get() {
    return new FontViewModel();
  }

  public static final class InstanceHolder {
    static final FontViewModel_Factory INSTANCE = new FontViewModel_Factory();
  }
}
