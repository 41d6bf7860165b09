package com.telrotro.fonts.ui.main.crop;

import android.graphics.Bitmap;
import android.view.View;

import com.telrotro.fonts.App;
import com.telrotro.fonts.common.models.Crop;
import com.theartofdev.edmodo.cropper.CropImageView;

/**
 * Handles both crop view callbacks: the image finished loading, and the crop finished.
 */
public final class CropImageListener implements CropImageView.OnSetImageUriCompleteListener, CropImageView.OnCropImageCompleteListener {
    public final CropFragment fragment;

    public CropImageListener(CropFragment fragment) {
        this.fragment = fragment;
    }

    // Image uri loaded into the crop view
    @Override
    public void onSetImageUriComplete(Exception e) {
        // A load failure posts an empty error message and leaves the save button untouched.
        if (e != null) {
            fragment.mainViewModel.cropError.postValue("");
            return;
        }
        // Saving is offered only after an image has actually loaded.
        fragment.binding.imgSave.setVisibility(View.VISIBLE);
    }

    // Cropping finished
    @Override
    public void onCropImageComplete(CropImageView.CropResult result) {
        Bitmap bitmapResult = result.bitmap;
        // A null bitmap counts as a failed crop.
        if (bitmapResult == null) {
            fragment.mainViewModel.cropError.postValue("");
        } else {
            // Wider results are scaled down to App.maxWidth with the aspect ratio kept. For
            // example, 2000x1000 with maxWidth 1000 gives a ratio of 2.0 and a 1000x500 bitmap.
            if (bitmapResult.getWidth() > App.maxWidth) {
                float aspectRatio = bitmapResult.getWidth() * 1f / bitmapResult.getHeight();
                bitmapResult = Bitmap.createScaledBitmap(bitmapResult, App.maxWidth, (int) (App.maxWidth / aspectRatio), false);
            }
            if (fragment.cropType == Crop.TYPE_THEME) {
                fragment.mainViewModel.themeCropped.postValue(bitmapResult);
            } else {
                fragment.mainViewModel.imageCropped.postValue(bitmapResult);
            }
        }
        // The save dialog closes on both success and failure.
        fragment.dismissSaveDialog();
    }
}
