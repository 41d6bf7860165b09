/*
 * Supplies the two pages of the image editor's pager: page 0 is the background editor and page 1
 * the text editor. FragmentStateAdapter calls createFragment when a page is needed, so each call
 * returns a new fragment, and any position other than 0 gets a text editor.
 */
package com.telrotro.fonts.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrotro.fonts.ui.main.editimage.typebackground.EditBackgroundFragment;
import com.telrotro.fonts.ui.main.editimage.typetext.EditTextFragment;

public class TypeEditImageAdapter extends FragmentStateAdapter {

    public TypeEditImageAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public final Fragment createFragment(int position) {
        if (position == 0)
            return new EditBackgroundFragment();
        return new EditTextFragment();
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
