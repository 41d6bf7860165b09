/*
 * Click handler that collapses the NativeCollapsible popup, asks its current root layout to delay
 * expanding next time, and then promotes the next root view.
 */
package com.jaldeza.trueads.common;

import android.view.View;

import com.google.android.ads.nativetemplates.AdsFrameLayout;

public final class NativeCollapsibleClickListener implements android.view.View.OnClickListener {

    public final NativeCollapsible collapsible;

    public NativeCollapsibleClickListener(NativeCollapsible collapsible) {
        this.collapsible = collapsible;
    }


    @Override
    public final void onClick(View v) {
        collapsible.collapsePopup(false);
        AdsFrameLayout rootLayout = collapsible.getRootView();

        // When there is no root layout, the delay step is skipped, but the next root view is still
        // promoted.
        if (rootLayout != null) {
            rootLayout.delayExpandNextTime();
        }

        collapsible.promoteNextRootView();
    }
}
