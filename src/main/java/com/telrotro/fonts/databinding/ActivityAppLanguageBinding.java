/*
 * Declares the typed view fields for the app-language screen's binding, one final field per view
 * that a subclass finds in the inflated tree. The constructor only stores the views it is given
 * and registers no observable fields with ViewDataBinding, so nothing here reacts to data changes;
 * a subclass must find the views and pass them in.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public abstract class ActivityAppLanguageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bgLoadingAds;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    public final TemplateViewMultiAds frAds;
    @NonNull
    public final Group groupContent;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RecyclerView rvLanguages;
    @NonNull
    public final TextView tvDone;

    /**
     * Parameter order differs from field order: the ConstraintLayout becomes bgLoadingAds and the
     * final TextView becomes tvDone, so callers must pass views strictly by position.
     */
    public ActivityAppLanguageBinding(DataBindingComponent component, View view, ConstraintLayout constraintLayout, FrameLayout frameLayout, TemplateViewMultiAds templateViewMultiAds, Group group, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        // The 0 is the count of observable fields this binding tracks; with none, field-change
        // callbacks have nothing to report.
        super((Object) component, view, 0);
        this.bgLoadingAds = constraintLayout;
        this.flLoading = frameLayout;
        this.frAds = templateViewMultiAds;
        this.groupContent = group;
        this.imgBack = imageView;
        this.rvLanguages = recyclerView;
        this.tvDone = textView;
    }
}
