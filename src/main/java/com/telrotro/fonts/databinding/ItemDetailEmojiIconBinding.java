package com.telrotro.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.telrotro.fonts.R;

public abstract class ItemDetailEmojiIconBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvOrder;
    @NonNull
    public final TextView tvState;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View vLineBottom;

    public ItemDetailEmojiIconBinding(DataBindingComponent component, View root, TextView tvContent, TextView tvOrder, TextView tvState, TextView tvTitle, View vLineBottom) {
        super((Object) component, root, 0);
        this.tvContent = tvContent;
        this.tvOrder = tvOrder;
        this.tvState = tvState;
        this.tvTitle = tvTitle;
        this.vLineBottom = vLineBottom;
    }

    @NonNull
    public static ItemDetailEmojiIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_detail_emoji_icon, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
