/*
 * Dagger factory for UpgradeViewModel, which takes no dependencies. get returns a new view model
 * on every call, while create always hands back one shared, stateless factory.
 */
package com.telrotro.fonts.ui.main.upgrade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpgradeViewModel_Factory implements Factory<UpgradeViewModel> {
  @Override
  public UpgradeViewModel get() {
    return newInstance();
  }

  public static UpgradeViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UpgradeViewModel newInstance() {
    return new UpgradeViewModel();
  }

  /**
   * The nested holder class defers building the factory until create first reads INSTANCE.
   */
  public static final class InstanceHolder {
    public static final UpgradeViewModel_Factory INSTANCE = new UpgradeViewModel_Factory();
  }
}
