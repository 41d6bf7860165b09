/*
 * Declares the typed view fields for the onboarding screen's binding: a non-swiping ViewPager,
 * title and content texts, a start button, an indicator image, a background view, a loading frame
 * and two ad template views. The constructor stores the views by position and registers no
 * observable fields, so nothing here updates them.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.views.NoSwipeViewPager;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;

public abstract class ActivityOnboardBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final AppCompatImageView circleIndicator;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    public final View searchViewBackground;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TemplateViewMultiAds viewAds;
    @NonNull
    public final TemplateViewMultiAds viewAdsFull;
    @NonNull
    public final NoSwipeViewPager viewPager;

    /**
     * Three TextViews and two ad views are told apart only by position: textView is btnStart,
     * textView2 tvContent, textView3 tvTitle, and viewAds comes before viewAdsFull.
     */
    public ActivityOnboardBinding(DataBindingComponent component, View view, TextView textView, AppCompatImageView appCompatImageView, FrameLayout frameLayout, View view2, TextView textView2, TextView textView3, TemplateViewMultiAds templateViewMultiAds, TemplateViewMultiAds templateViewMultiAds2, NoSwipeViewPager noSwipeViewPager) {
        super((Object) component, view, 0);
        this.btnStart = textView;
        this.circleIndicator = appCompatImageView;
        this.flLoading = frameLayout;
        this.searchViewBackground = view2;
        this.tvContent = textView2;
        this.tvTitle = textView3;
        this.viewAds = templateViewMultiAds;
        this.viewAdsFull = templateViewMultiAds2;
        this.viewPager = noSwipeViewPager;
    }
}
