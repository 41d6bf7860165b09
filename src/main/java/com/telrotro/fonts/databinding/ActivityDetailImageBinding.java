/*
 * Declares the typed view fields for the detail-image screen's binding: a back button, a more
 * button and a zoomable PhotoView. The constructor stores the views by position, the first
 * ImageView as imgBack and the second as imgMore, and registers no observable fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class ActivityDetailImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgMore;
    @NonNull
    public final PhotoView photoView;

    public ActivityDetailImageBinding(DataBindingComponent component, View view, ImageView imageView, ImageView imageView2, PhotoView photoView2) {
        super((Object) component, view, 0);
        this.imgBack = imageView;
        this.imgMore = imageView2;
        this.photoView = photoView2;
    }
}
