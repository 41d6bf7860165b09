/*
 * Dagger factory that builds a BackgroundRepository from three providers. The private constructor
 * leaves create as the only way to get a factory, and each get call resolves every provider and
 * returns a new repository through newInstance.
 */
package com.telrotro.fonts.data.repository;

import android.content.SharedPreferences;

import com.telrotro.fonts.data.local.ThemeDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackgroundRepository_Factory implements Factory<BackgroundRepository> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ThemeDb> themeDbProvider;

  private final Provider<LoadDataLocal> loadDataLocalProvider;

  private BackgroundRepository_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<ThemeDb> themeDbProvider, Provider<LoadDataLocal> loadDataLocalProvider) {
    this.prefsProvider = prefsProvider;
    this.themeDbProvider = themeDbProvider;
    this.loadDataLocalProvider = loadDataLocalProvider;
  }

  @Override
  public BackgroundRepository get() {
    // Provider results must go in the constructor's order: preferences, database, then local
    // loader.
    return newInstance(prefsProvider.get(), themeDbProvider.get(), loadDataLocalProvider.get());
  }

  public static BackgroundRepository_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<ThemeDb> themeDbProvider, Provider<LoadDataLocal> loadDataLocalProvider) {
    return new BackgroundRepository_Factory(prefsProvider, themeDbProvider, loadDataLocalProvider);
  }

  /**
   * Builds the repository straight from ready values, without any provider, for callers that
   * already hold them.
   */
  public static BackgroundRepository newInstance(SharedPreferences prefs, ThemeDb db,
      LoadDataLocal load) {
    return new BackgroundRepository(prefs, db, load);
  }
}
