/*
 * Click handler that hides the given DragChangeSizeHeightKbView by calling showView(false) on
 * every click.
 */
package com.telrotro.fonts.views;

import android.view.View;

public final class HideClickListener implements View.OnClickListener {
    public final DragChangeSizeHeightKbView view;

    public HideClickListener(DragChangeSizeHeightKbView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        int INITIAL_FLAG = DragChangeSizeHeightKbView.INITIAL_FLAG;
        view.showView(false);
    }
}
