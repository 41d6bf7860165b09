/*
 * Runnable whose action depends on kind. Kind 0 shows an AdMob interstitial for adUnitId on the
 * activity held in InterstitialAdAdmob.activityRef, using the shared showListener. Any other kind
 * passes adUnitId to a_2.l.
 */
package com.jaldeza.trueads.admob.interstital;

import android.app.Activity;

import com.jaldeza.trueads.multiads.InterstitialAdsListener;

import java.lang.ref.Reference;

public final class InterstitialShowTask implements Runnable {

    public final int kind;
    public final String adUnitId;

     public InterstitialShowTask(String adUnitId, int kind) {
         this.kind = kind;
         this.adUnitId = adUnitId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Activity activity = null;

                // The activity is held through a Reference, which may already be cleared; both a
                // null reference and a cleared one leave activity null.
                Reference reference = InterstitialAdAdmob.activityRef;
                if (reference != null) {
                    activity = (Activity) reference.get();
                }


                // With no live activity the task returns, so nothing is shown and the listener is
                // never called.
                if (activity == null ||
                        activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }

                InterstitialAdAdmob instance = InterstitialAdAdmob.INSTANCE;

                // The listener is read from static state when the task runs, not when it is built,
                // so the most recently set one is used.
                InterstitialAdsListener listener = InterstitialAdAdmob.showListener;


                InterstitialAdAdmob.displayAd(activity, adUnitId, listener);
                break;
             default:
                 com.mbridge.msdk.config.component.common.file.a_2.l(adUnitId);
                 break;
         }
    }
}
