/*
 * Billing listener that reacts only to failed pro-status checks. Successful checks and product
 * selection do nothing.
 */
package com.telrotro.fonts.ui.base;

import androidx.annotation.NonNull;

import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.renmerel.spark.billing.BillingManager;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

class FailedRestoreBillingListener implements BillingManager.OnBillingListener {
  @Override
  public final void onProductSelected(@NonNull String message) {

  }

  @Override
  public final void onProStatusChecked(boolean success, boolean isAutoRestore, boolean onAdShow) {
    // A failed auto-restore throws NullPointerException before anything is posted. Other failures
    // log, then post event 223 followed by event 11 with false.
    if (!success && isAutoRestore) {
      throw new NullPointerException();
    }
    if (!success) {
      Timber.d("DEV DEV testchecklock type_re++++++++++++++++++" + isAutoRestore);
      EventBus.getDefault().post(new MessageEvent(223));
      EventBus.getDefault().post(new MessageEvent(11, false));
    }
  }


}
