/*
 * Holds a final reference to one RecyclerView from an inflated layout, supplied by a subclass,
 * with no observable fields for the base binding to track.
 */
package com.telrotro.fonts.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentColorBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public FragmentColorBinding(DataBindingComponent dataBindingComponent, View rootView, RecyclerView recyclerView) {
        super((Object) dataBindingComponent, rootView, 0);
        this.recyclerView = recyclerView;
    }
}
