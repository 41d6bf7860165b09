/*
 * Listener registered by the Hilt_SplashActivity constructor. It calls the activity's inject as
 * soon as a context becomes available.
 */
package com.telrotro.fonts.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_SplashActivity$1 implements OnContextAvailableListener {
  public Hilt_SplashActivity$1(Hilt_SplashActivity hilt_SplashActivity) {
    activity = hilt_SplashActivity;
  }

  public final Hilt_SplashActivity activity;

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
