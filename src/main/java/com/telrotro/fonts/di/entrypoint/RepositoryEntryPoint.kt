/*
 * Exposes the app's repositories through a Hilt entry point in the singleton component, so code
 * that gets no injection can fetch them from the application, as RepositoryProvider does. Abstract
 * getters are the bindings read from the singleton graph. Methods with bodies are aliases: two
 * return getResourceRepository() and the rest reach getConfigRepository() through settings(), so
 * each alias yields whatever its target returns.
 */
package com.telrotro.fonts.di.entrypoint

import com.telrotro.fonts.data.remote.loadthemes.ApiThemes
import com.telrotro.fonts.data.repository.ClipboardRepository
import com.telrotro.fonts.data.repository.ConfigRepository
import com.telrotro.fonts.data.repository.EmojiRepository
import com.telrotro.fonts.data.repository.FontRepository
import com.telrotro.fonts.data.repository.GifRepository
import com.telrotro.fonts.data.repository.LanguageRepository
import com.telrotro.fonts.data.repository.ResourceRepository
import com.telrotro.fonts.data.repository.ThemeRepository
import com.telrotro.fonts.data.repository.TranslateRepository
import com.telrotro.fonts.data.repository.UpdateApiRepository

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepositoryEntryPoint {
    fun getClipboardRepository(): ClipboardRepository
    fun getTranslateRepository(): TranslateRepository
    fun getResourceRepository(): ResourceRepository
    /**
     * Both this alias and getKeyboardSettings hand back the resource repository, so theme and
     * keyboard-setting callers share one source.
     */
    fun currentTheme(): ResourceRepository = getResourceRepository()
    fun getKeyboardSettings(): ResourceRepository = getResourceRepository()
    fun getLanguageRepository(): LanguageRepository
    fun getThemeRepository(): ThemeRepository
    fun getFontRepository(): FontRepository
    fun getEmojiRepository(): EmojiRepository
    fun getGifRepository(): GifRepository
    fun getUpdateApiRepository(): UpdateApiRepository
    fun getApiThemes(): ApiThemes

    /** The remote-config settings, under each name that the callers use. */
    fun getConfigRepository(): ConfigRepository
    /**
     * Every config alias below delegates through settings(), so changing this body changes what
     * all of them return.
     */
    fun settings(): ConfigRepository = getConfigRepository()
    fun configRepository(): ConfigRepository = settings()
    fun getDataRepository(): ConfigRepository = settings()
    fun getUnlockRepository(): ConfigRepository = settings()
    fun getPreferencesHelper(): ConfigRepository = settings()
    fun getApiKeyProvider(): ConfigRepository = settings()
    fun getApiKeyConfig(): ConfigRepository = settings()
    fun apiKeyRepository(): ConfigRepository = settings()
    fun themeConfig(): ConfigRepository = settings()
    fun getThemeConfig(): ConfigRepository = settings()
    fun getRepository(): ConfigRepository = settings()
}
