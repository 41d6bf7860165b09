/*
 * Context-available callback that calls the activity's inject during onCreate, before the body of
 * Hilt_BaseActivity.onCreate or any subclass onCreate runs.
 */
package com.telrotro.fonts.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_BaseActivity$1 implements OnContextAvailableListener {
  public final Hilt_BaseActivity activity;

  public Hilt_BaseActivity$1(Hilt_BaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    activity.inject();
  }
}
