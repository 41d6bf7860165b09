package com.telrotro.fonts.ui.main;

import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.ui.base.BaseBindingActivity;
import com.telrotro.fonts.ui.base.BaseViewModel;

/**
 * Base for MainActivity that runs injection once, as soon as the activity's context first becomes
 * available.
 */
abstract class Hilt_MainActivity<B extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseBindingActivity<B, VM> {
    public boolean injected3 = false;

    public Hilt_MainActivity() {

        // Register the OnContextAvailableListener to inject the activity
        this.addOnContextAvailableListener(new Hilt_MainActivity$1(this));
    }

    @Override
    public final void inject() {
        // The flag makes inject run only once, so later context callbacks do nothing.
        if (!injected3) {
            injected3 = true;
            // The generated entry point declares no members to inject
            MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) generatedComponent();
        }
    }
}
