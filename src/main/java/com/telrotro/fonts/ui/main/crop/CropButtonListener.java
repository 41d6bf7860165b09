/*
 * Handles clicks on the crop screen's two buttons, with the action chosen by type. Type 0 cancels
 * by posting null to the theme or image result, depending on the fragment's cropType. Any other
 * type starts a save.
 */
package com.telrotro.fonts.ui.main.crop;

import android.view.View;

import com.telrotro.fonts.common.models.Crop;

public final class CropButtonListener implements View.OnClickListener {

    public final int type;
    public final CropFragment fragment;

    public CropButtonListener(CropFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                if (fragment.cropType == Crop.TYPE_THEME) {
                    fragment.mainViewModel.themeCropped.postValue(null);
                } else {
                    fragment.mainViewModel.imageCropped.postValue(null);
                }
                break;

            default:
                fragment.notifyMainActivity();
                fragment.showSaveDialog();
                // The listener is attached before getCroppedImageAsync so that the finished crop
                // reaches CropImageListener, which posts the bitmap and dismisses the save dialog.
                fragment.binding.cropImageView.setOnCropImageCompleteListener(new CropImageListener(fragment));
                fragment.binding.cropImageView.getCroppedImageAsync();
                break;
        }
    }
}
