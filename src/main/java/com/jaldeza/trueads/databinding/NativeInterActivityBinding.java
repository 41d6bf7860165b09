/*
 * ViewBinding for the native inter activity; getRoot here returns null, not a view.
 */
package com.jaldeza.trueads.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class NativeInterActivityBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
