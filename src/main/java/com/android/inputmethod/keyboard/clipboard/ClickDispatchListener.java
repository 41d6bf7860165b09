/*
 * Routes clicks from several screens through one OnClickListener, storing the receiver and
 * argument untyped and casting them in onClick according to the kind fixed at construction. Kind 0
 * passes a clipboard row tap to ClipBoardAdapter, and kind 3 passes a candidate tap to
 * PopupKeyCandidatesView. Kind 4 records privacy acceptance in preferences, dismisses the dialog
 * and notifies the policy listener. Kind 5 cancels the save/delete image dialog and reports its
 * image and the stored type. Callers must pair each kind with matching receiver and argument
 * types, because a mismatch only fails with a ClassCastException when the click arrives.
 */
package com.android.inputmethod.keyboard.clipboard;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.emoji2.widget.EmojiTextView;

import com.android.inputmethod.keyboard.popupKeyboard.PopupKeyCandidatesView;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.model.Clipboard;
import com.telrotro.fonts.ui.base.PolicyListener;
import com.telrotro.fonts.ui.dialog.DialogPrivacy;
import com.telrotro.fonts.ui.dialog.DialogSaveDeleteImage;

/** Shared click listener; {@code kind} selects the handler that receives the click. */
public final class ClickDispatchListener implements View.OnClickListener {
    public final int kind;
    public final Object receiver;
    public final Object argument;
    /**
     * Set only by the kind-5 constructor and stays null for the other forms; onClick reads it only
     * in case 5.
     */
    public DialogSaveDeleteImage.Type type;

    /**
     * Nothing checks that the receiver and argument suit the kind; ClipBoardAdapter, for example,
     * passes (0, adapter, clipboard).
     */
    public ClickDispatchListener(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Fixes kind 4, with the privacy dialog as receiver and the policy listener as argument; the
     * context is not stored.
     */
    public ClickDispatchListener(DialogPrivacy dialogPrivacy, Context context, PolicyListener policyListener) {
        this.kind = 4;
        this.receiver = dialogPrivacy;
        this.argument = policyListener;
    }

    /**
     * This form always uses kind 5; the type goes back to the result with the dialog's image.
     */
    public ClickDispatchListener(DialogSaveDeleteImage dialogSaveDeleteImage,
            DialogSaveDeleteImage.IResultDialogSaveDeleteImage result, DialogSaveDeleteImage.Type type) {
        this.kind = 5;
        this.receiver = dialogSaveDeleteImage;
        this.argument = result;
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object argument = this.argument;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ClipBoardAdapter.onItemClick((ClipBoardAdapter) receiver, (Clipboard) argument, view);
                return;
            case 3:
                PopupKeyCandidatesView.onCandidateClick((PopupKeyCandidatesView) receiver, (EmojiTextView) argument, view);
                return;
            case 4:
                DialogPrivacy dialogPrivacy = (DialogPrivacy) receiver;
                PolicyListener policyListener = (PolicyListener) argument;
                // The flag is written before the dismiss and the callback, so acceptance is stored
                // even if either of those throws.
                MySharePreferences.putBoolean("CHECK_SHOW_DIALOG_DATA_PRIVACY", true);
                dialogPrivacy.dismiss();
                policyListener.onPrivacyAccepted();
                return;
            case 5:
                DialogSaveDeleteImage dialogSaveDeleteImage = (DialogSaveDeleteImage) receiver;
                DialogSaveDeleteImage.IResultDialogSaveDeleteImage iResultDialogSaveDeleteImage =
                        (DialogSaveDeleteImage.IResultDialogSaveDeleteImage) argument;
                Dialog dialog = dialogSaveDeleteImage.dialog;
                // The dialog may be null. In that case cancelling is skipped, but the result still
                // gets the click.
                if (dialog != null) {
                    dialog.cancel();
                }
                iResultDialogSaveDeleteImage.onClickYesImage(dialogSaveDeleteImage.imageEdit, type);
                return;
            // Any kind without a case lands here, and the click is dropped without effect.
            default:
                return;
        }
    }
}
