package com.android.inputmethod.keyboard;

import android.view.View;

/** A panel of extra keys shown over the keyboard on a long press. */
public interface MoreKeysPanel {
    interface Controller {
        void onDismissMoreKeysPanel();

        void onShowMoreKeysPanel(MoreKeysPanel panel);

        void onCancelMoreKeysPanel();
    }

    /** Shows the panel in parent with its bottom centre at x, y (parent coordinates). */
    void showMoreKeysPanel(View parent, Controller controller, int x, int y,
            KeyboardActionListener listener);

    void dismissMoreKeysPanel();

    boolean isShowingInParent();
}
