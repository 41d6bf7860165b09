/*
 * Base for the splash activity that performs its Hilt injection once. Injection is triggered by a
 * context-available listener added in the constructor.
 */
package com.telrotro.fonts.ui.splash;

import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.ui.base.BaseBindingActivity;
import com.telrotro.fonts.ui.base.BaseViewModel;

public abstract class Hilt_SplashActivity<B extends ViewDataBinding, VM extends BaseViewModel> extends BaseBindingActivity<B, VM> {
  /**
   * Set before any work in inject, so that further context callbacks return at once instead of
   * injecting again.
   */
  public boolean injected4 = false;

  public Hilt_SplashActivity() {
    addOnContextAvailableListener(new Hilt_SplashActivity$1(this));
  }

  @Override
  public final void inject() {
    if (injected4) {
      return;
    }
    injected4 = true;
    // generatedComponent must return an object implementing SplashActivity_GeneratedInjector;
    // otherwise this cast throws ClassCastException.
    SplashActivity_GeneratedInjector injector = (SplashActivity_GeneratedInjector) generatedComponent();
    SplashActivity activity = (SplashActivity) this;
    // The injector declares no members, so only its presence is checked.
    injector.getClass();
  }
}
