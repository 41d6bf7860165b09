// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no ad is ever served; every load fails through its callback.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        AdLoadCallback.failLater(callback);
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
