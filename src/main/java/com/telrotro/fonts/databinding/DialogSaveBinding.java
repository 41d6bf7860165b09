/*
 * Base type for the save dialog binding. Its inflate method builds the dialog_save layout through
 * DataBindingUtil and returns it as this type.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telrotro.fonts.R;

public abstract class DialogSaveBinding extends ViewDataBinding {
    /**
     * A constant fixed at 0 in the static block.
     */
    public static final int initialValue;

    static {
        initialValue = 0;
    }

    public DialogSaveBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Passes a null parent and attachToRoot false, so the view comes back detached. As usual with
     * LayoutInflater, the root's layout_* attributes are not applied without a parent.
     */
    @NonNull
    public static DialogSaveBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_save, null, false);
    }
}
