/*
 * Dagger factory producing a Boolean, where get always yields Boolean.TRUE without reading any
 * dependency.
 */
package com.telrotro.fonts.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  /**
   * The holder's static block builds a factory when the class is initialized, but the instance is
   * not stored.
   */
  public static final class InstanceHolder {
    static {
      new SplashViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
