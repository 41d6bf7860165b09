/*
 * Writes each of App's eight injected fields, seven repositories and the SharedPreferences,
 * through one static setter per field, using the value the caller passes. The setters assign
 * directly, so the fields must stay reachable from this package, and a null argument is stored
 * unchanged.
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

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Sets App's injected members. The component and App_Factory call the static methods with their
 * own providers, so injectMembers, which has none, assigns nothing.
 */
@DaggerGenerated
@QualifierMetadata
public final class App_MembersInjector implements MembersInjector<App> {
  /**
   * An App passed only to this method keeps its eight fields as they were before the call, so
   * injection has to go through the static setters.
   */
  @Override
  public void injectMembers(App instance) {
    }

  public static void injectLanguageRepository(App instance, LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }

  public static void injectMPrefs(App instance, SharedPreferences mPrefs) {
    instance.mPrefs = mPrefs;
  }

  public static void injectEmojiRepository(App instance, EmojiRepository emojiRepository) {
    instance.emojiRepository = emojiRepository;
  }

  public static void injectTranslateRepository(App instance, TranslateRepository translateRepository) {
    instance.translateRepository = translateRepository;
  }

  public static void injectResourceRepository(App instance, ResourceRepository resourceRepository) {
    instance.resourceRepository = resourceRepository;
  }

  public static void injectGifRepository(App instance, GifRepository gifRepository) {
    instance.gifRepository = gifRepository;
  }

  public static void injectClipboardRepository(App instance, ClipboardRepository clipboardRepository) {
    instance.clipboardRepository = clipboardRepository;
  }

  public static void injectFontRepository(App instance, FontRepository fontRepository) {
    instance.fontRepository = fontRepository;
  }
}
