/*
 * Holds final references to an image crop view, two image views and a plain view from one inflated
 * layout, supplied by a subclass that locates them.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.theartofdev.edmodo.cropper.CropImageView;

public abstract class FragmentCropBinding extends ViewDataBinding {

    @NonNull
    public final CropImageView cropImageView;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgSave;
    /**
     * Typed as a plain View, so only generic View calls apply without a cast.
     */
    @NonNull
    public final View pathView;

    public FragmentCropBinding(DataBindingComponent dataBindingComponent, View rootView, CropImageView cropImageView,
            ImageView imgBack, ImageView imgSave, View pathView) {
        // Zero local fields means the base binding registers no change listeners.
        super((Object) dataBindingComponent, rootView, 0);
        this.cropImageView = cropImageView;
        this.imgBack = imgBack;
        this.imgSave = imgSave;
        this.pathView = pathView;
    }
}
