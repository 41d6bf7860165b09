/*
 * Dagger factory for ThemeRepository that takes its ThemeDb from a provider and passes it to the
 * repository's injected constructor.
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
public final class ThemeRepository_Factory implements Factory<ThemeRepository> {
  private final Provider<ThemeDb> themeDbProvider;

  private ThemeRepository_Factory(Provider<ThemeDb> themeDbProvider) {
    this.themeDbProvider = themeDbProvider;
  }

  @Override
  public ThemeRepository get() {
    // A new repository is built on each call, with the database fetched from the provider at that
    // moment.
    return newInstance(themeDbProvider.get());
  }

  public static ThemeRepository_Factory create(Provider<ThemeDb> themeDbProvider) {
    return new ThemeRepository_Factory(themeDbProvider);
  }

  public static ThemeRepository newInstance(ThemeDb themeDb) {
    return new ThemeRepository(themeDb);
  }
}
