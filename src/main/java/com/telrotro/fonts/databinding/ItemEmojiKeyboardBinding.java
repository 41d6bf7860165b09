/*
 * Holds the emoji keyboard cell views, an ImageView and an EmojiTextView, as final fields set by
 * the constructor. The static inflate builds R.layout.item_emoji_keyboard with the default
 * component and returns its binding.
 */
package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.emoji2.widget.EmojiTextView;

import com.telrotro.fonts.R;

public abstract class ItemEmojiKeyboardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgMoreEmoji;
    @NonNull
    public final EmojiTextView txtEmojiKeyBoard;
    /**
     * Observed local field count for ViewDataBinding; 0 watches nothing.
     */
    public static final int defaultState = 0;

    public ItemEmojiKeyboardBinding(DataBindingComponent bindingComponent, View root, ImageView imgMoreEmoji, EmojiTextView txtEmojiKeyBoard) {
        super((Object) bindingComponent, root, defaultState);
        this.imgMoreEmoji = imgMoreEmoji;
        this.txtEmojiKeyBoard = txtEmojiKeyBoard;
    }

    @NonNull
    public static ItemEmojiKeyboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The new view is attached to root only when root is non-null and attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_emoji_keyboard, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
