/*
 * Runnable that, when run, shows an interstitial ad for a fragment hosted by a MainActivity unless
 * the user is premium. The ad name is read from a string resource, and a MainInterstitialListener
 * on that activity is passed as the callback.
 */
package com.telrotro.fonts.ui.base;

import com.jaldeza.trueads.multiads.MultiAdsControl;
import com.telrotro.fonts.ui.main.MainActivity;
import com.renmerel.spark.billing.BillingManager;

public final class AdShowRunnable implements Runnable {
    public final BaseBindingFragment fragment;
    public final int adNameResId;

    public AdShowRunnable(BaseBindingFragment fragment, int adNameResId) {
        this.fragment = fragment;
        this.adNameResId = adNameResId;
    }

    @Override
    public final void run() {
        BaseBindingFragment fragment = this.fragment;
        // Does nothing when the fragment is detached or its host is not a MainActivity, so the
        // cast below cannot fail.
        if (fragment.getActivity() != null && fragment.getActivity() instanceof MainActivity) {
            MainActivity activity = (MainActivity)fragment.getActivity();
            String adName = fragment.getActivity().getString(this.adNameResId);
            // Premium users skip the ad entirely, so no listener is created for them.
            if (!BillingManager.isPremium()) {
                MainInterstitialListener callback = new MainInterstitialListener(activity);
                MultiAdsControl.showInterstitialInternal(activity, adName, false, false, callback);
            }
        }
    }
}
