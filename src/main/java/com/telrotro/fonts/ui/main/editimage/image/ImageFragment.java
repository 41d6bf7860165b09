/*
 * Shows a three-column grid of image assets and keeps its highlight in step with the shared
 * editing state, reusing the gradient screen's layout and binding. initFragment creates an
 * ImageAdapter with an empty image list, no selected position (-1) and an empty selected image,
 * attaches it and asks EditImageViewModel to load the assets. It then registers four
 * ImageFragmentObserver instances, tagged 0 to 3, on the asset list, image background, stylish
 * info and selection reset sources. Observers reach the adapter through the public field, which is
 * assigned before any of them is registered.
 */
package com.telrotro.fonts.ui.main.editimage.image;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.FragmentGradientBinding;
import com.telrotro.fonts.ui.adapter.ImageAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.main.editimage.EditImageViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

import ui.editimage.observers.ImageFragmentObserver;

public class ImageFragment extends BaseBindingFragment<FragmentGradientBinding, EditImageViewModel> implements ImageAdapter.IImageClick {

    /**
     * Public and null until initFragment assigns it.
     */
    public ImageAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_gradient;
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        binding.gradientList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Change animations are off so highlight changes redraw cells in place rather than
        // cross-fading them.
        RecyclerView.ItemAnimator itemAnimator = binding.gradientList.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        binding.gradientList.setHasFixedSize(true);
        Context context = getContext();
        adapter = new ImageAdapter();
        // -1 marks no image as selected when the screen opens.
        adapter.selectedPosition = -1;
        adapter.images = new ArrayList<>();
        adapter.selectedImage = "";
        // The cast requires getContext() to be Hilt's fragment context wrapper; any other Context
        // type throws ClassCastException.
        adapter.context = (ViewComponentManager.FragmentContextWrapper) context;
        adapter.fragment = this;
        binding.gradientList.setAdapter(adapter);
        // Asset loading starts first; results arrive through imageAssets and reach the adapter
        // through the observer tagged 0.
        viewModel.loadImageAssets();
        viewModel.imageAssets.observe(getViewLifecycleOwner(), new ImageFragmentObserver(this, 0));
        mainViewModel.imageBackground.observe(getViewLifecycleOwner(), new ImageFragmentObserver(this, 1));
        mainViewModel.infoStylish.observe(getViewLifecycleOwner(), new ImageFragmentObserver(this, 2));
        mainViewModel.resetSelection.observe(getViewLifecycleOwner(), new ImageFragmentObserver(this, 3));
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final Class<EditImageViewModel> getViewModelClass() {
        return EditImageViewModel.class;
    }
}
