/*
 * Base type for the thank-you exit dialog binding. It offers an inflate method that builds
 * dialog_thank_you_exit with the default binding component.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public abstract class DialogThankYouExitBinding extends ViewDataBinding {
    /**
     * A constant set to 0 in the static block.
     */
    public static final int initialValue;

    static {
        initialValue = 0;
    }

    public DialogThankYouExitBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If attachToRoot is true, the inflated layout is added to root. Passing a null root with
     * false returns it detached, and the default component comes from
     * DataBindingUtil.getDefaultComponent.
     */
    @NonNull
    public static DialogThankYouExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_thank_you_exit, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
