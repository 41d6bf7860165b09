/*
 * Handles the edit screen's button taps. The action code given at construction picks the
 * behaviour: 0 closes text entry, 1 commits the typed text to a text sticker, 2 posts an event to
 * the activity, 3 starts a deferred save through EditImageRunnable, and any other code saves the
 * edit view through the main view model. The state it reads and changes, such as sticker,
 * infoFont, fontColor, canSave and lastEditTime, lives on the fragment.
 */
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

public final class EditImageClickListener implements View.OnClickListener {
    public final EditImageFragment fragment;
    public final int action;

    public EditImageClickListener(EditImageFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0 -> {
                if (fragment.getActivity() != null) Utils.hideKeyboardForActivity(fragment.getActivity());
                fragment.refreshTabs();
            }
            case 1 -> {
                // Text made only of whitespace adds or changes nothing, but the keyboard is still
                // hidden and the tabs are still refreshed below.
                if (fragment.binding.edtInput.getText().toString().trim().length() != 0) {
                    // The multiline regex drops blank lines, including lines holding only spaces
                    // or tabs; for example "a\n  \nb" becomes "a\nb".
                    String txtDisplay = fragment.binding.edtInput.getText().toString().replaceAll("(?m)^[ \t]*\r?\n", "");
                    Timber.d("DEV editContentTextDone ++++ " + txtDisplay);
                    // With no selected sticker, a new one is built from the current font and
                    // colour; otherwise the selected sticker's text is replaced in place.
                    if (fragment.sticker == null) {
                        InfoFont infoFont = fragment.infoFont;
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
                        // Measured again because the typeface changes the size of the text.
                        drawable.measure();
                        int fontColor = fragment.fontColor;
                        drawable.textPaint.setColor(fontColor);
                        drawable.highlightPaint.setColor(fontColor);
                        fragment.binding.sticker.addSticker(drawable);
                        fragment.sticker = new DrawableSticker(drawable);
                    } else if (((DrawableSticker) fragment.sticker).drawable != null) {
                        DialogDrawable drawable = (DialogDrawable) ((DrawableSticker) fragment.sticker).drawable;
                        drawable.text = txtDisplay;
                        drawable.measure();
                        // The sticker view is redrawn by hand because only its drawable changed.
                        fragment.binding.sticker.invalidate();
                    }
                }
                if (fragment.getActivity() != null) Utils.hideKeyboardForActivity(fragment.getActivity());
                fragment.refreshTabs();
            }
            case 2 -> fragment.mainViewModel.actionFragmentToAct.postValue(new ActionFragmentToAct(true));
            case 3 -> {
                // canSave blocks repeated taps until something sets it true again, as choosing a
                // stylish does.
                if (fragment.canSave) {
                    fragment.canSave = false;
                    fragment.binding.sticker.releaseHandlingSticker();
                    fragment.lastEditTime = System.currentTimeMillis();
                    fragment.showSaveDialog();
                    // The bitmap is captured one second later by EditImageRunnable action 4; the
                    // lastEditTime set above also makes save results that arrive within 500 ms
                    // wait.
                    fragment.binding.getRoot().postDelayed(new EditImageRunnable(fragment, 4), 1000L);
                }
            }
            default -> {
                fragment.binding.sticker.releaseHandlingSticker();
                fragment.lastEditTime = System.currentTimeMillis();
                fragment.showSaveDialog();
                fragment.mainViewModel.saveViewToStorage(fragment.binding.vEdit, (ViewComponentManager.FragmentContextWrapper) fragment.getContext());
            }
        }
    }
}
