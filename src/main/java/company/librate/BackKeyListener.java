/*
 * Closes the owning RateDialog when the back key is released, and handles every key event itself
 * instead of passing it on.
 */
package company.librate;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {

    public final RateDialog dialog;

    public BackKeyListener(RateDialog dialog) {
        this.dialog = dialog;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int flags = RateDialog.NO_FLAGS;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            this.dialog.dismiss();
        }
        // Returning true for every key stops the dialog's own key handling, so back acts only
        // through the dismiss on release.
        return true;
    }
}
