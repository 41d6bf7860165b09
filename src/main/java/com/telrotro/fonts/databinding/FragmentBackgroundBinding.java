/*
 * Holds final references to a container layout, a progress bar, a RecyclerView and a custom seek
 * bar from one inflated layout, supplied by a subclass. There are no observable fields, so the
 * base binding tracks no changes.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.views.ViewSeekbar;

public abstract class FragmentBackgroundBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewSeekbar seekBar;

    /**
     * Stores each argument exactly as given, with no lookup or null check of its own.
     */
    public FragmentBackgroundBinding(DataBindingComponent dataBindingComponent, View rootView, ConstraintLayout layout,
            ProgressBar progressBar, RecyclerView recyclerView, ViewSeekbar seekBar) {
        super((Object) dataBindingComponent, rootView, 0);
        this.layout = layout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
    }
}
