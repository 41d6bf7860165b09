package com.android.inputmethod.latinh;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telrotro.fonts.common.models.ObjectKeyboardTheme;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.repository.ResourceRepository;
import com.telrotro.fonts.util.CommonUtil;

/** The root of the keyboard's window: the keyboard view, with the panels shown over it. */
public final class InputView extends FrameLayout {
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The font chosen on the strip: the fonts panel ticks it too. */
    public void changeItemFont(ItemFont itemFont) {
        KeyboardSwitcher.getInstance().setFontSelectedFontsView(itemFont);
    }

    /** The theme's background behind the strip and the keys: its gradient, else its colour, then a live theme's image. */
    public void setThemeBackground(ResourceRepository theme) {
        ObjectKeyboardTheme object = theme.objectKbTheme;
        if (object.getBgGradientStartColor() != null) {
            setBackground(CommonUtil.getGradientDrawableBackground(
                    new String[]{object.getBgGradientStartColor(), object.getBgGradientEndColor()}));
            return;
        }
        setBackgroundColor(CommonUtil.hex2decimal(object.getBackgroundTheme()));
        if (object.getIsLiveTheme()) {
            Glide.with(this).load(theme.getPathBackground()).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable image, @Nullable Transition<? super Drawable> transition) {
                    setBackground(image);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        }
    }
}
