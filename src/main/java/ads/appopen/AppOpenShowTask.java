/*
 * Runnable that asks an AppLovin app-open ad to show itself on a given activity, passing the ad's
 * own showAfterLoad flag. The mode field picks a switch branch, but both branches make the same
 * call, and a null activity skips the show.
 */
package ads.appopen;

import android.app.Activity;

import com.jaldeza.trueads.applovin.open.AppOpenApplovin;

public final class AppOpenShowTask implements Runnable
{

    public final int mode;
    public final Activity activity;
    public final AppOpenApplovin appOpenAd;

    public AppOpenShowTask(Activity activity, AppOpenApplovin appOpenAd, int mode)
    {
        this.mode = mode;
        this.activity = activity;
        this.appOpenAd = appOpenAd;
    }
    @Override
    public final void run()
    {
        int mode = this.mode;
        AppOpenApplovin appOpenAd = this.appOpenAd;
        Activity activity = this.activity;
        switch (mode) {
            case 0:
                if (activity != null) {
                    // The flag is read from the ad when the task runs, not when the task was
                    // built, so later changes to showAfterLoad still count.
                    appOpenAd.showAdIfAvailable(activity, appOpenAd.showAfterLoad);

                } else {
                    AppOpenApplovin.Companion companion = AppOpenApplovin.Companion;
                }
                break;
            default:
                if (activity != null) {
                    appOpenAd.showAdIfAvailable(activity, appOpenAd.showAfterLoad);

                } else {
                    AppOpenApplovin.Companion companion = AppOpenApplovin.Companion;
                }
                break;
        }
    }
}
