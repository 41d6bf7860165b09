/*
 * Shows the user's edited images in a RecyclerView and runs the save, view, delete, share and edit
 * actions for them. Actions arrive as fragment results under "ACTION_RESULT" from the parent
 * fragment manager, and each result sets currentImage. Save and delete work on pendingImage, which
 * the storage-permission callback also reads. The list and the save and delete outcomes come from
 * mainViewModel's LiveData. The detail screen's result can remove an item or post an InfoStylish
 * back to mainViewModel.
 */
package com.telrotro.fonts.ui.main.listimage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.databinding.FragmentListImageBinding;
import com.telrotro.fonts.ui.adapter.ImageEditAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.detailimage.DetailImageActivity;
import com.telrotro.fonts.ui.dialog.DialogDetailImage;
import com.telrotro.fonts.ui.dialog.DialogSaveDeleteImage;
import com.telrotro.fonts.util.Utils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class ListImageFragment extends BaseBindingFragment<FragmentListImageBinding, ListImageViewModel>
        implements ImageEditAdapter.IImageClick, DialogSaveDeleteImage.IResultDialogSaveDeleteImage {

    /**
     * Built in initFragment; its edits list is replaced on each imageEdits emission and shrunk by
     * removeByLink.
     */
    public ImageEditAdapter adapter;
    public DialogDetailImage detailDialog;
    /**
     * Image from the most recent action result; while it is null, the back button and
     * openDetailImage do nothing.
     */
    public ImageEdit currentImage;
    /**
     * Starts as an empty ImageEdit, so the permission callback has an object to save before any
     * action arrives; ACTION_DOWN and onClickYesImage replace it.
     */
    public ImageEdit pendingImage = new ImageEdit();
    /**
     * Each dialog is created on first use, reused afterwards and dismissed in onDestroyView.
     */
    public DialogSaveDeleteImage saveDialog , deleteDialog ;

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment reaches STARTED.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    mainViewModel.saveImage(getContext(), pendingImage);
                } else {
                    // After a denial, a false rationale means the system will not prompt again, so
                    // the user is sent to the settings dialog instead of getting a toast.
                    boolean shouldShowRequest = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    if (getContext() == null || shouldShowRequest) {
                        showToast(R.string.access_is_denied);
                    } else if (Utils.isActivityAlive(getActivity())) {
                        Utils.showPermissionDialog(getContext());
                    }
                }
            }
    );

    /**
     * Reads the detail screen's reply: an action type and the affected image link, both passed as
     * string extras.
     */
    public final ActivityResultLauncher<Intent> detailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null && data.hasExtra("ACTION_FROM_DETAIL_IMAGE")) {
                        String type = data.getStringExtra("ACTION_FROM_DETAIL_IMAGE");
                        String linkImg = data.getStringExtra("LINK_IMAGE_DETAIL");
                        if(type.equals("ACTION_DELETE_IMAGE")){
                            adapter.removeByLink(linkImg);
                            // Removing the last item shows the empty-list title.
                            if(adapter.edits.size()==0){
                                binding.tvTitleListImage.setVisibility(View.VISIBLE);
                            }
                        }else if(type.equals("ACTION_EDIT_IMAGE")){
                            // Edit starts from the fixed font file "Medium.ttf", the default
                            // sample text and the image link.
                            InfoStylish infoStylish = new InfoStylish("Medium.ttf", getString(R.string.content_font_image_maker), linkImg);
                            mainViewModel.infoStylish.postValue(infoStylish);
                        }
                    }
                }
            });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_list_image;
    }

    @Override
    public Class<ListImageViewModel> getViewModelClass() {
        return ListImageViewModel.class;
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        // Kept hidden until the first imageEdits emission decides whether the list is empty.
        binding.tvTitleListImage.setVisibility(View.GONE);
        // The cast works only when the fragment's context is Hilt's FragmentContextWrapper; any
        // other context throws ClassCastException.
        adapter = new ImageEditAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), new ArrayList<>(), this);
        binding.rcvListImage.setAdapter(adapter);
        // Turning off change animations stops changed rows from cross-fading when the list is
        // refreshed.
        RecyclerView.ItemAnimator animator = binding.rcvListImage.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        
        binding.imgBack.setOnClickListener (v->{
            if(currentImage!=null){
                Utils.clickBack(getContext(),currentImage,getActivity());
            }
        });
        // Each emission replaces the whole list, so notifyDataSetChanged is used instead of
        // per-item updates.
        mainViewModel.imageEdits.observe(getViewLifecycleOwner(), edits -> {
            dismissSaveDialog();
            if (edits.size() == 0) {
                binding.tvTitleListImage.setVisibility(View.VISIBLE);
            } else {
                binding.tvTitleListImage.setVisibility(View.GONE);
            }
            adapter.edits = edits;
            adapter.notifyDataSetChanged();
        });
        // Only shows a toast; the list itself is refreshed through imageEdits.
        mainViewModel.saveResult.observe(getViewLifecycleOwner(), isSuccess -> {
                if (isSuccess) {
                    showToast(R.string.save_to_gallery_success);
                } else {
                    showToast(R.string.save_failed);
                }
            });
        mainViewModel.deleteResult.observe(getViewLifecycleOwner(), isSuccess -> {
            if (isSuccess) {
                showToast(R.string.delete_success);
            } else {
                showToast(R.string.delete_failed);
            }
        });

        // The listener is tied to this fragment's lifecycle. "ACTION_RESULT" is both the request
        // key and the bundle key that holds the action type.
        getParentFragmentManager().setFragmentResultListener("ACTION_RESULT", this, (requestKey, bundle) -> {
        ImageEdit IdEdit = bundle.getParcelable("key_image_edit");
        if(IdEdit!=null){
            // Set for every action, so openDetailImage and the back button always use the image
            // that was acted on last.
            currentImage = IdEdit;
            String type = bundle.getString("ACTION_RESULT", "");
            switch (type){
                case "ACTION_DOWN":
                    pendingImage = IdEdit;
                    // An image that is already saved needs confirmation in the save dialog; an
                    // unsaved one goes straight to the permission-checked save.
                    if (pendingImage.isSaved()) {
                        if (saveDialog == null) {
                            saveDialog = new DialogSaveDeleteImage(getContext(), this, DialogSaveDeleteImage.Type.SAVE);
                        }
                        saveDialog.showDialog(IdEdit,getActivity());
                    } else {
                        saveImageWithPermission();
                    }
                    break;
                case "ACTION_VIEW":
                    // Non-premium users go through runDelayed; that path then reaches
                    // onBeforeDelayedAction, which opens the same detail screen.
                    if (isPremium) {
                        openDetailImage();
                    } else {
                        runDelayed(R.string.tag_inter_save_theme);
                    }
                    break;
                case "ACTION_DELETE":
                    if (deleteDialog == null) {
                        deleteDialog = new DialogSaveDeleteImage(getContext(), this, DialogSaveDeleteImage.Type.DELETE);
                    }
                    deleteDialog.showDialog(IdEdit,getActivity());
                    break;
                case "ACTION_SHARE":
                    String link = IdEdit.getLink();
                    Utils.shareFile(getContext(), link);
                    break;
                case "ACTION_EDIT" :
                    InfoStylish infoStylish = new InfoStylish("Medium.ttf", getString(R.string.content_font_image_maker),  IdEdit.getLink());
                    mainViewModel.infoStylish.postValue(infoStylish);
                    break;
                default:
                    // Không làm gì nếu không khớp case nào
                    break;
            }
        }
    });
        // Runs only when the fragment is recreated from saved state: it shows the save dialog
        // again and reloads the list.
        if (savedInstanceState != null) {
            showSaveDialog();
            mainViewModel.loadImageEdits();
        }
    }

    @Override
    public void setupObservers() {

    }

    /**
     * Completes the delayed ACTION_VIEW path for non-premium users by opening the detail screen
     * for currentImage.
     */
    @Override
    public void onBeforeDelayedAction() {
        openDetailImage();
    }

    @Override
    public void onItemClick() {

    }
    /**
     * Needs a current image and an attached fragment. It sends the image as JSON under
     * "key_image_detail", and any exception thrown while launching is caught.
     */
    public void openDetailImage() {
        if (currentImage == null || !isAdded()) {
            return;
        }
        try {
            Intent intent = new Intent(getActivity(), DetailImageActivity.class);
            intent.putExtra("key_image_detail", Utils.toJson(currentImage));
            detailLauncher.launch(intent);
        } catch (Exception ignored) {
        }
    }
    /**
     * On API 33 and above the save runs without WRITE_EXTERNAL_STORAGE. Below that, a missing
     * grant triggers a permission request, and permissionLauncher saves pendingImage once it is
     * granted, so pendingImage must be set before this is called.
     */
    public void saveImageWithPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mainViewModel.saveImage(getContext(), pendingImage);
        } else if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            mainViewModel.saveImage(getContext(), pendingImage);
        }
    }
    @Override
    public void onClickYesImage(ImageEdit image, DialogSaveDeleteImage.Type type) {
        if (type == DialogSaveDeleteImage.Type.SAVE) {
            pendingImage = image;
            saveImageWithPermission();
        } else if (type == DialogSaveDeleteImage.Type.DELETE) {
            pendingImage = image;
            mainViewModel.deleteImage(pendingImage.getLink());
            adapter.removeByLink(pendingImage.getLink());
            if (adapter.edits.size() == 0) {
                binding.tvTitleListImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClickNoImage(DialogSaveDeleteImage.Type type) {}

    /**
     * Dismisses any dialogs that are still open so they do not outlive the fragment's view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(saveDialog!=null) {
            saveDialog.dismissDialog();
        }
        if(deleteDialog!=null) {
            deleteDialog.dismissDialog();
        }
    }
}
