/*
 * Abstract binding for the first subscription screen that keeps the layoutSub container and the
 * viewBgWeek, viewBgMonth and viewBgYear views as final references given once at construction. It
 * registers no observable fields, passing a count of 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSubscriptionOption1Binding extends ViewDataBinding {
    @NonNull public final ConstraintLayout layoutSub;
    @NonNull public final View viewBgMonth;
    @NonNull public final View viewBgWeek;
    @NonNull public final View viewBgYear;
    public FragmentSubscriptionOption1Binding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout layoutSub, View viewBgMonth, View viewBgWeek, View viewBgYear
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.layoutSub = layoutSub;
        this.viewBgMonth = viewBgMonth;
        this.viewBgWeek = viewBgWeek;
        this.viewBgYear = viewBgYear;
    }

}
