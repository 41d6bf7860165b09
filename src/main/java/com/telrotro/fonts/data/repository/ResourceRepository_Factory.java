/*
 * Dagger-generated factory for ResourceRepository: create stores a ThemeRepository provider, and
 * each get asks that provider for a repository and passes it to the constructor through
 * newInstance.
 */
package com.telrotro.fonts.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ResourceRepository_Factory implements Factory<ResourceRepository> {
  private final Provider<ThemeRepository> themeRepositoryProvider;

  private ResourceRepository_Factory(Provider<ThemeRepository> themeRepositoryProvider) {
    this.themeRepositoryProvider = themeRepositoryProvider;
  }

  @Override
  public ResourceRepository get() {
    // A new ResourceRepository is built on every call; this factory keeps no instance.
    return newInstance(themeRepositoryProvider.get());
  }

  public static ResourceRepository_Factory create(
      Provider<ThemeRepository> themeRepositoryProvider) {
    return new ResourceRepository_Factory(themeRepositoryProvider);
  }

  // Builds the object directly from a given ThemeRepository, without a provider.
  public static ResourceRepository newInstance(ThemeRepository themeRepository) {
    return new ResourceRepository(themeRepository);
  }
}
