/*
 * Runnable that retries showing the subscription dialog by calling the activity's
 * showSubscriptionDialogWithRetry with the same manager, option, type and listener, and an index
 * one higher than the one it was built with.
 */
package com.telrotro.fonts.ui.base;

import androidx.fragment.app.FragmentManager;

import com.telrotro.fonts.interfaces.ListenerDialogSubscription;
import com.telrotro.fonts.util.UtilsKt;

public final class ShowDialogRetryRunnable implements Runnable {
   public final BaseBindingActivity activity;
   public final FragmentManager fragmentManager;
   public final UtilsKt.Option option;
   public final UtilsKt.TypeInOption typeInOption;
   public final ListenerDialogSubscription listener;
   /**
    * Attempt number of the call that scheduled this runnable; for example, a runnable built with 2
    * passes 3 on its next call.
    */
   public final int index;

   public ShowDialogRetryRunnable(BaseBindingActivity activity, FragmentManager fragmentManager, UtilsKt.Option option, UtilsKt.TypeInOption typeInOption, ListenerDialogSubscription listener, int index) {
      this.activity = activity;
      this.fragmentManager = fragmentManager;
      this.option = option;
      this.typeInOption = typeInOption;
      this.listener = listener;
      this.index = index;
   }

   @Override
   public final void run() {
      // Incrementing the index lets the activity tell which attempt it is on; this runnable places
      // no bound on the count itself.
      int nextIndex = this.index + 1;
      this.activity.showSubscriptionDialogWithRetry(this.fragmentManager, this.option, this.typeInOption, this.listener, nextIndex);
   }
}
