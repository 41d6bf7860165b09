/*
 * Abstract binding for the second subscription screen with the same four fields as the first
 * screen's binding: layoutSub plus viewBgMonth, viewBgWeek and viewBgYear. They are assigned once
 * at construction, and a local field count of 0 is passed to ViewDataBinding.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSubscriptionOption2Binding extends ViewDataBinding {
    @NonNull public final ConstraintLayout layoutSub;
    @NonNull public final View viewBgMonth;
    @NonNull public final View viewBgWeek;
    @NonNull public final View viewBgYear;
    public FragmentSubscriptionOption2Binding(DataBindingComponent _bindingComponent, View _root
        , ConstraintLayout layoutSub, View viewBgMonth, View viewBgWeek, View viewBgYear
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.layoutSub = layoutSub;
        this.viewBgMonth = viewBgMonth;
        this.viewBgWeek = viewBgWeek;
        this.viewBgYear = viewBgYear;
    }

}
