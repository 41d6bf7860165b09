/*
 * Empty class bearing Dagger's IdentifierNameString annotation, with no fields or methods of its
 * own.
 */
package com.telrotro.fonts.ui.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
}
