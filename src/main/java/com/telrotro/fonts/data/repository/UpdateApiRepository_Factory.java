/*
 * Dagger factory for UpdateApiRepository: each get() pulls a ThemeDb from the provider and passes
 * it to the constructor, so every call yields a new repository.
 */
package com.telrotro.fonts.data.repository;

import com.telrotro.fonts.data.local.ThemeDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateApiRepository_Factory implements Factory<UpdateApiRepository> {
  private final Provider<ThemeDb> themeDbProvider;

  private UpdateApiRepository_Factory(Provider<ThemeDb> themeDbProvider) {
    this.themeDbProvider = themeDbProvider;
  }

  @Override
  public UpdateApiRepository get() {
    return newInstance(themeDbProvider.get());
  }

  /**
   * Each call makes a new factory bound to the given provider, and the private constructor leaves
   * this as the only way to build one.
   */
  public static UpdateApiRepository_Factory create(Provider<ThemeDb> themeDbProvider) {
    return new UpdateApiRepository_Factory(themeDbProvider);
  }

  public static UpdateApiRepository newInstance(ThemeDb themeDb) {
    return new UpdateApiRepository(themeDb);
  }
}
