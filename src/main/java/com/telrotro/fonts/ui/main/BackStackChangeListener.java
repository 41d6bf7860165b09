/*
 * Back stack listener that logs each change and, while the activity has adsPending set and
 * BillingManager reports no purchase, calls onSetupComplete. Nothing here clears adsPending, so
 * the call repeats on each change until something else does.
 */
package com.telrotro.fonts.ui.main;

import androidx.fragment.app.FragmentManager;

import com.renmerel.spark.billing.BillingManager;

import timber.log.Timber;

public final class BackStackChangeListener implements FragmentManager.OnBackStackChangedListener
{
    public final MainActivity activity;

    public BackStackChangeListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged()
    {
        Timber.d("addOnBackStackChangedListener");
        if (activity.adsPending)
        {
            if (!BillingManager.isPurchased())
            {
                activity.onSetupComplete();
            }
        }
    }
}
