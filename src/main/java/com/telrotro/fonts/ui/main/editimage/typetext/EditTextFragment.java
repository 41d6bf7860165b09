/*
 * Shows a font list and a small floating-action menu, and exchanges all of its state with the
 * shared mainViewModel through LiveData. initFragment loads the animations, wires the handlers,
 * sets up the RecyclerView and subscribes to the view-model streams. toggleFabMenu alone flips
 * menuOpen, animates the buttons and publishes fabMenuOpen. Font taps go out through onFontClick,
 * while fontList, selectedStylish and selectedFontName come back in to refresh the adapter's rows
 * and its highlighted font.
 */
package com.telrotro.fonts.ui.main.editimage.typetext;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.InfoFont;
import com.telrotro.fonts.databinding.FragmentTypeTextBinding;
import com.telrotro.fonts.ui.adapter.FontEditImageAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class EditTextFragment extends BaseBindingFragment<FragmentTypeTextBinding, EditTextViewModel> implements FontEditImageAdapter.FontClick {
    public boolean menuOpen = false;
    public Animation fabOpenAnimation;
    public Animation fabCloseAnimation;
    public Animation rotateForwardAnimation;
    public Animation rotateBackwardAnimation;
    public Animation fabStateOpenRotateForwardAnimation;
    public Animation fabStateOpenRotateBackwardAnimation;
    public FontEditImageAdapter adapter;

    public EditTextFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_type_text;
    }

    @Override
    public final Class<EditTextViewModel> getViewModelClass() {
        return EditTextViewModel.class;
    }

    @Override
    public final void initFragment(Bundle bundle) {
        // The animations are loaded first because every handler wired below ends in toggleFabMenu,
        // which plays them directly.
        fabOpenAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_open);
        fabCloseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_close);
        rotateForwardAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_forward);
        rotateBackwardAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate_backward);
        fabStateOpenRotateForwardAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_state_open_rotate_forward);
        fabStateOpenRotateBackwardAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fab_state_open_rotate_backward);

        binding.fabStatusOpen.setOnClickListener(v -> toggleFabMenu());

        binding.fab.setOnClickListener(v -> {
                    toggleFabMenu();
                    mainViewModel.fabClicked.postValue(true);
                }
        );

        binding.fab1.setOnClickListener(v -> {
                    toggleFabMenu();
                    mainViewModel.fab1Clicked.postValue(true);
                }
        );

        // The overlay consumes every touch by returning true. On the first press it hides itself
        // and asks, through closeFabMenu, for the menu to close.
        binding.vClickFloating.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.setVisibility(View.GONE);
                mainViewModel.closeFabMenu.postValue(true);
            }

            return true;
        });

        // getContext() must be Hilt's fragment context wrapper, because the cast throws for any
        // other kind of context.
        adapter = new FontEditImageAdapter(new ArrayList<>(), (ViewComponentManager.FragmentContextWrapper) getContext(), this);
        binding.rcvFont.setAdapter(adapter);
        binding.rcvFont.setHasFixedSize(true);
        RecyclerView.ItemAnimator itemAnimator = binding.rcvFont.getItemAnimator();
        // Turning off change animations stops rows from animating each time selectFont or
        // notifyDataSetChanged rebinds them.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // A close request runs toggleFabMenu and then hides both secondary buttons at once,
        // without waiting for their animations.
        mainViewModel.closeFabMenu.observe(getViewLifecycleOwner(), aBoolean -> {
            toggleFabMenu();
            binding.fab.setVisibility(View.INVISIBLE);
            binding.fab1.setVisibility(View.INVISIBLE);
        });

        // The touch-catching overlay is shown only while the menu is reported open, so a tap
        // outside the menu reaches the handler above.
        mainViewModel.fabMenuOpen.observe(getViewLifecycleOwner(), aBoolean -> binding.vClickFloating.setVisibility(aBoolean ? View.VISIBLE : View.GONE));

        mainViewModel.fontList.observe(getViewLifecycleOwner(), list -> {
            adapter.fonts = list;
            adapter.notifyDataSetChanged();
        });

        mainViewModel.selectedStylish.observe(getViewLifecycleOwner(), infoStylish -> {
            adapter.selectFont(infoStylish.getNameFont());
            binding.fab.setVisibility(View.INVISIBLE);
            binding.fab1.setVisibility(View.INVISIBLE);
        });

        mainViewModel.selectedFontName.observe(getViewLifecycleOwner(), o -> {
            if (o instanceof String) {
                adapter.selectFont(((String) o));
            }
        });
    }

    @Override
    public final void setupObservers() {

    }

    /**
     * Clearing any running animation first lets a new toggle start at once, even partway through a
     * previous one. Example: with menuOpen false, the forward rotations and fab_open play, then
     * menuOpen becomes true and fab and fab1 become clickable; the next call plays the reverse set
     * and leaves them unclickable.
     */
    public final void toggleFabMenu() {
        binding.fabStatusOpen.clearAnimation();
        binding.fab2.clearAnimation();
        binding.fab.clearAnimation();
        binding.fab1.clearAnimation();
        if (menuOpen) {
            binding.fabStatusOpen.startAnimation(rotateBackwardAnimation);
            binding.fab2.startAnimation(fabStateOpenRotateBackwardAnimation);
            binding.fab.startAnimation(fabCloseAnimation);
            binding.fab1.startAnimation(fabCloseAnimation);
        } else {
            binding.fabStatusOpen.startAnimation(rotateForwardAnimation);
            binding.fab2.startAnimation(fabStateOpenRotateForwardAnimation);
            Animation.AnimationListener animationListener = new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.fab.setVisibility(View.INVISIBLE);
                    binding.fab1.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            };
            binding.fab.startAnimation(fabOpenAnimation);
            binding.fab1.startAnimation(fabOpenAnimation);
            binding.fab.setLayoutAnimationListener(animationListener);
        }
        // The flip comes after the animations, so the branch above reads the old state. The new
        // value is then copied into clickability and into fabMenuOpen, which drives the overlay.
        menuOpen = !menuOpen;
        binding.fab.setClickable(menuOpen);
        binding.fab1.setClickable(menuOpen);
        mainViewModel.fabMenuOpen.postValue(menuOpen);
    }

    @Override
    public final void onFontClick(InfoFont infoFont) {
        mainViewModel.selectedFont.postValue(infoFont);
    }
}
