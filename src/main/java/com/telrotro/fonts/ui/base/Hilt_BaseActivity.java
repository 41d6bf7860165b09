/*
 * Wires Hilt into the activity. The constructor registers a callback so inject runs once the
 * context is available, and componentManager lazily builds one ActivityComponentManager per
 * activity, which generatedComponent exposes. onCreate hands the view model creation extras to the
 * saved state handle holder, and onDestroy clears that holder.
 */
package com.telrotro.fonts.ui.base;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

// Hilt base class: creates the activity component and provides the Hilt view model factory.
public abstract class Hilt_BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the double-checked read in componentManager sees a fully built manager. lock
     * guards its creation.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_BaseActivity() {
        // Registered in the constructor so it is in place before onCreate dispatches the
        // context-available event.
        addOnContextAvailableListener(new Hilt_BaseActivity$1(this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles the view models it knows and delegates the rest to the default
        // factory passed in.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // componentManager() builds the manager on first use, so the holder is always available
        // here.
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // Hand the creation extras to the holder once
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The holder is set only once onCreate has reached that point, hence the null check before
        // clearing.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first, unlocked check skips the lock once the manager is built. The second check,
        // under lock, stops two threads from each creating a manager.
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
        // The injected flag makes every call after the first a no-op, so injection happens once
        // per activity.
        if (!this.injected) {
            this.injected = true;
            // The generated entry point declares no members to inject
            BaseActivity_GeneratedInjector injector = (BaseActivity_GeneratedInjector) this.generatedComponent();
            Objects.requireNonNull(injector);
        }
    }

}
