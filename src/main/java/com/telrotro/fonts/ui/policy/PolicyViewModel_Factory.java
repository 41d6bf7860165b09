/*
 * Dagger factory that returns a new PolicyViewModel on each get call, because the view model has
 * no dependencies.
 */
package com.telrotro.fonts.ui.policy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PolicyViewModel_Factory implements Factory<PolicyViewModel> {
  @Override
  public final PolicyViewModel get() {
    return new PolicyViewModel();
  }

  /**
   * The static block creates one factory when the holder is initialized and discards it.
   */
  public static final class InstanceHolder {
    static {
      new PolicyViewModel_Factory();
    }
  }
}
