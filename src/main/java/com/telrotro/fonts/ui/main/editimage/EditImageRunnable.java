/*
 * Runs posted work for the edit screen, with the action code picking the job: 0 shows the edit
 * view, 1 shows the save dialog with the fragment's bitmap, 2 registers the LiveData observers, 3
 * moves the input cursor to the end, 4 captures the edit view and saves it, and any other code
 * reapplies the current stylish.
 */
package com.telrotro.fonts.ui.main.editimage;

import android.view.View;

import com.jaldeza.trueads.multiads.NetworkAdsObserver;
import com.telrotro.fonts.util.Utils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class EditImageRunnable implements Runnable {
    public final EditImageFragment fragment;
    public final int action;

    public EditImageRunnable(EditImageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> {
                fragment.binding.vEdit.setVisibility(View.VISIBLE);
            }
            case 1 -> {
                // isAdded covers the fragment being removed during the 500 ms delay;
                // saveDeleteDialog is set by EditImageObserver action 8 before this job is posted.
                if (fragment.isAdded()) {
                    fragment.dismissSaveDialog();
                    fragment.saveDeleteDialog.showDialog(fragment.bitmap, fragment.getActivity());
                }
            }
            case 2 -> {
                // getViewLifecycleOwner throws when there is no view, so registration is skipped
                // then. Each run adds a full new set of observers, so this should run once per
                // view. The codes passed here define what each EditImageObserver does.
                if (fragment.getView() != null) {
                    fragment.mainViewModel.stylishSelected.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 1));
                    fragment.mainViewModel.fontSelected.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 2));
                    fragment.mainViewModel.backgroundSelected.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 3));
                    fragment.mainViewModel.backgroundBitmap.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 4));
                    fragment.mainViewModel.textColor.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 5));
                    fragment.viewModel.saveResult.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 6));
                    fragment.mainViewModel.saveGalleryResult.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 7));
                    fragment.viewModel.savedBitmap.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 8));
                    fragment.mainViewModel.loadingVisible.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 9));
                    fragment.mainViewModel.clearText.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 10));
                    fragment.mainViewModel.openColorDialog.observe(fragment.getViewLifecycleOwner(), new EditImageObserver(fragment, 0));
                    fragment.mainViewModel.adsEvent.observe(fragment.getViewLifecycleOwner(), new NetworkAdsObserver(1));
                }
            }
            case 3 -> {
                if (fragment.binding.edtInput.getText() != null && fragment.binding.edtInput.getText().length() > 0) {
                    try {
                        // Puts the cursor after the last character; any exception is only printed,
                        // so it does not propagate out of the posted job.
                        fragment.binding.edtInput.setSelection(fragment.binding.edtInput.getText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // A missing edit view yields a null bitmap, which saveBitmap reports as a failed save;
            // stylish must already be set, because its background link is passed to saveBitmap.
            case 4 -> fragment.viewModel.saveBitmap(fragment.binding.vEdit != null ? Utils.createBitmapFromView(fragment.binding.vEdit) : null, (ViewComponentManager.FragmentContextWrapper) fragment.getContext(), fragment.stylish.getLinkBg());
            default -> fragment.applyStylish(fragment.stylish);
        }
    }
}
