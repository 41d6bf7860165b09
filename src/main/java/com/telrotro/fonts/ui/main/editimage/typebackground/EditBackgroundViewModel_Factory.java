/*
 * Supplies EditBackgroundViewModel instances through Dagger's Factory contract: each get() call
 * builds a new one with the no-argument constructor. InstanceHolder keeps one shared factory,
 * created when that nested class is first loaded.
 */
package com.telrotro.fonts.ui.main.editimage.typebackground;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditBackgroundViewModel_Factory implements Factory<EditBackgroundViewModel> {
  @Override
  public EditBackgroundViewModel get() {
    return new EditBackgroundViewModel();
  }

  public static final class InstanceHolder {
    private static final EditBackgroundViewModel_Factory INSTANCE = new EditBackgroundViewModel_Factory();
  }
}
