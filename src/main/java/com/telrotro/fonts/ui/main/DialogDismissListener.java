/*
 * Clears the activity's exiting flag when a dialog is dismissed, unless the thank-you dialog is
 * showing, so the exit flow stays active while it is up.
 */
package com.telrotro.fonts.ui.main;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener
{
    public final MainActivity activity;

    public DialogDismissListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        if (activity.thankYouDialog != null && activity.thankYouDialog.isShowing())
        {
            return;
        }

        activity.exiting = false;
    }
}
