/*
 * Lists the preset colors for text and posts the chosen color to mainViewModel.textColor. The
 * highlight comes back through ColorTextObserver from currentTextColor. After a picker color it is
 * also set directly. initFragment must run before clicks or observers, since both use adapter. The
 * random button does nothing here.
 */
package com.telrotro.fonts.ui.main.editimage.color;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.FragmentColorBinding;
import com.telrotro.fonts.ui.adapter.ColorAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.dialog.ColorDialog;
import com.telrotro.fonts.util.ImageUtils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.Arrays;

public class ColorTextFragment extends BaseBindingFragment<FragmentColorBinding, ColorViewModel> implements ColorAdapter.IColorTextClick {

    public ColorDialog dialog;
    public final ArrayList<String> colors = new ArrayList<>();
    public ColorAdapter adapter;
    /**
     * Starting color for the picker, kept current both by picker applies and by currentTextColor
     * updates; -1 before either happens.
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
        // The list is cleared before the presets are added, so repeated calls on one instance keep a single copy.
        colors.clear();
        colors.addAll(Arrays.asList(new ImageUtils().presetColors));
        // The adapter shares this list, and the cast throws ClassCastException unless the context
        // is a Hilt FragmentContextWrapper.
        adapter = new ColorAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), colors, this);
        ((FragmentColorBinding) binding).recyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator anim = ((FragmentColorBinding) binding).recyclerView.getItemAnimator();
        if (anim instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) anim).setSupportsChangeAnimations(false);
        }
        // Kind 0 follows infoStylish and kind 1 follows currentTextColor, both tied to the view
        // lifecycle.
        mainViewModel.infoStylish.observe(getViewLifecycleOwner(), new ColorTextObserver(this, 0));
        mainViewModel.currentTextColor.observe(getViewLifecycleOwner(), new ColorTextObserver(this, 1));
    }

    @Override
    public final void setupObservers() {

    }

    @Override
    public final void onPickColorClick() {
        // Notifies the activity even when the fragment is not added and the dialog is skipped.
        notifyMainActivity();
        if (!isAdded()) {
            return;
        }
        // Reuse a dialog restored by the fragment manager, otherwise show a new one.
        final Fragment frag = getChildFragmentManager().findFragmentByTag("color_text_dialog");
        if (frag instanceof ColorDialog) {
            dialog = (ColorDialog) frag;
        } else {
            // show would throw IllegalStateException once state is saved, so no dialog is opened
            // then.
            if (getChildFragmentManager().isStateSaved()) {
                return;
            }
            dialog = ColorDialog.newInstance(true);
            dialog.show(getChildFragmentManager(), "color_text_dialog");
        }
        // Attached to both reused and new dialogs so applies reach this instance.
        dialog.setListenerAndColor(new ColorDialog.DialogClick() {
            @Override
            public void onDismissed() {
                dialog = null;
            }

            @Override
            public void apply(int mode) {
                selectedColor = mode;
                mainViewModel.textColor.postValue(mode);
                // Selects at once rather than waiting for currentTextColor to report the posted
                // value.
                adapter.selectColor(mode);
            }
        }, selectedColor);
    }

    @Override
    public final void onRandomColorClick() {
    }

    @Override
    public final void onColorClick(int color) {
        // Neither selectedColor nor the highlight changes here; they follow only if
        // currentTextColor later reports the color.
        mainViewModel.textColor.postValue(color);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Dismisses without throwing after state save, so an open picker is closed on every pause.
        if (dialog != null) {
            dialog.dismissAllowingStateLoss();
            dialog = null;
        }
    }
}
