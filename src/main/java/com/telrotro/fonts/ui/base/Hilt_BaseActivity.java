package com.telrotro.fonts.ui.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import java.util.Objects;

// Hilt base class: creates the activity component and provides the Hilt view model factory.
abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the double-checked read in getComponentManager sees a fully built manager. lock
     * guards its creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Makes inject run its body once, even if the context-available callback fires again.
     */
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_BaseActivity() {
        // Injection runs from the context-available callback, which fires inside
        // ComponentActivity.onCreate before subclass code.
        addOnContextAvailableListener(new Hilt_BaseActivity$1(this));
    }

    @Override
    public final Object g() {
        return getComponentManager().g();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory = ((DefaultViewModelFactories.ActivityEntryPoint)
                EntryPoints.a(DefaultViewModelFactories.ActivityEntryPoint.class,this)).a();

        // Wraps the default factory, so view models Hilt does not provide still get created by it.
        return new HiltViewModelFactory(internalFactoryFactory.a, Objects.requireNonNull(defaultViewModelProviderFactory), internalFactoryFactory.b);
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        savedStateHandleHolder = getComponentManager().b();
        // Hand the creation extras to the holder once
        if (savedStateHandleHolder.a == null) {
            CreationExtras extras = getDefaultViewModelCreationExtras();
            Preconditions.a(savedStateHandleHolder.b, "setExtras should only be called for an Activity that extends ComponentActivity");
            savedStateHandleHolder.a = extras;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.a = null;
        }
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked: once the manager exists, the unsynchronized read avoids taking the lock.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            // The generated entry point declares no members to inject
            BaseActivity_GeneratedInjector injector = (BaseActivity_GeneratedInjector) this.g();
            Objects.requireNonNull(injector);
        }
    }

}
