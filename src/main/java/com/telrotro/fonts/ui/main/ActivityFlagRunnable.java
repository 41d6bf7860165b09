/*
 * Runnable that, when run, sets touchEnabled on the held MainActivity to true; it never sets it
 * false.
 */
package com.telrotro.fonts.ui.main;

public final class ActivityFlagRunnable implements Runnable
{
    public final MainActivity activity;

    public ActivityFlagRunnable(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.touchEnabled = true;
    }
}
