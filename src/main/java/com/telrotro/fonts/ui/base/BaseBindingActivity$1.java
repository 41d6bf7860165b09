package com.telrotro.fonts.ui.base;

import androidx.annotation.NonNull;

import com.renmerel.spark.billing.BillingManager;

/**
 * Listener whose callbacks both do nothing, so billing results are ignored.
 */
class BaseBindingActivity$1 implements BillingManager.OnBillingListener {
  public BaseBindingActivity$1() {
  }

  @Override
  public final void onProductSelected(@NonNull String message) {

  }

  @Override
  public final void onProStatusChecked(boolean success, boolean isAutoRestore, boolean onAdShow) {

  }
}
