/*
 * Hosts a four-page ViewPager2 for picking a background type (background, color, gradient, device
 * image), with a custom bottom navigation switching pages instead of swipes. currentPosition is
 * the shared state. It is restored from the saved bundle, passed to the navigation as the initial
 * selection, updated on each menu tap and by EditBackgroundObserver, and written back in
 * onSaveInstanceState. Four observers tagged 0 to 3 let the main view model jump to the
 * background, color or gradient page or reset to the first page.
 */
package com.telrotro.fonts.ui.main.editimage.typebackground;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.FragmentTypeBackgroundBinding;
import com.telrotro.fonts.ui.adapter.ComponentBackgroundFragmentAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.main.editimage.EditImageViewModel;
import com.belmevan.custombottomnavigation.Model;

public class EditBackgroundFragment extends BaseBindingFragment<FragmentTypeBackgroundBinding, EditImageViewModel> {

    /**
     * Index of the visible page, 0 to 3, matching the ids in the menu models; public so
     * EditBackgroundObserver can set it.
     */
    public int currentPosition = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_type_background;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // This key must match the one read in initFragment, or the page falls back to 0 after
        // recreation.
        outState.putInt("position_current_viewpage", currentPosition);
    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        // Without a saved bundle the field keeps its initial value 0, the first page.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt("position_current_viewpage");
        }
        ComponentBackgroundFragmentAdapter adapter = new ComponentBackgroundFragmentAdapter(this);
        binding.viewPager.setAdapter(adapter);
        // Swiping is disabled, so the pager moves only through the bottom navigation or the
        // observers, both of which also update currentPosition.
        binding.viewPager.setUserInputEnabled(false);
        // The third constructor argument is the id that doubles as the pager index, 0 to 3; the
        // last flag is false only for the device image entry.
        Model[] models = new Model[]{
                new Model(R.drawable.ic_menu_background, -1, 0, R.string.background, -1, true),
                new Model(R.drawable.ic_menu_color, -1, 1, R.string.color, -1, true),
                new Model(R.drawable.ic_menu_gradient, -1, 2, R.string.gradient, -1, true),
                new Model(R.drawable.ic_menu_image_device, -1, 3, R.string.image_device, -1, false)
        };
        binding.bottomNavigation.setMenuItems(models, currentPosition);
        binding.bottomNavigation.setOnClickMenuListener(model -> {
            // Example: tapping the gradient entry (id 2) stores 2 and jumps straight to page 2
            // with no scroll animation.
            currentPosition = model.getId();
            binding.viewPager.setCurrentItem(model.getId(), false);
            return null;
        });
        mainViewModel.showBackgroundPage.observe(getViewLifecycleOwner(), new EditBackgroundObserver(this, 0));
        mainViewModel.showColorPage.observe(getViewLifecycleOwner(), new EditBackgroundObserver(this, 1));
        mainViewModel.showGradientPage.observe(getViewLifecycleOwner(), new EditBackgroundObserver(this, 2));
        mainViewModel.resetBackgroundPage.observe(getViewLifecycleOwner(), new EditBackgroundObserver(this, 3));
    }

    @Override
    public final void setupObservers() {
    }

    @Override
    public final Class<EditImageViewModel> getViewModelClass() {
        return EditImageViewModel.class;
    }

}
