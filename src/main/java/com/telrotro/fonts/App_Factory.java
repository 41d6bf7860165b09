/*
 * Builds App instances for Dagger. It holds one Provider per dependency, and each get() call
 * constructs a bare App with its no-argument constructor, then pulls a value from every provider
 * and hands it to the matching App_MembersInjector setter. The factory is made once, through
 * create() or the constructor, and can then be asked for any number of instances. Every call
 * repeats all eight lookups, so whether repositories are shared between App instances depends on
 * how the providers were bound, not on this class.
 */
package com.telrotro.fonts;

import android.content.SharedPreferences;

import com.telrotro.fonts.data.repository.ClipboardRepository;
import com.telrotro.fonts.data.repository.EmojiRepository;
import com.telrotro.fonts.data.repository.FontRepository;
import com.telrotro.fonts.data.repository.GifRepository;
import com.telrotro.fonts.data.repository.LanguageRepository;
import com.telrotro.fonts.data.repository.ResourceRepository;
import com.telrotro.fonts.data.repository.TranslateRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class App_Factory implements Factory<App> {
  // Each field is a Provider rather than a value so that resolution is deferred until get() runs;
  // none is read in the constructor.
  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<EmojiRepository> emojiRepositoryProvider;

  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<ResourceRepository> resourceRepositoryProvider;

  private final Provider<GifRepository> gifRepositoryProvider;

  private final Provider<ClipboardRepository> clipboardRepositoryProvider;

  private final Provider<FontRepository> fontRepositoryProvider;

  // Only stores the providers, so no repository is created until get() is called.
  public App_Factory(Provider<LanguageRepository> languageRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<GifRepository> gifRepositoryProvider,
      Provider<ClipboardRepository> clipboardRepositoryProvider,
      Provider<FontRepository> fontRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.emojiRepositoryProvider = emojiRepositoryProvider;
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
    this.gifRepositoryProvider = gifRepositoryProvider;
    this.clipboardRepositoryProvider = clipboardRepositoryProvider;
    this.fontRepositoryProvider = fontRepositoryProvider;
  }

  @Override
  public App get() {
    App instance = newInstance();
    // Injection follows the constructor's parameter order, and each provider is queried exactly
    // once per get() call, giving eight lookups for every App returned.
    App_MembersInjector.injectLanguageRepository(instance, languageRepositoryProvider.get());
    App_MembersInjector.injectMPrefs(instance, sharedPreferencesProvider.get());
    App_MembersInjector.injectEmojiRepository(instance, emojiRepositoryProvider.get());
    App_MembersInjector.injectTranslateRepository(instance, translateRepositoryProvider.get());
    App_MembersInjector.injectResourceRepository(instance, resourceRepositoryProvider.get());
    App_MembersInjector.injectGifRepository(instance, gifRepositoryProvider.get());
    App_MembersInjector.injectClipboardRepository(instance, clipboardRepositoryProvider.get());
    App_MembersInjector.injectFontRepository(instance, fontRepositoryProvider.get());
    return instance;
  }

  // Equivalent to calling the constructor with the same eight providers in the same order.
  public static App_Factory create(Provider<LanguageRepository> languageRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<EmojiRepository> emojiRepositoryProvider,
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<ResourceRepository> resourceRepositoryProvider,
      Provider<GifRepository> gifRepositoryProvider,
      Provider<ClipboardRepository> clipboardRepositoryProvider,
      Provider<FontRepository> fontRepositoryProvider) {
    return new App_Factory(languageRepositoryProvider, sharedPreferencesProvider, emojiRepositoryProvider, translateRepositoryProvider, resourceRepositoryProvider, gifRepositoryProvider, clipboardRepositoryProvider, fontRepositoryProvider);
  }

  // Creates the App without any dependencies; a caller that uses this directly must set the fields
  // itself through App_MembersInjector, as get() does.
  public static App newInstance() {
    return new App();
  }
}
