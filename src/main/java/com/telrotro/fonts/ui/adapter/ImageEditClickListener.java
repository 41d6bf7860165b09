/*
 * Handles taps on a saved image row in the image list. Both branches act only when
 * ViewUtils.isClickAllowed returns true; each calls onItemClick and stores the image as the
 * fragment's currentImage. Type 0 opens the image detail, directly for premium users and otherwise
 * through runDelayed with a string resource tag. Any other type shows a DialogDetailImage that
 * carries the image in its arguments.
 */
package com.telrotro.fonts.ui.adapter;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.ui.dialog.DialogDetailImage;
import com.telrotro.fonts.ui.main.listimage.ListImageFragment;
import com.telrotro.fonts.util.ViewUtils;

public final class ImageEditClickListener implements View.OnClickListener {
    public final int type;
    public final ImageEditAdapter.Holder holder;
    public final ImageEdit imageEdit;

    public ImageEditClickListener(ImageEditAdapter.Holder itemView, ImageEdit imageEdit, int position, int type) {
        this.type = type;
        this.holder = itemView;
        this.imageEdit = imageEdit;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                if (ViewUtils.isClickAllowed()) {
                    ListImageFragment fragment = holder.adapter.fragment;
                    fragment.onItemClick();
                    fragment.currentImage = imageEdit;

                    if (fragment.isPremium) {
                        fragment.openDetailImage();
                    } else {
                        fragment.runDelayed(R.string.tag_inter_save_theme);
                    }
                }
                break;
            }
            default: {
                if (ViewUtils.isClickAllowed()) {
                    ListImageFragment fragment = holder.adapter.fragment;
                    fragment.onItemClick();

                    fragment.currentImage = imageEdit;
                    if (fragment.detailDialog == null) {
                        // A dialog already held by the parent fragment manager under this tag,
                        // such as one restored after the screen is recreated, is reused so a
                        // second copy is not made.
                        Fragment fr = fragment.getParentFragmentManager().findFragmentByTag("com.telrotro.fonts.ui.dialog.DialogDetailImage");
                        if (fr instanceof DialogDetailImage)
                            fragment.detailDialog = (DialogDetailImage) fr;
                        else
                            fragment.detailDialog = new DialogDetailImage();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_image_edit", imageEdit);
                    bundle.putBoolean("KEY_SHOW_ITEM_PREVIEW", true);
                    // The arguments are replaced on every tap, so a reused dialog is given the
                    // latest image with the preview flag on.
                    fragment.detailDialog.setArguments(bundle);

                    // Calling show on a dialog that is already added throws IllegalStateException,
                    // so when the dialog is open only its arguments change.
                    if (!fragment.detailDialog.isAdded())
                        fragment.detailDialog.show(fragment.getParentFragmentManager(), "com.telrotro.fonts.ui.dialog.DialogDetailImage");
                }
            }
        }
    }
}
