/*
 * Lists font files in a RecyclerView and forwards a tapped font to the shared main view model.
 * initFragment builds a FontEditImageAdapter over an empty list, with the fragment as its click
 * callback. It then registers three FontFileListObserver instances on the view lifecycle: 0 for
 * the font file list, 1 for the stylish info and 2 for font file updates. When a row is clicked,
 * onFontClick posts the InfoFont to selectedFont, and any observer of that LiveData receives it.
 */
package com.telrotro.fonts.ui.main.editimage.listfonts;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.InfoFont;
import com.telrotro.fonts.databinding.FragmentListFontEditImageBinding;
import com.telrotro.fonts.ui.adapter.FontEditImageAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.main.editimage.EditImageViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

import ui.editimage.fontfiles.FontFileListObserver;

public class ListFontFileFragment extends BaseBindingFragment<FragmentListFontEditImageBinding, EditImageViewModel> implements FontEditImageAdapter.FontClick {

    /**
     * Public and null until initFragment assigns it.
     */
    public FontEditImageAdapter adapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_list_font_edit_image;
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        // The context cast requires Hilt's fragment context wrapper; passing this makes the
        // fragment the adapter's FontClick target.
        adapter = new FontEditImageAdapter(new ArrayList<>(), (ViewComponentManager.FragmentContextWrapper) getContext(), this);
        binding.rcvFont.setAdapter(adapter);
        final RecyclerView.ItemAnimator itemAnimator = binding.rcvFont.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        mainViewModel.fontFiles.observe(getViewLifecycleOwner(), new FontFileListObserver(this, 0));
        mainViewModel.infoStylish.observe(getViewLifecycleOwner(), new FontFileListObserver(this, 1));
        mainViewModel.fontFileUpdate.observe(getViewLifecycleOwner(), new FontFileListObserver(this, 2));
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final Class<EditImageViewModel> getViewModelClass() {
        return EditImageViewModel.class;
    }

    @Override
    public final void onFontClick(InfoFont infoFont) {
        // postValue delivers asynchronously on the main thread, so observers see the font on a
        // later pass, and if several posts come quickly only the last may arrive.
        mainViewModel.selectedFont.postValue(infoFont);
    }

}
