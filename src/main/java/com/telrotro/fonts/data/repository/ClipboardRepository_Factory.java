/*
 * Dagger factory for ClipboardRepository. create is the only way to obtain it, and each get reads
 * the preferences and database providers and hands them to newInstance, so every call returns a
 * new repository.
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
public final class ClipboardRepository_Factory implements Factory<ClipboardRepository> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ThemeDb> themeDbProvider;

  private ClipboardRepository_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<ThemeDb> themeDbProvider) {
    this.prefsProvider = prefsProvider;
    this.themeDbProvider = themeDbProvider;
  }

  @Override
  public ClipboardRepository get() {
    // Order matters: newInstance and the constructor take preferences first, then the database.
    return newInstance(prefsProvider.get(), themeDbProvider.get());
  }

  public static ClipboardRepository_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<ThemeDb> themeDbProvider) {
    return new ClipboardRepository_Factory(prefsProvider, themeDbProvider);
  }

  /**
   * Builds a repository from values already in hand, skipping the providers.
   */
  public static ClipboardRepository newInstance(SharedPreferences prefs, ThemeDb themeDb) {
    return new ClipboardRepository(prefs, themeDb);
  }
}
