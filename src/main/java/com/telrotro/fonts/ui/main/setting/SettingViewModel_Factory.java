/*
 * Dagger factory that builds a new SettingViewModel on every get call, since the view model takes
 * no dependencies. The holder class keeps one shared factory, created on first use of the holder.
 */
package com.telrotro.fonts.ui.main.setting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  @Override
  public final SettingViewModel get() {
    return new SettingViewModel();
  }

  public static final class InstanceHolder {
    private static final SettingViewModel_Factory INSTANCE = new SettingViewModel_Factory();
  }
}
