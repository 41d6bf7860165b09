/*
 * Provides a constant Boolean.TRUE for the key module of the image maker view model; every get
 * call returns that same shared Boolean instance.
 */
package com.telrotro.fonts.ui.main.imagemaker;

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
    "KotlinInternalInJava"
})
public final class ImageMakerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      // Loading the holder class builds one factory in its static block.
      new ImageMakerViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
