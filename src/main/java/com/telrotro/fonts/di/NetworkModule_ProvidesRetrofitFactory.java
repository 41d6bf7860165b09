/*
 * Dagger factory with empty scope and qualifier metadata; it implements raw Factory, so its get
 * result is typed only as Object.
 */
package com.telrotro.fonts.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvidesRetrofitFactory implements Factory {
  @Override
  public Object get() {
    throw null;
  }

}
