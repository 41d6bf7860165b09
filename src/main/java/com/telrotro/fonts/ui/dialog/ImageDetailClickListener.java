/*
 * Click handler shared by the five buttons of DialogDetailImage, which are told apart by the
 * action code. Codes 0 to 3 send ACTION_EDIT, ACTION_VIEW, ACTION_DOWN and ACTION_SHARE, and any
 * other code sends ACTION_DELETE.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.View;

public final class ImageDetailClickListener
        implements View.OnClickListener {

    public final int action;

    public final DialogDetailImage image;

    public ImageDetailClickListener(DialogDetailImage image, int action) {
        this.action = action;
        this.image = image;
    }

    @Override
    public final void onClick(View view) {
        // Every branch runs the same steps in order: pass the dialog's one-second click throttle,
        // call refreshMainActivity, dismiss, then send the action result. A refused click does
        // nothing at all.
        switch (action) {
            case 0:
                DialogDetailImage image = this.image;
                if (image.isClickAllowed()) {
                    image.refreshMainActivity();
                    image.dismiss();
                    image.sendActionResult("ACTION_EDIT");
                }
                break;
            case 1:
                DialogDetailImage image3 = this.image;
                if (image3.isClickAllowed()) {
                    image3.refreshMainActivity();
                    image3.dismiss();
                    image3.sendActionResult("ACTION_VIEW");
                }
                break;
            case 2:
                DialogDetailImage image2 = this.image;
                if (image2.isClickAllowed()) {
                    image2.refreshMainActivity();
                    image2.dismiss();
                    image2.sendActionResult("ACTION_DOWN");
                }
                break;
            case 3:
                DialogDetailImage image4 = this.image;
                if (image4.isClickAllowed()) {
                    image4.refreshMainActivity();
                    image4.dismiss();
                    image4.sendActionResult("ACTION_SHARE");
                }
                break;
            default:
                DialogDetailImage image5 = this.image;
                if (image5.isClickAllowed()) {
                    image5.refreshMainActivity();
                    image5.dismiss();
                    image5.sendActionResult("ACTION_DELETE");
                }
                break;
        }

    }
}
