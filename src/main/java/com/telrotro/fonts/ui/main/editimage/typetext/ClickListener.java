/*
 * Routes a click to one of three floating-button actions of an EditTextFragment, chosen by the
 * type fixed at construction, and every branch first toggles the fragment's menu.
 */
package com.telrotro.fonts.ui.main.editimage.typetext;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public final int type;
    public final EditTextFragment fragment;

    public ClickListener(EditTextFragment editTextFragment, int i) {
        this.type = i;
        this.fragment = editTextFragment;
    }

    @Override
    public final void onClick(View view) {
        // Type 0 only toggles, type 1 also posts true to fabClicked, and any other value posts
        // true to fab1Clicked, so type 5 behaves exactly like type 2.
        switch (this.type) {
            case 0:
                this.fragment.toggleFabMenu();
                return;
            case 1:
                EditTextFragment editTextFragment = this.fragment;
                editTextFragment.toggleFabMenu();
                editTextFragment.mainViewModel.fabClicked.postValue(Boolean.TRUE);
                return;
            default:
                EditTextFragment editTextFragment2 = this.fragment;
                editTextFragment2.toggleFabMenu();
                editTextFragment2.mainViewModel.fab1Clicked.postValue(Boolean.TRUE);
                return;
        }
    }
}
