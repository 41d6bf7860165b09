/*
 * Dagger factory for CropViewModel. Each call to get builds a new instance, because the view model
 * needs no dependencies.
 */
package com.telrotro.fonts.ui.main.crop;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CropViewModel_Factory implements Factory<CropViewModel> {
  @Override
  public CropViewModel get() {
    return new CropViewModel();
  }

  public static final class InstanceHolder {
    static {
      // Runs once, when the holder class is first initialised.
      new CropViewModel_Factory();
    }
  }
}
