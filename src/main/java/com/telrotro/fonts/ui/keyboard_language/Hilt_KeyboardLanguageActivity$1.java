/*
 * Listener the activity's base constructor registers; once a context is available it calls
 * inject(), whose flag makes only the first call do anything.
 */
package com.telrotro.fonts.ui.keyboard_language;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_KeyboardLanguageActivity$1 implements OnContextAvailableListener {
   public final Hilt_KeyboardLanguageActivity activity;
   
   public Hilt_KeyboardLanguageActivity$1(Hilt_KeyboardLanguageActivity activity) {
      this.activity = activity;
   }
   
   @Override
   public final void onContextAvailable(Context context) {
      activity.inject();
   }
}
