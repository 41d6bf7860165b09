/*
 * Supplies two ViewPager2 pages, each created when asked for: the font file list at position 0 and
 * the text color page at any other position.
 */
package com.telrotro.fonts.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrotro.fonts.ui.main.editimage.color.ColorTextFragment;
import com.telrotro.fonts.ui.main.editimage.listfonts.ListFontFileFragment;

public class ComponentTextFragmentAdapter extends FragmentStateAdapter {

    public ComponentTextFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (0 == position) {
            return new ListFontFileFragment();
        } else {
            return new ColorTextFragment();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }

}
