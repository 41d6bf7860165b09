/*
 * Declares three view fields for the popular group item: an indicator RecyclerView, a
 * CustomRecycleView and a plain view. The fields are declared after the constructor but, being
 * final, must be assigned there, once.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGroupPopularBinding extends ViewDataBinding {
    public ItemGroupPopularBinding(DataBindingComponent _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView rvIndicator
        , com.telrotro.fonts.views.CustomRecycleView rvPopular
        , android.view.View view
        ) {
        // Passes 0 observed local fields to ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.rvIndicator = rvIndicator;
        this.rvPopular = rvPopular;
        this.view = view;
    }
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvIndicator;
    @NonNull
    public final com.telrotro.fonts.views.CustomRecycleView rvPopular;
    @NonNull
    public final android.view.View view;

    public static final int includedLayoutIndex = 0;
}
