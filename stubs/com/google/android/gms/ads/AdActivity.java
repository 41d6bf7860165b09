// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no ad is ever served; every load fails through its callback.
package com.google.android.gms.ads;

/** The activity that shows a full-screen ad; the app only checks for it by type. */
public class AdActivity extends android.app.Activity {
}
