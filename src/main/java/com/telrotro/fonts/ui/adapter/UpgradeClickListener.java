/*
 * Sends a tap on the upgrade row of the home list to the adapter's popularFragment, which opens
 * the upgrade screen. Both branches make the same call, so type does not change the result.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.View;

public final class UpgradeClickListener implements View.OnClickListener {
    public final int type;
    public final FontHomeAdapter.UpgradeHolder holder;

    public UpgradeClickListener(FontHomeAdapter.UpgradeHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                holder.adapter.popularFragment.openUpgrade();
                break;
            default:
                holder.adapter.popularFragment.openUpgrade();
        }
    }
}
