package com.telrotro.fonts.ui.splash;

import com.jaldeza.trueads.common.RemoteConfigFetchListener;

/**
 * Remote config fetch listener whose only callback has an empty body.
 */
public final class SplashRemoteConfigListener implements RemoteConfigFetchListener {
    @Override
    public final void onComplete() {
        // Nothing to do once the remote config has been fetched.
    }
}
