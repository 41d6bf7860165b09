/*
 * Handles two kinds of click, chosen by the int mode. Mode 0 treats target as a Context and opens
 * PolicyActivity. Any other mode treats it as a DialogSaveDeleteImage and cancels its dialog. The
 * object passed in must match the mode, or the cast throws ClassCastException.
 */
package com.telrotro.fonts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telrotro.fonts.ui.policy.PolicyActivity;

public final class PrivacyOrCancelClickListener implements View.OnClickListener {
    public final int mode;

    public final Object target;

    public PrivacyOrCancelClickListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                int initialValue = DialogPrivacy.INITIAL_VALUE;
                // A failed launch, such as an activity that cannot be resolved, is caught and
                // printed, so the tap does nothing instead of crashing.
                try {
                    context.startActivity(new Intent(context, PolicyActivity.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                Dialog dialog = ((DialogSaveDeleteImage) obj).dialog;
                // A null dialog means there is nothing to cancel, and the tap is ignored.
                if (dialog != null) {
                    dialog.cancel();
                    return;
                }
                return;
        }
    }
}
