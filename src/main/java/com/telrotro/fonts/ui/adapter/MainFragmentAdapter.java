/*
 * Supplies the five pages of a ViewPager2 through FragmentStateAdapter, which asks createFragment
 * for a new fragment for each position below getItemCount.
 */
package com.telrotro.fonts.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrotro.fonts.ui.main.emoji.EmojiIconFragment;
import com.telrotro.fonts.ui.main.font.FontFragment;
import com.telrotro.fonts.ui.main.imagemaker.ImageMakerFragment;
import com.telrotro.fonts.ui.main.setting.SettingFragment;
import com.telrotro.fonts.ui.main.theme.ThemeFragment;

public class MainFragmentAdapter extends FragmentStateAdapter {

    public MainFragmentAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    /**
     * Positions 0 to 3 map to the theme, image maker, font and emoji icon pages. Position 4, and
     * any other value, falls through to the settings page.
     */
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new ThemeFragment();
        }
        if (position == 1) {
            return new ImageMakerFragment();
        }
        if (position == 2) {
            return new FontFragment();
        }
        if (position == 3) {
            return new EmojiIconFragment();
        }
        return new SettingFragment();
    }

    @Override
    public int getItemCount() {
        // Changing this count also needs a matching branch in createFragment, because every
        // unmatched position yields the settings page.
        return 5;
    }
}
