/*
 * Wraps a plain AlertDialog around a bound layout that asks the user to confirm saving or deleting
 * an image. The Type given to the constructor picks the title and description; SAVE_IN_EDIT shares
 * the save title but has its own description. Yes and No both close the dialog first and then
 * report to the callback with the same Type. Tapping the outer container, or cancelling, closes it
 * without any callback. showDialog(ImageEdit) records the item that a later Yes reports, while
 * showDialog(Bitmap) only previews and leaves the recorded item as it was.
 */
package com.telrotro.fonts.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.databinding.DialogSaveDeleteImageBinding;

public class DialogSaveDeleteImage {
    public final AlertDialog dialog;
    private final DialogSaveDeleteImageBinding binding;
    /**
     * Reported by the Yes callback; after a Bitmap preview this is still the item from the last
     * showDialog(ImageEdit) call, or the empty default if there was none.
     */
    public ImageEdit imageEdit = new ImageEdit();

    public DialogSaveDeleteImage(Context context, IResultDialogSaveDeleteImage iResultDialogSaveDeleteImage, Type type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        binding = DialogSaveDeleteImageBinding.inflate(LayoutInflater.from(context));
        builder.setView(binding.getRoot());
        dialog = builder.create();
        // A transparent window background lets the inflated layout's own shape and margins show
        // instead of the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(true);

        if (type == Type.DELETE) {
            binding.tvTitle.setText(R.string.delete_image);
            binding.tvDes.setText(R.string.delete_image_des);
        } else if (type == Type.SAVE) {
            binding.tvTitle.setText(R.string.save_image);
            binding.tvDes.setText(R.string.des_image_saved);
        } else {
            binding.tvTitle.setText(R.string.save_image);
            binding.tvDes.setText(R.string.des_image_saved_edit);
        }

        binding.tvNo.setOnClickListener(v -> {
            cancelDialog();
            iResultDialogSaveDeleteImage.onClickNoImage(type);
        });
        binding.tvYes.setOnClickListener(v -> {
            cancelDialog();
            iResultDialogSaveDeleteImage.onClickYesImage(imageEdit, type);
        });

        // The container wraps the content, so a tap on it dismisses without calling either
        // callback method.
        binding.layoutRoot.setOnClickListener(this::onContainerClicked);
    }

    private void onContainerClicked(View view) {
        cancelDialog();
    }

    public void cancelDialog() {
        if (dialog != null) {
            dialog.cancel();
        }
    }

    /**
     * For the owner to call when its view is destroyed, so a dialog still showing does not outlive
     * that view.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            cancelDialog();
        }
    }

    public void showDialog(ImageEdit item, Activity activity) {
        if (dialog != null) {
            imageEdit = item;
            // Loading into a 300 by 300 target caps the decoded size of the preview no matter how
            // large the source image is.
            Glide.with(binding.img)
                    .load(item.getLink())
                    .override(300, 300)
                    .into(binding.img);
            dialog.show();
        }
    }

    public void showDialog(Bitmap bitmap, Activity activity) {
        if (dialog != null) {
            Glide.with(binding.img)
                    .load(bitmap)
                    .override(300, 300)
                    .into(binding.img);
            dialog.show();
        }
    }

    public interface IResultDialogSaveDeleteImage {
        void onClickYesImage(ImageEdit item, Type type);

        void onClickNoImage(Type type);
    }

    public enum Type {
        DELETE, SAVE, SAVE_IN_EDIT
    }

}
