package com.telrotro.fonts.ui.main.editimage;

import android.view.View;

import com.jaldeza.trueads.multiads.NetworkAdsObserver;
import com.telrotro.fonts.util.Utils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Deferred fragment actions selected by action code. Any code outside 0–4 reapplies the current
 * stylish.
 */
public final class EditImageRunnable implements Runnable {
    public final EditImageFragment f;
    public final int action;

    public EditImageRunnable(EditImageFragment f, int action) {
        this.action = action;
        this.f = f;
    }

    @Override
    public void run() {
        switch (action) {
            case 0 -> {
                f.binding.vEdit.setVisibility(View.VISIBLE);
            }
            case 1 -> {
                // This runs after a delay, so the fragment may have been detached by then. The
                // dialog needs an attached activity.
                if (f.isAdded()) {
                    f.dismissSaveDialog();
                    f.saveDeleteDialog.showDialog(f.bitmap, f.getActivity());
                }
            }
            case 2 -> {
                // getViewLifecycleOwner throws when the fragment has no view, so observers are
                // registered only while a view exists.
                if (f.getView() != null) {
                    // Each code passed to EditImageObserver selects its switch branch. clearText
                    // uses 10, which falls to that class's default branch.
                    f.mainViewModel.stylishSelected.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 1));
                    f.mainViewModel.fontSelected.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 2));
                    f.mainViewModel.backgroundSelected.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 3));
                    f.mainViewModel.backgroundBitmap.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 4));
                    f.mainViewModel.textColor.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 5));
                    f.viewModel.saveResult.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 6));
                    f.mainViewModel.saveGalleryResult.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 7));
                    f.viewModel.savedBitmap.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 8));
                    f.mainViewModel.loadingVisible.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 9));
                    f.mainViewModel.clearText.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 10));
                    f.mainViewModel.openColorDialog.observe(f.getViewLifecycleOwner(), new EditImageObserver(f, 0));
                    f.mainViewModel.adsEvent.observe(f.getViewLifecycleOwner(), new NetworkAdsObserver(1));
                }
            }
            case 3 -> {
                // Puts the cursor after the last character. This only happens when the field holds
                // text.
                if (f.binding.edtInput.getText() != null && f.binding.edtInput.getText().length() > 0) {
                    try {
                        f.binding.edtInput.setSelection(f.binding.edtInput.getText().length());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // If layoutImage is null, a null bitmap goes to saveBitmap, which posts a failed save.
            case 4 -> f.viewModel.saveBitmap(f.binding.vEdit != null ? Utils.createBitmapFromView(f.binding.vEdit) : null, (ViewComponentManager.FragmentContextWrapper) f.getContext(), f.stylish.getLinkBg());
            default -> f.applyStylish(f.stylish);
        }
    }
}
