/*
 * Shows a two-column grid of font previews whose sample text follows the search field, and turns a
 * chosen font into style info for the main view model. initFragment wires the field, delete
 * button, list and saved button, then registers ImageMakerObserver for the font list and the
 * selected font id. Those observers fill adapter.fonts and call applySelectedFont, which treats
 * selectedFontId as a one-shot request. applyImageInfo stores an InfoStylish in this fragment's
 * view model, and onBeforeDelayedAction publishes it to mainViewModel.imageInfo, either at once or
 * through runDelayed.
 */
package com.telrotro.fonts.ui.main.imagemaker;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.FontFile;
import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.databinding.FragmentImageMakerBinding;
import com.telrotro.fonts.ui.adapter.FontImageMakerAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.main.editimage.typetext.TouchListener;
import com.telrotro.fonts.util.Utils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import org.jetbrains.annotations.NotNull;

public class ImageMakerFragment extends BaseBindingFragment<FragmentImageMakerBinding, ImageMakerViewModel> implements FontImageMakerAdapter.FontClick {
    public FontImageMakerAdapter adapter;
    /**
     * -1 means no pending selection; applySelectedFont resets it to -1 after each attempt, whether
     * or not a matching font was found.
     */
    public int selectedFontId = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_image_maker;
    }


    @Override
    public final void initFragment(Bundle savedInstanceState) {
        if (getContext() != null) {
            adapter = new FontImageMakerAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), this);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
            binding.rcvPreview.setLayoutManager(gridLayoutManager);
            binding.rcvPreview.setAdapter(adapter);
        }
        // Double taps are consumed by returning true; TouchListener receives this detector for
        // touches on the search field.
        final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                return true;
            }
        });
        binding.edtSearch.setOnTouchListener(new TouchListener(gestureDetector, 1));
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saves the text before each edit so an edit past the limit can be rolled back;
                // previousText is a one-element array so the anonymous watcher can update it.
                previousText[0] = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // The delete icon uses INVISIBLE, which keeps its layout space, while the field is
                // empty.
                binding.imgDeleteSearch.setVisibility(length > 0 ? View.VISIBLE : View.INVISIBLE);
                String string = s.toString();
                if (string.isEmpty()) {
                    // An empty field puts the adapter's default sample text back in every preview.
                    adapter.content = adapter.defaultContent;
                    adapter.notifyDataSetChanged();
                    return;
                }
                // Texts longer than 30 characters are rolled back to the previous text
                if (string.length() > 30) {
                    // The watcher is detached during the rollback so setText does not re-enter
                    // afterTextChanged, and the cursor goes to the end; for example, typing a 31st
                    // character restores the previous 30-character text.
                    binding.edtSearch.removeTextChangedListener(this);
                    binding.edtSearch.setText(previousText[0]);
                    binding.edtSearch.setSelection(previousText[0].length());
                    binding.edtSearch.addTextChangedListener(this);
                } else {
                    adapter.content = string;
                    // Each row is redrawn with the contentUpdateKey payload instead of a full
                    // notifyDataSetChanged.
                    for (int i = 0; i < adapter.fonts.size(); i++) {
                        adapter.notifyItemChanged(i, adapter.contentUpdateKey);
                    }
                }
            }
        });
        binding.imgDeleteSearch.setOnClickListener(new ImageMakerClickListener(this, ImageMakerClickListener.TYPE_SAVE));
        binding.rcvPreview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING && getActivity() != null)
                    Utils.hideKeyboardForActivity(getActivity());
            }
        });
        binding.imgListSaved.setOnClickListener(new ImageMakerClickListener(this, ImageMakerClickListener.TYPE_CLICK));
        mainViewModel.fontFilesLiveData.observe(getViewLifecycleOwner(), new ImageMakerObserver(this, ImageMakerObserver.TYPE_FONT_FILE_OBSERVER));
        mainViewModel.selectedFontId.observe(getViewLifecycleOwner(), new ImageMakerObserver(this, ImageMakerObserver.TYPE_SELECTED_FONT_OBSERVER));

    }

    public final String[] previousText = {""};


    @Override
    public final Class<ImageMakerViewModel> getViewModelClass() {
        return ImageMakerViewModel.class;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fonts are loaded only when the shared list is absent or empty, so returning to the
        // screen does not reload them.
        if (mainViewModel.fontFilesLiveData.getValue() == null || mainViewModel.fontFilesLiveData.getValue().isEmpty())
            mainViewModel.loadFonts((ViewComponentManager.FragmentContextWrapper) getContext());
    }

    @Override
    public final void onBeforeDelayedAction() {
        // Nothing is published until applyImageInfo has stored style info.
        if (viewModel.infoStylish != null)
            mainViewModel.imageInfo.postValue(viewModel.infoStylish);
    }

    /*Applies the font whose id was selected, if it is among the adapter's fonts, to the image info.*/
    public final void applySelectedFont() {
        if (selectedFontId == -1)
            return;
        for (int i = 0; i < adapter.fonts.size(); i++) {
            FontFile fontFile = adapter.fonts.get(i);
            if (fontFile.getId() == selectedFontId) {
                fontFile.getTypeFace();
                // The chosen font is applied with the adapter's default content rather than the
                // search text, and with hasAd false so it is published at once.
                applyImageInfo(fontFile.getNameFont(), adapter.defaultContent, fontFile.getLinkBackground(), false);
                break;
            }
        }
        // Clearing the id makes the request one-shot, so a later font list update does not apply
        // it again.
        selectedFontId = -1;
    }

    /**
     * Hides the keyboard, stores the style info and publishes it, through runDelayed
     * when hasAd is set for non-premium users.
     */

    public final void applyImageInfo(String name, String content, String thumbnail, boolean hasAd) {
        if (getActivity() != null) {
            scheduleMainActivityTask();
            Utils.hideKeyboard(getActivity(), binding.edtSearch);
            binding.edtSearch.clearFocus();
        }
        viewModel.infoStylish = new InfoStylish(name, content, thumbnail);
        // Only a non-premium user with hasAd set goes through runDelayed with the image maker tag;
        // every other case publishes at once through onBeforeDelayedAction.
        if (!isPremium && hasAd) {
            runDelayed(R.string.tag_inter_image_maker);
        } else {
            onBeforeDelayedAction();
        }
    }

    @Override
    public final void setupObservers() {

    }
}
