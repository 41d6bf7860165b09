package com.telrotro.fonts.ui.main.editimage;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrotro.fonts.common.models.ImageBackground;
import com.telrotro.fonts.common.models.InfoFont;
import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.ui.dialog.ColorDialog;
import com.telrotro.fonts.ui.dialog.DialogSaveDeleteImage;
import com.xiaopo.flying.sticker.DialogDrawable;
import com.xiaopo.flying.sticker.DrawableSticker;

/**
 * LiveData observer for the edit fragment, selected by the code given at registration in
 * EditImageRunnable.
 */
public final class EditImageObserver implements Observer {
    public final EditImageFragment f;
    public final int action;

    public EditImageObserver(EditImageFragment f, int action) {
        this.f = f;
        this.action = action;
    }

    @Override
    public void onChanged(Object o) {
        switch (action) {
            case 0 -> {
                if (f.hasTextSticker(true)) {
                    f.notifyMainActivity();
                    if (f.isAdded()) {
                        // A color dialog left under the tag from earlier is reused, which avoids
                        // showing a second copy.
                        Fragment fr = f.getChildFragmentManager().findFragmentByTag("edit_image_color_dialog");
                        if (fr instanceof ColorDialog) {
                            f.colorDialog = (ColorDialog) fr;
                        } else {
                            // Showing a dialog after the state is saved would throw, so the
                            // request is dropped.
                            if (f.getChildFragmentManager().isStateSaved()) {
                                return;
                            }
                            f.colorDialog = ColorDialog.newInstance(true);
                            f.colorDialog.show(f.getChildFragmentManager(), "edit_image_color_dialog");
                        }
                        // The listener and current color are set on both a reused dialog and a new
                        // one.
                        f.colorDialog.setListenerAndColor(new ColorDialog.DialogClick() {
                            @Override
                            public void apply(int color) {
                                f.selectedColor = color;
                                f.setColorSticker(f.selectedColor);
                                f.mainViewModel.stickerColor.postValue(f.selectedColor);
                            }

                            @Override
                            public void onDismissed() {

                            }
                        }, f.selectedColor);
                    }
                }
            }
            case 1 -> {
                InfoStylish infoStylish = (InfoStylish) o;
                // Picking a new stylish resets the sticker color, re-enables saving and leaves
                // editing mode.
                f.selectedColor = -1;
                f.canSave = true;
                f.isStylishChosen = true;
                f.stylish = infoStylish;
                f.applyStylish(infoStylish);
                f.mainViewModel.stylishApplied.postValue(true);
                f.onEditToggled(false);
            }
            case 2 -> {
                if (o instanceof InfoFont) {
                    f.infoFont = (InfoFont) o;
                    if (f.hasTextSticker(true)) {
                        DialogDrawable drawable = (DialogDrawable) ((DrawableSticker) f.sticker).drawable;
                        Typeface typeface = f.infoFont.getTypeface();
                        String nameFont = f.infoFont.getNameFont();
                        drawable.typeface = typeface;
                        drawable.hint = nameFont;
                        drawable.textPaint.setTypeface(typeface);
                        drawable.highlightPaint.setTypeface(typeface);
                        drawable.outlinePaint.setTypeface(typeface);
                        drawable.measure();
                        f.binding.sticker.invalidate();
                    }
                }
            }
            case 3 -> {
                if (o instanceof ImageBackground && f.getContext() != null) {
                    ImageBackground backgroundChoose = (ImageBackground) o;
                    if (backgroundChoose.getType() == ImageBackground.Type.COLOR) {
                        f.binding.imgBackGround.setImageDrawable(new ColorDrawable(backgroundChoose.getColor()));
                    } else if (!backgroundChoose.getLink().equals("")) {
                        f.loadBackground(backgroundChoose.getLink());
                    }
                }
            }
            case 4 -> {
                if (o == null || f.getContext() == null || !f.isFragmentActive())
                    return;
                // The bitmap is kept out of both the memory and disk caches, so each posted bitmap
                // is drawn as given.
                Glide.with(f.binding.imgBackGround).load((Bitmap) o).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade()).into(f.binding.imgBackGround);
            }
            case 5 -> {
                // fontColor is stored even when no text sticker exists, so the next new sticker
                // uses it.
                f.fontColor = (int) o;
                if (f.hasTextSticker(true)) {
                    DialogDrawable drawable = (DialogDrawable) ((DrawableSticker) f.sticker).drawable;
                    drawable.textPaint.setColor((int) o);
                    drawable.highlightPaint.setColor((int) o);
                    f.binding.sticker.invalidate();
                }
            }
            case 6 -> {
                // A result that comes within 500 ms of the last edit is delayed 500 ms. For
                // example, a result at +300 ms is applied at +800 ms. This case passes true to
                // updateUi, and case 7 passes false.
                if (System.currentTimeMillis() - f.lastEditTime > 500) {
                    f.updateUi((boolean) o, true);
                } else
                    new Handler(Looper.getMainLooper()).postDelayed(new EditImageStateRunnable(f, o, 1), 500);
            }
            case 7 -> {
                if (System.currentTimeMillis() - f.lastEditTime > 500) {
                    f.updateUi((boolean) o, false);
                } else
                    new Handler(Looper.getMainLooper()).postDelayed(new EditImageStateRunnable(f, o, 0), 500);
            }
            case 8 -> {
                f.bitmap = (Bitmap) o;
                // The dialog is created once and then reused for later saves.
                if (f.saveDeleteDialog == null)
                    f.saveDeleteDialog = new DialogSaveDeleteImage(f.getContext(), f, DialogSaveDeleteImage.Type.SAVE_IN_EDIT);
                if (System.currentTimeMillis() - f.lastEditTime > 500) {
                    f.dismissSaveDialog();
                    if (f.isAdded())
                        f.saveDeleteDialog.showDialog(f.bitmap, f.getActivity());
                } else
                    new Handler(Looper.getMainLooper()).postDelayed(new EditImageRunnable(f, 1), 500);
            }
            case 9 -> {
                // The layout has no loading view: the save dialog shows the progress.
                if ((boolean) o) f.showSaveDialog(); else f.dismissSaveDialog();
            }
            // Handles clearText: drops the sticker and empties the preview text.
            default -> {
                f.sticker = null;
                f.binding.sticker.releaseHandlingSticker();
                f.setPreviewText("");
            }
        }
    }
}
