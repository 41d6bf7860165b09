/*
 * Declares the typed view fields of an exit-confirmation dialog, plus the static inflate entry
 * points that build a concrete binding from the dialog_confirm_exit layout. A subclass supplies
 * the views through the constructor, which stores each one in a final field. Fields take their own
 * names rather than the parameter names, so tvNo becomes btnNo and icClose becomes closeIcon.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.telrotro.fonts.R;

public abstract class DialogConfirmExitBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE = 0;

    @NonNull
    public final AppCompatTextView btnNo;

    @NonNull
    public final AppCompatTextView btnYes;

    @NonNull
    public final TemplateViewMultiAds frameLayoutAds;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final ConstraintLayout rootLayout;

    public DialogConfirmExitBinding(DataBindingComponent component, View view,
        AppCompatTextView tvNo, AppCompatTextView tvYes, TemplateViewMultiAds frameLayoutAds,
        AppCompatImageView icClose, ConstraintLayout rootLayout) {
        // The 0 means no observable local fields, so this binding keeps no slots for field-change
        // listeners.
        super((Object) component, view, 0);
        this.btnNo = tvNo;
        this.btnYes = tvYes;
        this.frameLayoutAds = frameLayoutAds;
        this.closeIcon = icClose;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving the caller to place the
        // returned root view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates dialog_confirm_exit and returns the binding created for that
        // layout, typed to this class by the call site; the default component is used because none
        // is passed in.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_exit, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
