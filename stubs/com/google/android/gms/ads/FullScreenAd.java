// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no ad is ever served; every load fails through its callback.
package com.google.android.gms.ads;

/** What the app reads and sets on each full-screen ad (app open, interstitial, rewarded). */
public abstract class FullScreenAd {
    public abstract String getAdUnitId();

    public abstract ResponseInfo getResponseInfo();

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract OnPaidEventListener getOnPaidEventListener();

    public abstract void setOnPaidEventListener(OnPaidEventListener listener);
}
