/*
 * Dagger-generated provider for LoadDataLocal: get and newInstance call the no-argument
 * constructor, and create returns one shared factory instance.
 */
package com.telrotro.fonts.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class LoadDataLocal_Factory implements Factory<LoadDataLocal> {
  @Override
  public LoadDataLocal get() {
    return newInstance();
  }

  public static LoadDataLocal_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadDataLocal newInstance() {
    return new LoadDataLocal();
  }

  // The holder class creates the shared factory when create first touches it.
  public static final class InstanceHolder {
    public static final LoadDataLocal_Factory INSTANCE = new LoadDataLocal_Factory();
  }
}
