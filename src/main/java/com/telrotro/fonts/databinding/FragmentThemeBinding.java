/*
 * Abstract binding for the theme fragment that holds nine final references: eight views plus a
 * nested ViewActivateKeyboardBinding. It registers one local field slot with ViewDataBinding
 * instead of the zero used by the other bindings here.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentThemeBinding extends ViewDataBinding {
    @NonNull public final ImageView imgBack;
    @NonNull public final ProgressBar progressLoading;
    @NonNull public final RecyclerView rcvFontsPreview;
    @NonNull public final RecyclerView rcvSuggest;
    @NonNull public final RecyclerView rcvThemes;
    @NonNull public final TextView tvNoData;
    @NonNull public final TextView tvToolbar;
    @NonNull public final View viewGone;
    @NonNull public final ViewActivateKeyboardBinding viewActivateKeyboard;
    /**
     * Views are taken in a different order from the field list: tvToolbar, imgBack, the nested
     * binding, the progress bar, then rcvThemes, rcvFontsPreview and rcvSuggest. The three
     * RecyclerView arguments share a type, so a reordering would compile but put the wrong list
     * into each field.
     */
    public FragmentThemeBinding(DataBindingComponent _bindingComponent, View _root
        , TextView tvToolbar, ImageView imgBack, ViewActivateKeyboardBinding viewActivateKeyboard
        , ProgressBar progressLoading, RecyclerView rcvThemes, RecyclerView rcvFontsPreview
        , RecyclerView rcvSuggest, TextView tvNoData, View viewGone
        ) {
        super((Object) _bindingComponent, _root, 1);
        this.imgBack = imgBack;
        this.progressLoading = progressLoading;
        this.rcvFontsPreview = rcvFontsPreview;
        this.rcvSuggest = rcvSuggest;
        this.rcvThemes = rcvThemes;
        this.tvNoData = tvNoData;
        this.tvToolbar = tvToolbar;
        this.viewGone = viewGone;
        this.viewActivateKeyboard = viewActivateKeyboard;
    }

}
