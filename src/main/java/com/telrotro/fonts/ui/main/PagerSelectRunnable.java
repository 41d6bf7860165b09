/*
 * Moves the activity's main pager, reached through the click listener, to the page at the item's
 * id, without a smooth scroll.
 */
package com.telrotro.fonts.ui.main;

import com.belmevan.custombottomnavigation.Model;

public final class PagerSelectRunnable implements Runnable
{
    public final Model item;

    public final BottomNavClickListener host;

    public PagerSelectRunnable(BottomNavClickListener host, Model item)
    {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void run()
    {
        host.activity.binding.vpMain.setCurrentItem(item.id, false);
    }
}
