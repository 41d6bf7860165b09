package com.telrotro.fonts.ui.main.editimage;

import android.graphics.Color;

import com.telrotro.fonts.common.models.InfoFont;
import com.google.android.ads.nativetemplates.OnDecorationAds;
import com.xiaopo.flying.sticker.DialogDrawable;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Routes sticker view and native ad callbacks back to the edit fragment.
 */
public final class StickerListener implements StickerView.ClickEdit, StickerView.ClickOutSite, OnDecorationAds,
        StickerView.OnStickerClickListener {
    public final EditImageFragment f;

    public StickerListener(EditImageFragment f) {
        this.f = f;
    }

    @Override
    public void onClickOutSite() {
        f.sticker = null;
        f.binding.sticker.releaseHandlingSticker();
    }

    @Override
    public void edit() {
        // This assumes the current sticker is a DrawableSticker holding a DialogDrawable.
        f.setPreviewText(((DialogDrawable) ((DrawableSticker) f.sticker).drawable).displayText);
    }

    @Override
    public void onDecoration(String nativeKey) {
        // Clears the native ad view's background so the layout behind it shows through.
        f.binding.frAdsEditImage.getNativeAdView(nativeKey).setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * When a text sticker is selected, its font and color are copied into the fragment and posted
     * to mainViewModel. This keeps the pickers in step with the selection.
     */
    @Override
    public void onStickerClicked(Sticker sticker) {
        f.sticker = sticker;
        if (f.hasTextSticker(false)) {
            f.infoFont = new InfoFont(((DialogDrawable) ((DrawableSticker) f.sticker).drawable).hint, ((DialogDrawable) ((DrawableSticker) f.sticker).drawable).typeface);
            f.mainViewModel.fontName.postValue(f.infoFont.getNameFont());
            f.selectedColor = ((DialogDrawable) ((DrawableSticker) f.sticker).drawable).textPaint.getColor();
            f.mainViewModel.stickerColor.postValue(f.selectedColor);
        }
    }
}
