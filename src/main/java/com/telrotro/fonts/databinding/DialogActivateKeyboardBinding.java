/*
 * Wraps the views of dialog_activate_keyboard. inflate passes that layout and the default binding
 * component to inflateInternal, which returns a concrete subclass of this type. The view fields
 * are fixed once built. Only stepState changes, and only through the abstract setter, whose body
 * lives in that subclass.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.telrotro.fonts.R;

/**
 * Typed view holder for the activate-keyboard dialog: step 1 (enable) and step 2 (select) rows,
 * their labels, the step picture, the title, the handle and the ad; stepState (1 or 2) is the step
 * the user is on.
 */
public abstract class DialogActivateKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final TemplateViewMultiAds flAds;
    @NonNull
    public final ImageView imgStep;
    @NonNull
    public final LinearLayout llStep1;
    @NonNull
    public final LinearLayout llStep2;
    @NonNull
    public final TextView tvStep1;
    @NonNull
    public final TextView tvStep2;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vHandle;
    /**
     * Null until setStepState runs; it is boxed so that "unset" differs from 0.
     */
    @Nullable
    public Integer stepState;

    public DialogActivateKeyboardBinding(DataBindingComponent component, View root, TemplateViewMultiAds flAds,
            ImageView imgStep, LinearLayout llStep1, LinearLayout llStep2, TextView tvStep1, TextView tvStep2,
            TextView tvTitle, View vHandle) {
        // The 0 is the number of observable local fields. The cast to Object selects the
        // ViewDataBinding constructor that takes the component as Object.
        super((Object) component, root, 0);
        this.flAds = flAds;
        this.imgStep = imgStep;
        this.llStep1 = llStep1;
        this.llStep2 = llStep2;
        this.tvStep1 = tvStep1;
        this.tvStep2 = tvStep2;
        this.tvTitle = tvTitle;
        this.vHandle = vHandle;
    }

    public abstract void setStepState(@Nullable Integer stepState);

    @NonNull
    public static DialogActivateKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the new view is not added
        // to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_activate_keyboard, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
