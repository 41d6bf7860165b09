/*
 * Holds the views of the favorite emoji keyboard item: two TextViews and a divider View, all final
 * and set by the constructor. The static inflate creates R.layout.item_emoji_favorite_kb with the
 * default component and returns its binding.
 */
package com.telrotro.fonts.databinding;

import com.telrotro.fonts.R;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemEmojiFavoriteKbBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContentEmoji;
    @NonNull
    public final TextView tvTitleEmoji;
    @NonNull
    public final View vLineEmoji;
    /**
     * Number of observed local fields given to ViewDataBinding; 0 means none.
     */
    public static final int defaultState = 0;

    public ItemEmojiFavoriteKbBinding(DataBindingComponent bindingComponent, View root, TextView tvContentEmoji, TextView tvTitleEmoji, View vLineEmoji) {
        super((Object) bindingComponent, root, defaultState);
        this.tvContentEmoji = tvContentEmoji;
        this.tvTitleEmoji = tvTitleEmoji;
        this.vLineEmoji = vLineEmoji;
    }

    @NonNull
    public static ItemEmojiFavoriteKbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The inflated view joins root only if root is non-null and attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_emoji_favorite_kb, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
