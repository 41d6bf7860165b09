// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no ad is ever served; every load fails through its callback.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** Hands the failure to the callback on the main thread, as a real load does when it ends. */
    public static void failLater(AdLoadCallback<?> callback) {
        new android.os.Handler(android.os.Looper.getMainLooper())
                .post(() -> callback.onAdFailedToLoad(AdRequest.networkError()));
    }
}
