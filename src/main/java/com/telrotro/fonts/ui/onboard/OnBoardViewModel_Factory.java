/*
 * Dagger factory that builds a fresh OnBoardViewModel on every get call, with no dependencies to
 * pass in.
 */
package com.telrotro.fonts.ui.onboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OnBoardViewModel_Factory implements Factory<OnBoardViewModel> {
  @Override
  public final OnBoardViewModel get() {
    return new OnBoardViewModel();
  }

  /**
   * The static block creates a factory when this holder class is initialized, but does not keep
   * it.
   */
  public static final class InstanceHolder {
    static {
      new OnBoardViewModel_Factory();
    }
  }
}
