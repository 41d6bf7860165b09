/*
 * Receives the sticker view's click-outside, edit and sticker-click callbacks and the native ad
 * decoration callback, keeping the fragment's selected sticker, font and colour in line with what
 * the user touches.
 */
package com.telrotro.fonts.ui.main.editimage;

import android.graphics.Color;

import com.telrotro.fonts.common.models.InfoFont;
import com.google.android.ads.nativetemplates.OnDecorationAds;
import com.xiaopo.flying.sticker.DialogDrawable;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

public final class StickerListener implements StickerView.ClickEdit, StickerView.ClickOutSite, OnDecorationAds,
        StickerView.OnStickerClickListener {
    public final EditImageFragment fragment;

    public StickerListener(EditImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClickOutSite() {
        // Clearing the selection means later font and colour changes reach no sticker.
        fragment.sticker = null;
        fragment.binding.sticker.releaseHandlingSticker();
    }

    @Override
    public void edit() {
        fragment.setPreviewText(((DialogDrawable) ((DrawableSticker) fragment.sticker).drawable).displayText);
    }

    @Override
    public void onDecoration(String nativeKey) {
        // Makes the native ad view found by the given key transparent.
        fragment.binding.frAdsEditImage.getNativeAdView(nativeKey).setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onStickerClicked(Sticker sticker) {
        // Stored before the casts below, which read the sticker back from the fragment.
        fragment.sticker = sticker;
        if (fragment.hasTextSticker(false)) {
            // The drawable's hint holds the font name, set when the sticker was created or its
            // font changed, so the font state is rebuilt from the sticker and posted with its
            // colour to fontName and stickerColor.
            fragment.infoFont = new InfoFont(((DialogDrawable) ((DrawableSticker) fragment.sticker).drawable).hint, ((DialogDrawable) ((DrawableSticker) fragment.sticker).drawable).typeface);
            fragment.mainViewModel.fontName.postValue(fragment.infoFont.getNameFont());
            fragment.selectedColor = ((DialogDrawable) ((DrawableSticker) fragment.sticker).drawable).textPaint.getColor();
            fragment.mainViewModel.stickerColor.postValue(fragment.selectedColor);
        }
    }
}
