/*
 * Abstract binding for the show-more-fonts layout that keeps three final view references: a back
 * image, the font list and a toolbar title. It tells the library base it observes no local fields
 * by passing a count of 0.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentShowMoreFontsBinding extends ViewDataBinding {
    @NonNull public final ImageView imgBack;
    @NonNull public final RecyclerView rcvFonts;
    @NonNull public final TextView tvToolbar;
    public FragmentShowMoreFontsBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView imgBack, RecyclerView rcvFonts, TextView tvToolbar
        ) {
        super((Object) _bindingComponent, _root, 0);
        this.imgBack = imgBack;
        this.rcvFonts = rcvFonts;
        this.tvToolbar = tvToolbar;
    }

}
