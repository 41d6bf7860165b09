/*
 * Declares the typed view fields for the splash screen's binding: a Lottie animation view and a
 * ConstraintLayout used as the ad-loading background. The constructor takes the layout before the
 * animation, the reverse of the field order, and registers no observable fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ActivitySplashBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lottieSplash;
    @NonNull
    public final ConstraintLayout bgLoadingAds;

    public ActivitySplashBinding(DataBindingComponent component, View view, ConstraintLayout constraintLayout, LottieAnimationView lottieAnimationView) {
        super((Object) component, view, 0);
        this.bgLoadingAds = constraintLayout;
        this.lottieSplash = lottieAnimationView;
    }
}
