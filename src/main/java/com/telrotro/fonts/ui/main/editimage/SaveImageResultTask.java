package com.telrotro.fonts.ui.main.editimage;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.DetailListImage;

/**
 * Reports the outcome of saving an edited image to the user and,
 * on success, notifies the image list through the shared view model.
 */
public final class SaveImageResultTask implements Runnable {
    public final EditImageFragment fragment;
    public final boolean succeeded;
    public final boolean finished;

    /**
     * The constructor takes finished first and succeeded second, the reverse of the field order
     * above.
     */
    public SaveImageResultTask(EditImageFragment editImageFragment,
                               boolean z, boolean z2) {
        this.fragment = editImageFragment;
        this.finished = z;
        this.succeeded = z2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        EditImageFragment mFragment = this.fragment;
        // The save dialog is dismissed on every outcome, even when saving has not finished.
        mFragment.dismissSaveDialog();
        // If saving has not finished, no toast is shown at all.
        if (this.finished) {
            if (this.succeeded) {
                mFragment.showToast(R.string.save_success);
                mFragment.mainViewModel.detailListImage.postValue(new DetailListImage(true));
                mFragment.runDelayed(R.string.tag_inter_edit_image);
                // Returning here keeps the failure toast from also showing after a success.
                return;
            }
            mFragment.showToast(R.string.save_failed);
        }
    }

}
