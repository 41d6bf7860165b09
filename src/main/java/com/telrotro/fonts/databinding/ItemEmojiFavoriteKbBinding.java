package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the content text, the title text and the vLineEmoji view of the row. defaultState zero
 * means no field is observed.
 */
public abstract class ItemEmojiFavoriteKbBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContentEmoji;
    @NonNull
    public final TextView tvTitleEmoji;
    @NonNull
    public final View vLineEmoji;
    public static final int defaultState = 0;

    public ItemEmojiFavoriteKbBinding(DataBindingComponent bindingComponent, View root, TextView tvContentEmoji, TextView tvTitleEmoji, View vLineEmoji) {
        super((Object) bindingComponent, root, defaultState);
        this.tvContentEmoji = tvContentEmoji;
        this.tvTitleEmoji = tvTitleEmoji;
        this.vLineEmoji = vLineEmoji;
    }
}
