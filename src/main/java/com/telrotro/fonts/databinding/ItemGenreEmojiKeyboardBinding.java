/*
 * Holds the single text view field of the keyboard genre emoji item, assigned once in the
 * constructor.
 */
package com.telrotro.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGenreEmojiKeyboardBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvGenreEmoji;

    public ItemGenreEmojiKeyboardBinding(DataBindingComponent _bindingComponent, View _root,
                                    TextView tvGenreEmoji) {
        // Registers 0 observed local fields with ViewDataBinding.
        super((Object) _bindingComponent, _root, 0);
        this.tvGenreEmoji = tvGenreEmoji;
    }

    public static final int includedLayoutIndex = 0;
}
