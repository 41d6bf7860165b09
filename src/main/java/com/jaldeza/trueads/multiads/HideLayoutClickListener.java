/*
 * Click handler that hides the given ConstraintLayout by setting it to GONE, so it drops out of
 * the layout and takes no space. Both branches of the switch on kind make the same change, so kind
 * does not alter the result.
 */
package com.jaldeza.trueads.multiads;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HideLayoutClickListener implements android.view.View.OnClickListener {

    public final int kind;
    public final ConstraintLayout layout;

    public HideLayoutClickListener(ConstraintLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }


    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                MultiAdsControl instance = MultiAdsControl.INSTANCE;

                layout.setVisibility(View.GONE);
                break;
            default:
                MultiAdsControl instance2 = MultiAdsControl.INSTANCE;

                layout.setVisibility(View.GONE);
                break;
        }
    }
}
