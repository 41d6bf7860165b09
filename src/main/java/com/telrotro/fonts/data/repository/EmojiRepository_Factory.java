/*
 * Dagger factory for EmojiRepository, built only through create. Each get reads the preferences
 * and database providers and passes them to newInstance, so every call returns a new
 * EmojiRepository.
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
public final class EmojiRepository_Factory implements Factory<EmojiRepository> {
  private final Provider<SharedPreferences> prefsProvider;

  private final Provider<ThemeDb> themeDbProvider;

  private EmojiRepository_Factory(Provider<SharedPreferences> prefsProvider,
      Provider<ThemeDb> themeDbProvider) {
    this.prefsProvider = prefsProvider;
    this.themeDbProvider = themeDbProvider;
  }

  @Override
  public EmojiRepository get() {
    // Arguments follow the constructor's order, preferences before the database.
    return newInstance(prefsProvider.get(), themeDbProvider.get());
  }

  public static EmojiRepository_Factory create(Provider<SharedPreferences> prefsProvider,
      Provider<ThemeDb> themeDbProvider) {
    return new EmojiRepository_Factory(prefsProvider, themeDbProvider);
  }

  /**
   * Constructs directly from given values, for callers that bypass the providers.
   */
  public static EmojiRepository newInstance(SharedPreferences prefs, ThemeDb developThumbDb) {
    return new EmojiRepository(prefs, developThumbDb);
  }
}
