package com.telrotro.fonts.ui.main.editimage;

import android.graphics.Typeface;
import android.view.View;

import com.telrotro.fonts.common.models.ActionFragmentToAct;
import com.telrotro.fonts.common.models.InfoFont;
import com.telrotro.fonts.util.Utils;
import com.xiaopo.flying.sticker.DialogDrawable;
import com.xiaopo.flying.sticker.DrawableSticker;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import timber.log.Timber;

/**
 * Click handler for the edit screen, selected by action code. Any code above 3 saves through
 * mainViewModel.saveViewToStorage.
 */
public final class EditImageClickListener implements View.OnClickListener {
    public final EditImageFragment f;
    public final int action;

    public EditImageClickListener(EditImageFragment f, int action) {
        this.f = f;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                if (f.getActivity() != null) Utils.hideKeyboardForActivity(f.getActivity());
                f.refreshTabs();
            }
            case 1 -> {
                // Text that is blank after trimming changes no sticker. The keyboard is still
                // hidden and the tabs are still refreshed.
                if (f.binding.edtInput.getText().toString().trim().length() != 0) {
                    // Removes lines made only of spaces or tabs. For example, "a\n  \nb" becomes
                    // "a\nb".
                    String txtDisplay = f.binding.edtInput.getText().toString().replaceAll("(?m)^[ \t]*\r?\n", "");
                    Timber.d("DEV editContentTextDone ++++ " + txtDisplay);
                    // With no sticker yet, a new one is built from infoFont and fontColor, so
                    // infoFont must be non-null here.
                    if (f.sticker == null) {
                        InfoFont infoFont = f.infoFont;
                        DialogDrawable drawable = new DialogDrawable();
                        drawable.text = txtDisplay;
                        drawable.measure();
                        Typeface typeface = infoFont.getTypeface();
                        String nameFont = infoFont.getNameFont();
                        drawable.typeface = typeface;
                        drawable.hint = nameFont;
                        drawable.textPaint.setTypeface(typeface);
                        drawable.highlightPaint.setTypeface(typeface);
                        drawable.outlinePaint.setTypeface(typeface);
                        // a() is run again after the typeface change, as in the other paths that
                        // change text or typeface.
                        drawable.measure();
                        int fontColor = f.fontColor;
                        drawable.textPaint.setColor(fontColor);
                        drawable.highlightPaint.setColor(fontColor);
                        f.binding.sticker.addSticker(drawable);
                        f.sticker = new DrawableSticker(drawable);
                    } else if (((DrawableSticker) f.sticker).drawable != null) {
                        DialogDrawable drawable = (DialogDrawable) ((DrawableSticker) f.sticker).drawable;
                        drawable.text = txtDisplay;
                        drawable.measure();
                        f.binding.sticker.invalidate();
                    }
                }
                if (f.getActivity() != null) Utils.hideKeyboardForActivity(f.getActivity());
                f.refreshTabs();
            }
            case 2 -> f.mainViewModel.actionFragmentToAct.postValue(new ActionFragmentToAct(true));
            case 3 -> {
                // canSave blocks repeated saves until a new stylish is applied. In these files,
                // only EditImageObserver case 1 sets it back to true.
                if (f.canSave) {
                    f.canSave = false;
                    f.binding.sticker.releaseHandlingSticker();
                    // lastEditTime lets the result observers hold back results that arrive within
                    // 500 ms of this click.
                    f.lastEditTime = System.currentTimeMillis();
                    f.showSaveDialog();
                    // The view is captured one second after the save dialog is shown.
                    f.binding.getRoot().postDelayed(new EditImageRunnable(f, 4), 1000L);
                }
            }
            // Unlike case 3, this save is not guarded by canSave.
            default -> {
                f.binding.sticker.releaseHandlingSticker();
                f.lastEditTime = System.currentTimeMillis();
                f.showSaveDialog();
                f.mainViewModel.saveViewToStorage(f.binding.vEdit, (ViewComponentManager.FragmentContextWrapper) f.getContext());
            }
        }
    }
}
