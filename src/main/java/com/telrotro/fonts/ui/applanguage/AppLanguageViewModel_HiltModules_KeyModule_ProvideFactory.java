/*
 * Factory whose get() returns the fixed value Boolean.TRUE on every call and takes no inputs. The
 * nested holder's static initializer constructs one instance of this factory.
 */
package com.telrotro.fonts.ui.applanguage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
  @Override
  public final Object get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
    static {
      new AppLanguageViewModel_HiltModules_KeyModule_ProvideFactory();
    }
  }
}
