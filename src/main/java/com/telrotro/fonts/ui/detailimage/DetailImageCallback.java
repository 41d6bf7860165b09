/*
 * One class serves two roles: the storage-permission result callback and the listener for the
 * detail dialog's fragment result. Each instance holds the DetailImageActivity and works through
 * its public fields, lazily creating and reusing the save and delete confirm dialogs there. It
 * also sets the activity's action before calling onBackPressed, so the activity result reports
 * what happened.
 */
package com.telrotro.fonts.ui.detailimage;

import android.Manifest;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.FragmentResultListener;

import com.telrotro.fonts.R;
import com.telrotro.fonts.ui.dialog.DialogSaveDeleteImage;
import com.telrotro.fonts.util.Utils;

public final class DetailImageCallback implements
        ActivityResultCallback,
        FragmentResultListener {

    public final DetailImageActivity activity;

    public DetailImageCallback(DetailImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object isGranted) {
        // The RequestPermission contract delivers a Boolean, so the cast holds; a grant resumes
        // the download that saveImage deferred.
        if ((Boolean) isGranted) {
            activity.viewModel.downloadImage(activity, activity.imageEdit);
        } else {
            // A denial with no rationale to show usually means the user chose not to be asked
            // again, so the settings dialog is offered, but only while the activity is alive;
            // otherwise a short toast is shown.
            if (!activity.shouldShowRequestPermissionRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                if (Utils.isActivityAlive(activity)) {
                    Utils.showPermissionDialog(activity);
                }
            } else {
                Toast.makeText(activity, R.string.access_is_denied, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // A missing key yields "", which matches no case and does nothing; the request key itself
        // is not checked.
        String action = result.getString("ACTION_RESULT", "");
        switch (action) {
            case "ACTION_DOWN":
                if (activity.imageEdit != null) {
                    // An already saved image first asks for confirmation through the save dialog;
                    // an unsaved one is saved directly.
                    if (activity.imageEdit.isSaved()) {
                        if (activity.saveDialog == null) {
                            activity.saveDialog = new DialogSaveDeleteImage(
                                    activity, activity, DialogSaveDeleteImage.Type.SAVE);
                        }
                        activity.saveDialog.showDialog(activity.imageEdit, activity);
                    } else {
                        activity.saveImage();
                    }
                }
                break;
            case "ACTION_EDIT":
                // Records the edit request and leaves, so the caller gets "ACTION_EDIT_IMAGE" with
                // the link.
                activity.action = "ACTION_EDIT_IMAGE";
                activity.onBackPressed();
                break;
            case "ACTION_SHARE":
                if (activity.imageEdit != null)
                    Utils.shareFile(activity, activity.imageEdit.getLink());
                break;
            case "ACTION_DELETE":
                // The delete dialog is built once and reused; its yes button ends in
                // DetailImageActivity.onClickYesImage.
                if (activity.deleteDialog == null) {
                    activity.deleteDialog = new DialogSaveDeleteImage(activity, activity, DialogSaveDeleteImage.Type.DELETE);
                }
                activity.deleteDialog.showDialog(activity.imageEdit, activity);
                break;
        }
    }
}
