/*
 * Bottom sheet offering edit, view, download, share and delete for one ImageEdit passed in its
 * arguments. Each button gets an ImageDetailClickListener with a code from 0 to 4. The listener
 * throttles through isClickAllowed and then calls sendActionResult, which hands the action name
 * and the image back to the parent fragment manager as a fragment result. All five buttons share
 * the one-second throttle because lastClickTime lives on the dialog.
 */
package com.telrotro.fonts.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.databinding.DialogDetailImageBinding;
import com.telrotro.fonts.ui.base.BaseBottomSheetDialogFragment;
import com.telrotro.fonts.util.ViewHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogDetailImage
        extends BaseBottomSheetDialogFragment {
    public boolean showItemPreview;
    public ImageEdit imageEdit;
    /**
     * Time of the last accepted click in elapsedRealtime milliseconds; it is 0 until the first
     * click is accepted.
     */
    public long lastClickTime = 0;

    // Allows at most one click per second
    public final boolean isClickAllowed() {
        // Example: an accepted click at 5000 ms stores 5000. A click at 5600 is refused and leaves
        // the stored time unchanged. A click at 6000 passes, because 1000 is not below 1000.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The cast assumes the base class builds a BottomSheetDialog; the sheet is expanded before
        // it is returned.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        ViewHelper.expandBottomSheet(bottomSheetDialog);
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments, imageEdit stays null and showItemPreview keeps its field default of
        // false, so the review group is hidden. With arguments but no flag, it defaults to true.
        if (getArguments() != null) {
            imageEdit = getArguments().getParcelable("key_image_edit");
            showItemPreview = getArguments().getBoolean("KEY_SHOW_ITEM_PREVIEW", true);
        }
        DialogDetailImageBinding binding = DialogDetailImageBinding.inflate(inflater, container, false);
        binding.groupReview.setVisibility(showItemPreview ? View.VISIBLE : View.GONE);
        // Codes 0 to 4 map to edit, view, download, share and delete in ImageDetailClickListener.
        binding.vEdit.setOnClickListener(new ImageDetailClickListener(this, 0));
        binding.vReview.setOnClickListener(new ImageDetailClickListener(this, 1));
        binding.vDownload.setOnClickListener(new ImageDetailClickListener(this, 2));
        binding.vShare.setOnClickListener(new ImageDetailClickListener(this, 3));
        binding.vDelete.setOnClickListener(new ImageDetailClickListener(this, 4));
        return binding.getRoot();
    }

    public final void sendActionResult(String action) {
        // The request key and the bundle key are both ACTION_RESULT. The image is added so the
        // receiver knows which item the action applies to.
        Bundle result = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("ACTION_RESULT", action));
        result.putParcelable("key_image_edit", imageEdit);
        getParentFragmentManager().setFragmentResult("ACTION_RESULT", result);
    }

}
