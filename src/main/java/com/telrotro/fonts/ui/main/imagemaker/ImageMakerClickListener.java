/*
 * Handles two click types on the image maker screen, chosen at construction: TYPE_SAVE empties the
 * search field, and any other type hides the keyboard, drops field focus and posts
 * keyboardDismissed to the shared main view model.
 */
package com.telrotro.fonts.ui.main.imagemaker;

import android.view.View;

import com.telrotro.fonts.util.Utils;

public final class ImageMakerClickListener implements View.OnClickListener {
    final static int TYPE_SAVE = 0, TYPE_CLICK = 1;
    private final ImageMakerFragment fragment;
    private final int type;

    public ImageMakerClickListener(ImageMakerFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case TYPE_SAVE:
                fragment.binding.edtSearch.setText("");
                break;

            default:
                // The activity check guards only the keyboard steps; the dismissal is posted even
                // when no activity is attached.
                if (fragment.getActivity() != null) {
                    fragment.scheduleMainActivityTask();
                    Utils.hideKeyboard(fragment.getActivity(), fragment.binding.edtSearch);
                    fragment.binding.edtSearch.clearFocus();
                }
                fragment.mainViewModel.keyboardDismissed.postValue(Boolean.TRUE);
                break;
        }

    }
}
