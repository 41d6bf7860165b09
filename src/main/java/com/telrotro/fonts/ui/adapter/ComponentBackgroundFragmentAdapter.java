/*
 * Supplies three ViewPager2 pages, each created fresh when asked for: image at 0, color at 1 and
 * gradient at 2.
 */
package com.telrotro.fonts.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.telrotro.fonts.ui.main.editimage.color.ColorBackgroundFragment;
import com.telrotro.fonts.ui.main.editimage.gradient.GradientFragment;
import com.telrotro.fonts.ui.main.editimage.image.ImageFragment;

public class ComponentBackgroundFragmentAdapter extends FragmentStateAdapter {

    public ComponentBackgroundFragmentAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new ImageFragment();

            case 1:
                return new ColorBackgroundFragment();

            case 2:
                return new GradientFragment();
        }

        // Any position outside 0 to 2 falls back to a new ImageFragment instead of failing.
        return new ImageFragment();
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}
