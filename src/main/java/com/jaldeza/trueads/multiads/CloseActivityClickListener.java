/*
 * Click handler that closes a NativeInterActivity and then reports the close to MultiAdsControl
 * with the activity's ad type, ads type and context hash code. Kind 0 simply finishes. Any other
 * kind also removes the activity's pending finishRunnable from its handler, so the scheduled
 * finish does not run after this manual close.
 */
package com.jaldeza.trueads.multiads;

import android.os.Handler;
import android.view.View;

public final class CloseActivityClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final NativeInterActivity activity;

    public CloseActivityClickListener(NativeInterActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();

                MultiAdsControl control = MultiAdsControl.INSTANCE;

                // finish() does not clear the activity's fields, so they can still be read here
                // after it is called.
                Integer hashCodeContext = activity.hashCodeContext;
                String adType = activity.adType;
                int adsType = activity.adsType;

                control.closeShowingNativeInterReward(adType, adsType, hashCodeContext);
                break;
            default:
                Runnable runnable = activity.finishRunnable;
                Handler handler = activity.handler;

                // The callback is removed both before and after finish, so the runnable stays
                // cancelled either way.
                handler.removeCallbacks(runnable);

                activity.finish();

                handler.removeCallbacks(runnable);

                MultiAdsControl control2 = MultiAdsControl.INSTANCE;

                Integer hashCodeContext2 = activity.hashCodeContext;
                String adType2 = activity.adType;
                int adsType2 = activity.adsType;

                control2.closeShowingNativeInterReward(adType2, adsType2, hashCodeContext2);
                break;
        }
    }
}
