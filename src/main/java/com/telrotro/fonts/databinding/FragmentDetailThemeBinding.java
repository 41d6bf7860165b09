/*
 * Holds final references to the views of a theme detail layout: an apply button, a download
 * container with its Group, a native ad template, screenshot, share and preview images, a close
 * view, a progress bar and three plain views. A subclass supplies them already located, and the
 * base binding tracks no observable fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public abstract class FragmentDetailThemeBinding extends ViewDataBinding {

    @NonNull
    public final TextView applyThemeButton;
    @NonNull
    public final ConstraintLayout downloadLayout;
    @NonNull
    public final TemplateViewMultiAds adTemplate;
    /**
     * A ConstraintLayout Group, so a visibility change on it applies to every view it references.
     */
    @NonNull
    public final Group downloadGroup;
    @NonNull
    public final ImageView screenShotImage;
    @NonNull
    public final ImageView shareAppImage;
    /**
     * Typed as a plain View, like the three views declared later, so view-specific calls need a
     * cast.
     */
    @NonNull
    public final View closeView;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final View backgroundColorView;
    @NonNull
    public final View leftLineView;
    @NonNull
    public final View rightLineView;

    /**
     * Arguments map one-to-one onto the fields of the same name, in declaration order.
     */
    public FragmentDetailThemeBinding(DataBindingComponent dataBindingComponent, View rootView,
            TextView applyThemeButton, ConstraintLayout downloadLayout, TemplateViewMultiAds adTemplate,
            Group downloadGroup, ImageView screenShotImage, ImageView shareAppImage, View closeView,
            ImageView previewImage, ProgressBar progressBar, View backgroundColorView, View leftLineView,
            View rightLineView) {
        super((Object) dataBindingComponent, rootView, 0);
        this.applyThemeButton = applyThemeButton;
        this.downloadLayout = downloadLayout;
        this.adTemplate = adTemplate;
        this.downloadGroup = downloadGroup;
        this.screenShotImage = screenShotImage;
        this.shareAppImage = shareAppImage;
        this.closeView = closeView;
        this.previewImage = previewImage;
        this.progressBar = progressBar;
        this.backgroundColorView = backgroundColorView;
        this.leftLineView = leftLineView;
        this.rightLineView = rightLineView;
    }
}
