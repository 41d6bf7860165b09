/*
 * Hilt module installed in the application-wide singleton component, with no bindings declared
 * here.
 */
package com.telrotro.fonts.di;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public class AppModule {
}
