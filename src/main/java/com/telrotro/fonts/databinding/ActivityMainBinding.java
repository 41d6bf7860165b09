/*
 * Declares the typed view fields for the main screen's binding: a root ConstraintLayout, a custom
 * bottom navigation bar, a RelativeLayout, five FrameLayout containers and a ViewPager2 for the
 * main pages. The constructor stores whatever views it is given and registers no observable
 * fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.belmevan.custombottomnavigation.SSCustomBottomNavigation;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final SSCustomBottomNavigation bottomNavigation;
    @NonNull
    public final FrameLayout flCrop;
    @NonNull
    public final FrameLayout flDetailFonts;
    @NonNull
    public final FrameLayout flImage;
    @NonNull
    public final FrameLayout flMoreFont;
    @NonNull
    public final FrameLayout fragmentUpgrade;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ViewPager2 vpMain;

    /**
     * The five FrameLayouts are told apart only by position: the first becomes flMoreFont, then
     * flDetailFonts, flCrop, flImage and fragmentUpgrade, so reordering them compiles but wires
     * the wrong containers.
     */
    public ActivityMainBinding(DataBindingComponent component, View view, ConstraintLayout constraintLayout, SSCustomBottomNavigation sSCustomBottomNavigation, RelativeLayout relativeLayout2, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, FrameLayout frameLayout4, FrameLayout frameLayout5, ViewPager2 viewPager2) {
        super((Object) component, view, 0);
        this.rootLayout = constraintLayout;
        this.bottomNavigation = sSCustomBottomNavigation;
        this.relativeLayout = relativeLayout2;
        this.flMoreFont = frameLayout;
        this.flDetailFonts = frameLayout2;
        this.flCrop = frameLayout3;
        this.flImage = frameLayout4;
        this.fragmentUpgrade = frameLayout5;
        this.vpMain = viewPager2;
    }
}
