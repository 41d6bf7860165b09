/*
 * Finishes a background pick for BackgroundFragment on the calling thread: mode 0 shows the
 * download-error toast, while any other mode closes the save dialog, marks the selection
 * downloaded, highlights it by path, applies it through the main view model and posts it with
 * darkness 0.
 */
package com.telrotro.fonts.ui.main.customtheme.background;

import com.telrotro.fonts.R;

// Mode 0 reports a failed download, any other mode applies the downloaded background
public final class BackgroundTask implements Runnable {
    public final int mode;
    public final BackgroundFragment fragment;

    public BackgroundTask(BackgroundFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (mode == 0) {
            fragment.showToast(R.string.error_down_background);
        } else {
            fragment.dismissSaveDialog();
            fragment.selectedBackground.setDownloaded(true);
            fragment.adapter.selectByPath(fragment.selectedBackground.getPathDownloaded());
            fragment.mainViewModel.applyBackground(fragment.selectedBackground, false);
            fragment.resetSeekbar3_4();
        }
    }
}
