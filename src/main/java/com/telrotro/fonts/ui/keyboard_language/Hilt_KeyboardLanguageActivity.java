/*
 * Base class for the keyboard language screen that ties one-time injection to context
 * availability. The constructor registers the listener, and inject() sets a flag so repeated
 * context callbacks return early.
 */
package com.telrotro.fonts.ui.keyboard_language;

import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.ui.base.BaseBindingActivity;
import com.telrotro.fonts.ui.base.BaseViewModel;

abstract class Hilt_KeyboardLanguageActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<B, VM> {
    public boolean injected = false;

    public Hilt_KeyboardLanguageActivity() {
        addOnContextAvailableListener(new Hilt_KeyboardLanguageActivity$1(this));
    }

    @Override
    public final void inject() {
        if (injected) {
            return;
        }
        // The flag is set before the component cast, so any later call returns at the check above.
        injected = true;
        // The injector has no members to fill in; the cast only checks the component.
        ((KeyboardLanguageActivity_GeneratedInjector) generatedComponent()).getClass();
    }
}
