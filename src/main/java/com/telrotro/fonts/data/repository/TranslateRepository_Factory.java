/*
 * Dagger factory that builds TranslateRepository with its no-argument constructor. get() makes a
 * new instance on every call, and create() hands out the one shared factory held by
 * InstanceHolder.
 */
package com.telrotro.fonts.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TranslateRepository_Factory implements Factory<TranslateRepository> {
  @Override
  public TranslateRepository get() {
    return newInstance();
  }

  public static TranslateRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TranslateRepository newInstance() {
    return new TranslateRepository();
  }

  /**
   * Class initialization creates INSTANCE on the first use of create().
   */
  public static final class InstanceHolder {
    public static final TranslateRepository_Factory INSTANCE = new TranslateRepository_Factory();
  }
}
