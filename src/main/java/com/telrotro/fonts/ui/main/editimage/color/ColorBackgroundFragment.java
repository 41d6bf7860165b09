/*
 * Lists the preset colors and sends each background choice to the shared mainViewModel as a COLOR
 * ImageBackground: a preset tap, a random preset, or a color from the picker dialog. Highlighting
 * follows in the other direction, from mainViewModel through ColorBackgroundObserver back into the
 * adapter. initFragment must run before any click or observer, since they all use adapter. The
 * open picker is held in dialog until it is dismissed or the fragment pauses.
 */
package com.telrotro.fonts.ui.main.editimage.color;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ImageBackground;
import com.telrotro.fonts.databinding.FragmentColorBinding;
import com.telrotro.fonts.ui.adapter.ColorAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.dialog.ColorDialog;
import com.telrotro.fonts.util.ImageUtils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class ColorBackgroundFragment extends BaseBindingFragment<FragmentColorBinding, ColorViewModel> implements ColorAdapter.IColorTextClick {

    /**
     * Picker dialog now shown by this fragment, or null once it is dismissed or the fragment
     * pauses.
     */
    public ColorDialog dialog;
    public final ArrayList<String> colors = new ArrayList<>();
    public ColorAdapter adapter;
    /**
     * Last color applied from the picker, handed back to the picker as its starting color; -1
     * until the picker first applies one.
     */
    public int selectedColor = -1;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_color;
    }

    @Override
    public final Class<ColorViewModel> getViewModelClass() {
        return ColorViewModel.class;
    }

    @Override
    public final void initFragment(Bundle bundle) {
        // The list is cleared first, so a second call on the same instance keeps one copy.
        colors.clear();
        colors.addAll(Arrays.asList(new ImageUtils().presetColors));
        // The adapter gets this same list instance, and the cast throws ClassCastException if
        // getContext() is not a Hilt FragmentContextWrapper.
        adapter = new ColorAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), colors, this);
        ((FragmentColorBinding) binding).recyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator anim = ((FragmentColorBinding) binding).recyclerView.getItemAnimator();
        // With change animations off, a selection change redraws rows in place instead of
        // cross-fading them.
        if (anim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) anim).setSupportsChangeAnimations(false);
        }
        ((FragmentColorBinding) binding).recyclerView.setHasFixedSize(true);

        // Bound to the view lifecycle, so the observers stop when the view is destroyed; kind 0, 1
        // and 2 pick the behavior in ColorBackgroundObserver.
        mainViewModel.infoStylish.observe(getViewLifecycleOwner(), new ColorBackgroundObserver(this, 0));
        mainViewModel.imageBackground.observe(getViewLifecycleOwner(), new ColorBackgroundObserver(this, 1));
        mainViewModel.backgroundCleared.observe(getViewLifecycleOwner(), new ColorBackgroundObserver(this, 2));
    }

    @Override
    public final void setupObservers() {

    }

    @Override
    public final void onPickColorClick() {
        // Runs before the isAdded check, so the activity is notified even when the dialog cannot
        // be shown.
        notifyMainActivity();
        if (!isAdded()) {
            return;
        }
        // Reuse a dialog restored by the fragment manager, otherwise show a new one.
        final Fragment frag = getChildFragmentManager().findFragmentByTag("color_background_dialog");
        if (frag instanceof ColorDialog) {
            dialog = (ColorDialog) frag;
        } else {
            // DialogFragment.show commits a transaction, which throws IllegalStateException after
            // state is saved, so the click is dropped.
            if (getChildFragmentManager().isStateSaved()) {
                return;
            }
            dialog = ColorDialog.newInstance(true);
            dialog.show(getChildFragmentManager(), "color_background_dialog");
        }
        // Set on both reused and new dialogs, so a dialog found by tag reports to this fragment
        // instance.
        dialog.setListenerAndColor(new ColorDialog.DialogClick() {
            @Override
            public void onDismissed() {
                dialog = null;
            }

            @Override
            public void apply(int mode) {
                selectedColor = mode;
                // postValue delivers on the main thread later, and the highlight moves only when
                // observer kind 1 receives this value.
                mainViewModel.imageBackground.postValue(new ImageBackground(mode, ImageBackground.Type.COLOR));
            }
        }, selectedColor);
    }

    @Override
    public final void onRandomColorClick() {
        ImageUtils imageUtils = new ImageUtils();
        Random random = new Random();
        String[] presetColors = imageUtils.presetColors;
        // nextInt(length) gives an index from 0 to length - 1, and the pick does not change
        // selectedColor.
        mainViewModel.imageBackground.postValue(new ImageBackground(Color.parseColor(presetColors[random.nextInt(presetColors.length)]), ImageBackground.Type.COLOR));
    }

    @Override
    public final void onColorClick(int color) {
        // selectedColor is left alone, so the picker still opens on the last picker color.
        mainViewModel.imageBackground.postValue(new ImageBackground(color, ImageBackground.Type.COLOR));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses without throwing even if state is already saved, so the dialog does not
        // outlive a pause.
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }
}
