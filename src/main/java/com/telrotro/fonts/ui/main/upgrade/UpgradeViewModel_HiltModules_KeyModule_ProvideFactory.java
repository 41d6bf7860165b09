/*
 * Supplies, as a Dagger Factory<String>, the key string from
 * UpgradeViewModel_HiltModules.KeyModule.provide. Hilt gathers it into its view-model key set, as
 * the qualifier names.
 */
package com.telrotro.fonts.ui.main.upgrade;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the key String for @HiltViewModel classes in this module.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UpgradeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpgradeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides makes a null key fail at once with an error instead of entering the
   * graph.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UpgradeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory holds no state, so one lazily created instance serves every create call.
   */
  public static final class InstanceHolder {
    public static final UpgradeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpgradeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
