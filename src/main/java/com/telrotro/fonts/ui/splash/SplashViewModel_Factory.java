/*
 * Dagger factory declared for SplashViewModel, carrying Dagger's scope, qualifier and generated
 * annotations.
 */
package com.telrotro.fonts.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  @Override
  public final SplashViewModel get() {
    throw null;
  }
}
