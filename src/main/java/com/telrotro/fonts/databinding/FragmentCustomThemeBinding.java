/*
 * Holds final references to the views of one inflated layout: a custom bottom navigation bar, an
 * ad wrapper with a native ad template, three image views, a keyboard preview and a custom view
 * pager. A subclass supplies them already located, and no observable fields are tracked.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.views.CustomViewPager;
import com.telrotro.fonts.views.demokb.PreviewCustomKeyboardMyTheme;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;

public abstract class FragmentCustomThemeBinding extends ViewDataBinding {

    @NonNull
    public final SSCustomBottomNavigation bottomNavigation;
    @NonNull
    public final ConstraintLayout adsWrapLayout;
    @NonNull
    public final TemplateViewMultiAds adTemplate;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final ImageView imgSave;
    @NonNull
    public final PreviewCustomKeyboardMyTheme keyboardPreview;
    @NonNull
    public final CustomViewPager viewPager;

    public FragmentCustomThemeBinding(DataBindingComponent dataBindingComponent, View rootView,
            SSCustomBottomNavigation bottomNavigation, ConstraintLayout adsWrapLayout, TemplateViewMultiAds adTemplate,
            ImageView imgBack, ImageView imgShare, ImageView imgSave, PreviewCustomKeyboardMyTheme keyboardPreview,
            CustomViewPager viewPager) {
        // Zero local fields means no change listeners are registered.
        super((Object) dataBindingComponent, rootView, 0);
        this.bottomNavigation = bottomNavigation;
        this.adsWrapLayout = adsWrapLayout;
        this.adTemplate = adTemplate;
        this.imgBack = imgBack;
        this.imgShare = imgShare;
        this.imgSave = imgSave;
        this.keyboardPreview = keyboardPreview;
        this.viewPager = viewPager;
    }
}
