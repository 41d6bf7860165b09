/*
 * Holds one provider for each repository and calls all four on every get(). Whether repositories
 * are shared or fresh therefore depends on the providers, not on this class. The argument order in
 * get() must match MainViewModel's constructor: theme, font file, image, background.
 */
package com.telrotro.fonts.ui.main;

import com.telrotro.fonts.data.repository.BackgroundRepository;
import com.telrotro.fonts.data.repository.FontFileRepository;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.data.repository.ThemeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory type registered for MainViewModel: builds a new one on every get() call from the
 * four repositories that its constructor takes.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are stored unresolved; nothing is built until get() runs.
   */
  private final Provider<ThemeRepository> themeRepositoryProvider;
  private final Provider<FontFileRepository> fontFileRepositoryProvider;
  private final Provider<ImageRepository> imageRepositoryProvider;
  private final Provider<BackgroundRepository> backgroundRepositoryProvider;

  public MainViewModel_Factory(Provider<ThemeRepository> themeRepositoryProvider,
      Provider<FontFileRepository> fontFileRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<BackgroundRepository> backgroundRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.fontFileRepositoryProvider = fontFileRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.backgroundRepositoryProvider = backgroundRepositoryProvider;
  }

  @Override
  public final MainViewModel get() {
    // Repositories are resolved left to right. A provider that throws stops construction before
    // any MainViewModel exists.
    return new MainViewModel(themeRepositoryProvider.get(), fontFileRepositoryProvider.get(), imageRepositoryProvider.get(), backgroundRepositoryProvider.get());
  }
}
