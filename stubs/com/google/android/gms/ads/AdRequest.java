// Stand-in for the Google Mobile Ads SDK (no registry here serves it): no ad is ever served; every load fails through its callback.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** The error a load reports here, where no ad server is reached. */
    static LoadAdError networkError() {
        return new LoadAdError(ERROR_CODE_NETWORK_ERROR, "Network error", "com.google.android.gms.ads");
    }

    /** Hands the failure to the listener on the main thread, as a real load does when it ends. */
    static void failLater(AdListener listener) {
        if (listener != null) {
            new android.os.Handler(android.os.Looper.getMainLooper())
                    .post(() -> listener.onAdFailedToLoad(networkError()));
        }
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
