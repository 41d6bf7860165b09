/*
 * Billing listener whose two callbacks, product selection and pro-status result, both do nothing.
 */
package com.telrotro.fonts.ui.base;

import androidx.annotation.NonNull;

import com.renmerel.spark.billing.BillingManager;

class IgnoringBillingListener implements BillingManager.OnBillingListener {
  public IgnoringBillingListener() {
  }

  @Override
  public final void onProductSelected(@NonNull String message) {

  }

  @Override
  public final void onProStatusChecked(boolean success, boolean isAutoRestore, boolean onAdShow) {

  }
}
