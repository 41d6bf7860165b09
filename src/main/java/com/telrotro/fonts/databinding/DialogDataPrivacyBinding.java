/*
 * Declares the typed view fields of a data-privacy dialog, a blur view and three text views, and
 * the inflate method that builds the binding from the dialog_data_privacy layout.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;
import com.telrotro.fonts.views.blurBg.RealtimeBlurViewCustom;

public abstract class DialogDataPrivacyBinding extends ViewDataBinding {
    public static final int INITIAL_VALUE = 0;

    @NonNull
    public final RealtimeBlurViewCustom blurBackground;

    @NonNull
    public final TextView descText;

    @NonNull
    public final TextView linkText;

    @NonNull
    public final TextView okayText;

    public DialogDataPrivacyBinding(DataBindingComponent component, View view, RealtimeBlurViewCustom blur,
        TextView tvDes, TextView tvLink, TextView tvOkay) {
        // Zero observable local fields, so this binding gets no field-change callbacks.
        super((Object) component, view, 0);
        this.blurBackground = blur;
        this.descText = tvDes;
        this.linkText = tvLink;
        this.okayText = tvOkay;
    }

    @NonNull
    public static DialogDataPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        // Always inflates with a null parent and without attaching, so the root gets no
        // parent-generated layout params and the caller must add it somewhere.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_data_privacy, null, false,
                DataBindingUtil.getDefaultComponent());
    }
}
