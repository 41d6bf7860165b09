/*
 * Abstract Hilt module installed in the singleton component, with no bindings declared here.
 */
package com.telrotro.fonts.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@InstallIn(SingletonComponent.class)
@Module
public abstract class NetworkModule {
}
