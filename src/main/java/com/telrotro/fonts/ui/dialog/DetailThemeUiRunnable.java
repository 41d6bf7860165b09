/*
 * Carries out one UI change on the detail dialog's preview for ThemePreviewRequestListener, chosen
 * by the int mode. It reaches the views through listener.theme.binding.
 */
package com.telrotro.fonts.ui.dialog;

import android.view.View;
import com.telrotro.fonts.R;

public final class DetailThemeUiRunnable implements Runnable {
    public final int mode;

    public final ThemePreviewRequestListener detailTheme;

    public DetailThemeUiRunnable(ThemePreviewRequestListener listener, int i) {
        this.mode = i;
        this.detailTheme = listener;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ThemePreviewRequestListener listener = this.detailTheme;
        switch (i) {
            case 0:
                // Shows the error icon and restores alpha to 1, because setup hides the preview at
                // alpha 0 until loading ends.
                listener.theme.binding.previewImage.setImageResource(R.drawable.ic_error);
                listener.theme.binding.previewImage.setAlpha(1.0f);
                return;
            case 1:
                listener.theme.binding.progressBar.setVisibility(View.GONE);
                return;
            case 2:
                listener.theme.binding.backgroundColorView.setVisibility(View.GONE);
                return;
            // Any mode other than 0, 1 or 2 acts like mode 1 and only hides the progress bar.
            default:
                listener.theme.binding.progressBar.setVisibility(View.GONE);
                return;
        }
    }
}
