// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no ad is ever served; every load fails through its callback.
package com.google.android.gms.ads;

public class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
