/*
 * Base binding that keeps two TextViews, btn1 and btn2, and registers zero observed local fields.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class WelcomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView btn2;

    public WelcomeActivityBinding(DataBindingComponent _bindingComponent, View _root
        , TextView btn1
        , TextView btn2
    ) {
        // The 0 means no local field observers are created before the two views are stored.
        super((Object) _bindingComponent, _root, 0);
        this.btn1 = btn1;
        this.btn2 = btn2;
    }
}
