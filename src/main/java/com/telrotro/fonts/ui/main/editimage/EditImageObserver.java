/*
 * Reacts to LiveData changes for the edit screen. The action code chosen when EditImageRunnable
 * action 2 registers each observer decides which source it serves: 0 the colour-dialog request, 1
 * stylish, 2 font, 3 background choice, 4 background bitmap, 5 text colour, 6 and 7 save results,
 * 8 the saved bitmap, 9 loading state and 10 clearing text. Changes to the selected text sticker
 * edit its DialogDrawable in place and then invalidate the sticker view. Results that follow a
 * save wait until 500 ms after the fragment's lastEditTime before they touch the UI.
 */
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

public final class EditImageObserver implements Observer {
    public final EditImageFragment fragment;
    public final int action;

    public EditImageObserver(EditImageFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onChanged(Object o) {
        switch (action) {
            case 0 -> {
                if (fragment.hasTextSticker(true)) {
                    fragment.notifyMainActivity();
                    if (fragment.isAdded()) {
                        // An existing dialog found by its tag is reused, so a second open does not
                        // stack another one; either way the listener and current colour are set
                        // below.
                        Fragment fr = fragment.getChildFragmentManager().findFragmentByTag("edit_image_color_dialog");
                        if (fr instanceof ColorDialog) {
                            fragment.colorDialog = (ColorDialog) fr;
                        } else {
                            // Showing a DialogFragment after state is saved throws, so the request
                            // is dropped.
                            if (fragment.getChildFragmentManager().isStateSaved()) {
                                return;
                            }
                            fragment.colorDialog = ColorDialog.newInstance(true);
                            fragment.colorDialog.show(fragment.getChildFragmentManager(), "edit_image_color_dialog");
                        }
                        fragment.colorDialog.setListenerAndColor(new ColorDialog.DialogClick() {
                            @Override
                            public void apply(int color) {
                                // The chosen colour is applied to the sticker and also posted to
                                // stickerColor on the main view model.
                                fragment.selectedColor = color;
                                fragment.setColorSticker(fragment.selectedColor);
                                fragment.mainViewModel.stickerColor.postValue(fragment.selectedColor);
                            }

                            @Override
                            public void onDismissed() {

                            }
                        }, fragment.selectedColor);
                    }
                }
            }
            case 1 -> {
                InfoStylish infoStylish = (InfoStylish) o;
                // Choosing a stylish resets the colour selection, re-enables saving and turns edit
                // mode off after the stylish is applied.
                fragment.selectedColor = -1;
                fragment.canSave = true;
                fragment.isStylishChosen = true;
                fragment.stylish = infoStylish;
                fragment.applyStylish(infoStylish);
                fragment.mainViewModel.stylishApplied.postValue(true);
                fragment.onEditToggled(false);
            }
            case 2 -> {
                if (o instanceof InfoFont) {
                    // The font is kept even when no sticker is selected, so the next sticker
                    // created by EditImageClickListener action 1 uses it.
                    fragment.infoFont = (InfoFont) o;
                    if (fragment.hasTextSticker(true)) {
                        DialogDrawable drawable = (DialogDrawable) ((DrawableSticker) fragment.sticker).drawable;
                        Typeface typeface = fragment.infoFont.getTypeface();
                        String nameFont = fragment.infoFont.getNameFont();
                        drawable.typeface = typeface;
                        drawable.hint = nameFont;
                        drawable.textPaint.setTypeface(typeface);
                        drawable.highlightPaint.setTypeface(typeface);
                        drawable.outlinePaint.setTypeface(typeface);
                        drawable.measure();
                        fragment.binding.sticker.invalidate();
                    }
                }
            }
            case 3 -> {
                if (o instanceof ImageBackground && fragment.getContext() != null) {
                    ImageBackground backgroundChoose = (ImageBackground) o;
                    if (backgroundChoose.getType() == ImageBackground.Type.COLOR) {
                        fragment.binding.imgBackGround.setImageDrawable(new ColorDrawable(backgroundChoose.getColor()));
                    } else if (!backgroundChoose.getLink().equals("")) {
                        fragment.loadBackground(backgroundChoose.getLink());
                    }
                }
            }
            case 4 -> {
                if (o == null || fragment.getContext() == null || !fragment.isFragmentActive())
                    return;
                // The bitmap object is passed directly, so Glide caching is turned off on disk and
                // in memory, and a cross-fade animates the swap.
                Glide.with(fragment.binding.imgBackGround).load((Bitmap) o).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).transition(DrawableTransitionOptions.withCrossFade()).into(fragment.binding.imgBackGround);
            }
            case 5 -> {
                // Stored for stickers created later; the value must be a non-null Integer for the
                // unboxing cast.
                fragment.fontColor = (int) o;
                if (fragment.hasTextSticker(true)) {
                    DialogDrawable drawable = (DialogDrawable) ((DrawableSticker) fragment.sticker).drawable;
                    drawable.textPaint.setColor((int) o);
                    drawable.highlightPaint.setColor((int) o);
                    fragment.binding.sticker.invalidate();
                }
            }
            case 6 -> {
                // Within 500 ms of lastEditTime the value is handed to EditImageStateRunnable with
                // flag 1 and posted 500 ms later; for example, a result arriving 200 ms after
                // lastEditTime fails the check (200 > 500 is false) and is deferred.
                if (System.currentTimeMillis() - fragment.lastEditTime > 500) {
                    fragment.updateUi((boolean) o, true);
                } else
                    new Handler(Looper.getMainLooper()).postDelayed(new EditImageStateRunnable(fragment, o, 1), 500);
            }
            // Same gate as action 6, but updateUi gets false as its second argument and the
            // deferred runnable gets flag 0.
            case 7 -> {
                if (System.currentTimeMillis() - fragment.lastEditTime > 500) {
                    fragment.updateUi((boolean) o, false);
                } else
                    new Handler(Looper.getMainLooper()).postDelayed(new EditImageStateRunnable(fragment, o, 0), 500);
            }
            case 8 -> {
                fragment.bitmap = (Bitmap) o;
                // The dialog is created once and then reused for later saves.
                if (fragment.saveDeleteDialog == null)
                    fragment.saveDeleteDialog = new DialogSaveDeleteImage(fragment.getContext(), fragment, DialogSaveDeleteImage.Type.SAVE_IN_EDIT);
                // The dialog is shown now only if 500 ms have passed since lastEditTime; otherwise
                // EditImageRunnable action 1 does the same dismiss-and-show after 500 ms.
                if (System.currentTimeMillis() - fragment.lastEditTime > 500) {
                    fragment.dismissSaveDialog();
                    if (fragment.isAdded())
                        fragment.saveDeleteDialog.showDialog(fragment.bitmap, fragment.getActivity());
                } else
                    new Handler(Looper.getMainLooper()).postDelayed(new EditImageRunnable(fragment, 1), 500);
            }
            case 9 -> {
                // The layout has no loading view: the save dialog shows the progress.
                if ((boolean) o) fragment.showSaveDialog(); else fragment.dismissSaveDialog();
            }
            default -> {
                // Dropping the reference means later font and colour changes reach no sticker
                // until one is clicked again.
                fragment.sticker = null;
                fragment.binding.sticker.releaseHandlingSticker();
                fragment.setPreviewText("");
            }
        }
    }
}
