/*
 * Supplies ImageMakerViewModel instances for injection, creating a new one on each get call
 * because the view model has no dependencies.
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
public final class ImageMakerViewModel_Factory implements Factory<ImageMakerViewModel> {
  @Override
  public ImageMakerViewModel get() {
    return new ImageMakerViewModel();
  }

  public static final class InstanceHolder {
    static {
      // The holder's static block constructs one factory when the class is initialized.
      new ImageMakerViewModel_Factory();
    }
  }
}
