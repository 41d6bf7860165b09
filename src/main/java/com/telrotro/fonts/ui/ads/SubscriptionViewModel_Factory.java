/*
 * Factory that builds a new SubscriptionViewModel on each get() call. The view model's constructor
 * takes no arguments, so the factory holds no providers.
 */
package com.telrotro.fonts.ui.ads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionViewModel_Factory implements Factory {
  @Override
  public final Object get() {
    return new SubscriptionViewModel();
  }

  public static final class InstanceHolder {
    static {
      new SubscriptionViewModel_Factory();
    }
  }
}
