/*
 * Confirms the save-or-delete image dialog. On a tap it cancels the dialog, if one exists, and
 * then reports the dialog's imageEdit together with the stored type to resultListener.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.View;

public final class SaveDeleteImageClickListener implements View.OnClickListener {
    public final DialogSaveDeleteImage dialog;
    public final DialogSaveDeleteImage.IResultDialogSaveDeleteImage resultListener;
    public final DialogSaveDeleteImage.Type type;

    public SaveDeleteImageClickListener(DialogSaveDeleteImage dialogSaveDeleteImage, DialogSaveDeleteImage.IResultDialogSaveDeleteImage iResultDialogSaveDeleteImage, DialogSaveDeleteImage.Type type) {
        this.dialog = dialogSaveDeleteImage;
        this.resultListener = iResultDialogSaveDeleteImage;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        DialogSaveDeleteImage dialogSaveDeleteImage = this.dialog;
        if (dialogSaveDeleteImage.dialog != null) {
            dialogSaveDeleteImage.dialog.cancel();
        }
        // resultListener must be non-null, because it is called without a check; it runs after the
        // cancel.
        this.resultListener.onClickYesImage(dialogSaveDeleteImage.imageEdit, this.type);
    }
}
