/*
 * Shows a four-column grid of gradients and keeps its highlight in step with the shared editing
 * state. initFragment builds a GradientAdapter with an empty list, no selected position (-1) and
 * an empty selected link, attaches it, asks EditImageViewModel to load gradients, then registers
 * four GradientObserver instances on the view lifecycle. Their ids route the sources: 0 for the
 * loaded gradient list, 1 for the image background, 2 for the stylish info and 3 for a selection
 * reset. The adapter field is the state those observers share, and it is assigned before any of
 * them is registered.
 */
package com.telrotro.fonts.ui.main.editimage.gradient;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.FragmentGradientBinding;
import com.telrotro.fonts.ui.adapter.GradientAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.main.editimage.EditImageViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class GradientFragment extends BaseBindingFragment<FragmentGradientBinding, EditImageViewModel> implements GradientAdapter.IImageClick {

    /**
     * Public so GradientObserver can swap its list and move its selection; null until initFragment
     * assigns it.
     */
    public GradientAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_gradient;
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        binding.gradientList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        binding.gradientList.setHasFixedSize(true);
        Context context = getContext();
        adapter = new GradientAdapter();
        // -1 means no cell is highlighted; the observers return to this value when the selection
        // is cleared.
        adapter.selectedPosition = -1;
        adapter.links = new ArrayList<>();
        adapter.selectedLink = "";
        // The cast requires getContext() to be Hilt's fragment context wrapper; any other Context
        // type would throw ClassCastException here.
        adapter.context = (ViewComponentManager.FragmentContextWrapper) context;
        adapter.fragment = this;
        binding.gradientList.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = binding.gradientList.getItemAnimator();
        // Turning off change animations makes notifyItemChanged redraw a cell in place instead of
        // cross-fading it when the highlight moves.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // Loading is requested first; the list arrives through viewModel.gradients and reaches the
        // adapter through the observer tagged 0.
        viewModel.loadGradients((ViewComponentManager.FragmentContextWrapper) getContext());
        viewModel.gradients.observe(getViewLifecycleOwner(), new GradientObserver(this, 0));
        mainViewModel.imageBackground.observe(getViewLifecycleOwner(), new GradientObserver(this, 1));
        mainViewModel.infoStylish.observe(getViewLifecycleOwner(), new GradientObserver(this, 2));
        mainViewModel.resetSelection.observe(getViewLifecycleOwner(), new GradientObserver(this, 3));
    }

    @Override
    public final void setupObservers() {

    }

    @Override
    public final Class<EditImageViewModel> getViewModelClass() {
        return EditImageViewModel.class;
    }
}
