package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

/**
 * Holds the font-detail dialog's views, including two ad views: a TemplateViewMultiAds and a
 * FrameLayout container.
 */
public abstract class DialogDetailFontBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TemplateViewMultiAds adsView;

    @NonNull
    public final FrameLayout adsContainer;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView actionText;

    /**
     * The title comes before rootLayout here, so callers must keep this order and not the field
     * order.
     */
    public DialogDetailFontBinding(DataBindingComponent component, View view, TextView tvTitle,
        ConstraintLayout rootLayout, TemplateViewMultiAds frameLayoutAds,
        FrameLayout frameLayoutAds2, Group groundBg, ImageView image, View lineView,
        TextView tvDes, TextView tvInstall) {
        // The 0 is the local field count, so this binding observes no fields.
        super((Object) component, view, 0);
        this.titleText = tvTitle;
        this.rootLayout = rootLayout;
        this.adsView = frameLayoutAds;
        this.adsContainer = frameLayoutAds2;
        this.contentGroup = groundBg;
        this.imageView = image;
        this.dividerView = lineView;
        this.descText = tvDes;
        this.actionText = tvInstall;
    }
}
