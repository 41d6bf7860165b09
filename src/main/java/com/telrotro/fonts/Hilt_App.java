/*
 * Base of App that owns the singleton component and injects App once at startup. componentManager
 * wraps a supplier that builds SingletonC from a builder, a context module around this
 * application, and AppModule. generatedComponent() reaches that component through the manager, and
 * onCreate casts it to App_GeneratedInjector to fill App's fields before the rest of startup runs.
 */
package com.telrotro.fonts;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.telrotro.fonts.di.AppModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.internal.Preconditions;

/**
 * A generated base class to be extended by the @dagger.hilt.android.HiltAndroidApp annotated class.
 */
public abstract class Hilt_App extends MultiDexApplication implements GeneratedComponentManagerHolder {
  /**
   * Set before inject is called, so repeated onCreate calls inject at most once per instance.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
          DaggerApp_HiltComponents_SingletonC.Builder builder = new DaggerApp_HiltComponents_SingletonC.Builder();
          builder.applicationContextModule = new ApplicationContextModule(Hilt_App.this);
          if (builder.appModule == null) {
            builder.appModule = new AppModule();
          }
          // Cannot fail here because the context module was assigned just before; it throws only
          // if the module is null.
          Preconditions.checkBuilderRequirement(builder.applicationContextModule, ApplicationContextModule.class);
          return new DaggerApp_HiltComponents_SingletonC.SingletonCImpl(builder.appModule, builder.applicationContextModule);
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    // Injection runs before super.onCreate, so App's fields are already set once App's own
    // onCreate returns from its super call.
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) componentManager.generatedComponent()).inject(((App) this));
    }
    super.onCreate();
  }
}
