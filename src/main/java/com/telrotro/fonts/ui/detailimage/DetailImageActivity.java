/*
 * Shows one image whose ImageEdit arrives as JSON in the launching intent. Glide decodes it off
 * the view hierarchy and BitmapUpdater puts the bitmap on the photo view. The more button opens
 * DialogDetailImage, whose "ACTION_RESULT" fragment result reaches DetailImageCallback. That
 * callback reads and writes this activity's public fields (imageEdit, action and the dialogs) and
 * drives saving, sharing, editing and deleting. Confirm dialogs call back into onClickYesImage. On
 * leaving, any recorded action is returned to the caller together with the image link.
 */
package com.telrotro.fonts.ui.detailimage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.databinding.ActivityDetailImageBinding;
import com.telrotro.fonts.ui.applanguage.LiveDataObserver;
import com.telrotro.fonts.ui.base.BaseBindingActivity;
import com.telrotro.fonts.ui.dialog.DialogDetailImage;
import com.telrotro.fonts.ui.dialog.DialogSaveDeleteImage;
import com.telrotro.fonts.ui.main.MainViewModel;
import com.telrotro.fonts.util.DoubleClickListener;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.util.ViewUtils;

public class DetailImageActivity extends BaseBindingActivity<ActivityDetailImageBinding, MainViewModel> implements DialogSaveDeleteImage.IResultDialogSaveDeleteImage {

    public static final int DEFAULT_CODE = 0;

    /**
     * Stays null when the intent lacks "key_image_detail"; load, more-menu and result code all
     * check for that.
     */
    public ImageEdit imageEdit;
    /**
     * Empty means nothing to report; edit and delete set it just before onBackPressed so the
     * result carries it.
     */
    public String action = "";
    /**
     * Kept so onPause can dismiss it.
     */
    public DialogDetailImage detailDialog;
    public DialogSaveDeleteImage saveDialog;
    public DialogSaveDeleteImage deleteDialog;

    /**
     * Registered as a field initializer because ActivityResult registration must happen before the
     * activity is started; a grant then downloads the image in DetailImageCallback.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new DetailImageCallback(this));

    @Override
    public void setupViews() {
        viewModel.resultLiveData.observe(this,
                new LiveDataObserver(this, 1));

        // Lifecycle-bound to this activity under the same "ACTION_RESULT" key that
        // DetailImageCallback reads back out of the result bundle.
        getSupportFragmentManager().setFragmentResultListener("ACTION_RESULT", this,
                new DetailImageCallback(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_image;
    }

    @Override
    public Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("key_image_detail")) {
            imageEdit = (ImageEdit) Utils.fromJson(ImageEdit.class, intent.getStringExtra("key_image_detail"));
        }

        if (imageEdit != null) {
            // Both caches are skipped, so each opening fetches the link again; the bitmap gets 5
            // dp rounded corners.
            Glide.with(this)
                    .asBitmap()
                    .load(imageEdit.getLink())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(Utils.dpToPx(5))))
                    .addListener(new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false leaves Glide's own failure handling in place;
                            // nothing is put on the photo view.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The ready callback is not guaranteed to be on the main thread, so
                            // the view update is posted to it.
                            BitmapUpdater bitmapUpdater = new BitmapUpdater(DetailImageActivity.this, resource);
                            runOnUiThread(bitmapUpdater);

                            return false;
                        }
                    }).submit();
        }

        // A single click goes back; a double click is ignored.
        binding.imgBack.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onBackPressed();
            }

            @Override
            public void onDoubleClick(View v) {

            }
        });

        binding.imgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gated by ViewUtils.isClickAllowed so that repeated taps do not open stacked
                // dialogs.
                if (ViewUtils.isClickAllowed()) {
                    if (imageEdit != null) {
                        detailDialog = new DialogDetailImage();
                        Bundle args = new Bundle();
                        args.putParcelable("key_image_edit", imageEdit);
                        // The dialog gets the image as a Parcelable, plus a flag asking it to show
                        // the preview item.
                        args.putBoolean("KEY_SHOW_ITEM_PREVIEW", true);
                        detailDialog.setArguments(args);
                        // Showing a dialog on an activity that is finishing or destroyed is
                        // skipped.
                        if (!isFinishing() && !isDestroyed()) {
                            detailDialog.show(getSupportFragmentManager(), null);
                        }
                    }
                }
            }
        });
    }

    /**
     * Below API 33 the legacy storage permission is needed first; if it is missing the request is
     * launched and the download waits for the grant, otherwise the download starts at once.
     */
    public void saveImage() {
        if (Build.VERSION.SDK_INT < 33) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else {
                viewModel.downloadImage(this, imageEdit);
            }
        } else {
            viewModel.downloadImage(this, imageEdit);
        }
    }

    @Override
    public void onClickYesImage(ImageEdit item, DialogSaveDeleteImage.Type type) {
        // Save goes through the permission path; delete removes the image by link, then records
        // "ACTION_DELETE_IMAGE" before going back so the caller receives it.
        if (type == DialogSaveDeleteImage.Type.SAVE) {
            saveImage();
        } else if (type == DialogSaveDeleteImage.Type.DELETE) {
            viewModel.deleteImage(imageEdit.getLink());
            action = "ACTION_DELETE_IMAGE";
            onBackPressed();
        }
    }

    @Override
    public void onClickNoImage(DialogSaveDeleteImage.Type type) {}

    @Override
    public void onBackPressed() {
        // A result is set only when an action was recorded and the image exists; otherwise the
        // activity finishes with the default canceled result. It must precede super, which
        // finishes the activity.
        if (!action.isEmpty() && imageEdit != null) {
            Intent intent = new Intent();
            intent.putExtra("ACTION_FROM_DETAIL_IMAGE", action);
            intent.putExtra("LINK_IMAGE_DETAIL", imageEdit.getLink());
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both confirm dialogs are created lazily by DetailImageCallback, so either may still be
        // null.
        if (deleteDialog != null) deleteDialog.dismissDialog();
        if (saveDialog != null) saveDialog.dismissDialog();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (detailDialog != null) {
            // Allowing state loss keeps the dismissal from throwing when the instance state has
            // already been saved.
            detailDialog.dismissAllowingStateLoss();
        }
    }
}
