/*
 * One click listener serves two buttons, chosen by mode. Mode 0 applies the typed input; any other
 * mode goes back and then calls the fragment's runDelayed with a string-resource tag.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import android.view.View;

import com.telrotro.fonts.R;

public final class TryKeyboardClickListener implements View.OnClickListener {
    public final int mode;
    public final TryKeyboardFragment fragment;

    public TryKeyboardClickListener(TryKeyboardFragment tryKeyboardFragment, int mode) {
        this.mode = mode;
        this.fragment = tryKeyboardFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.fragment.applyInput();
                return;
            default:
                TryKeyboardFragment tryKeyboardFragment = this.fragment;
                // getActivity is null once the fragment is detached. In that case the click does
                // nothing.
                if (tryKeyboardFragment.getActivity() != null) {
                    tryKeyboardFragment.getActivity().onBackPressed();
                    // runDelayed is called after onBackPressed, and receives the
                    // back-from-try-keyboard tag resource.
                    tryKeyboardFragment.runDelayed(R.string.tag_inter_back_try_keyboard);
                    return;
                }
                return;
        }
    }
}
