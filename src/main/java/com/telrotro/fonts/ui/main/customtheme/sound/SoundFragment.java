/*
 * Lists sound effects, tracks which one is selected and shows a volume bar for it. On setup it
 * builds the adapter and, only while its list is empty, asks the repository for local effects and
 * observes the result. It also observes the main view model's reset event; each of these paths
 * ends in refreshSounds. A tap sets the selection, flags the change in shared preferences and
 * posts the sound's name to the main view model, and volume changes go through a seekbar listener.
 */
package com.telrotro.fonts.ui.main.customtheme.sound;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.SoundEffect;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.databinding.FragmentSoundBinding;
import com.telrotro.fonts.interfaces.ISoundEffectClick;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.main.customtheme.adapter.SoundAdapter;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class SoundFragment extends BaseBindingFragment<FragmentSoundBinding, SoundViewModel> implements ISoundEffectClick {
    public SoundAdapter adapter;
    public Resources resources;
    public ArrayList<SoundEffect> soundEffects = new ArrayList<>();
    /**
     * Adapter position of the chosen effect; 0 is the "none" entry the loader puts first, and the
     * volume bar stays hidden for it.
     */
    public int selectedIndex = 0;

    public final void refreshSounds() {
        // Before the adapter is built, or once the fragment has no context, there is nothing to
        // refresh.
        if (getContext() == null || this.adapter == null) return;
        ArrayList<SoundEffect> arrayList = this.soundEffects;
        int i = this.selectedIndex;
        SoundAdapter soundAdapter = this.adapter;
        soundAdapter.selectedPosition = i;
        soundAdapter.sounds = arrayList;
        soundAdapter.notifyDataSetChanged();
        // Each refresh puts the volume bar back to 100 and hides it; onSoundClick shows it again
        // right afterwards for any position other than 0.
        this.binding.viewSeekBar.setValue(100);
        this.binding.viewSeekBar.setVisibleSeekbar(false);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_sound;
    }

    @Override
    public final Class<SoundViewModel> getViewModelClass() {
        return SoundViewModel.class;
    }

    @Override
    public final void initFragment(Bundle bundle) {
        if (getContext() != null) {
            this.adapter = new SoundAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), this.soundEffects, this.selectedIndex, this);
            this.binding.rcvSound.setAdapter(this.adapter);
        }
        // Loading and observing run only while the list is empty, so a rebuilt view whose fragment
        // still holds its effects skips the repository call.
        if (this.soundEffects.isEmpty() && getContext() != null) {
            SoundViewModel soundViewModel = (SoundViewModel) this.viewModel;
            Context context = getContext();
            soundViewModel.repository.getListSoundEffectLocal(context).subscribe(new SoundEffectsObserver(soundViewModel, (ViewComponentManager.FragmentContextWrapper) context));
            ((SoundViewModel) this.viewModel).soundEffects.observe(getViewLifecycleOwner(), new SoundChangeObserver(this, 1));
            this.resources = getContext().getResources();
        }
        this.binding.viewSeekBar.setOnChangeSeekbarListener(new SoundVolumeListener(this));
        this.binding.viewSeekBar.setValue(100);
        // Position 0 is "none", which has no volume to set.
        this.binding.viewSeekBar.setVisibleSeekbar(this.selectedIndex != 0);
        this.mainViewModel.resetSoundEvent.observe(getViewLifecycleOwner(), new SoundChangeObserver(this, 0));
    }

    /**
     * A tapped sound becomes the selection, its volume bar shows unless it is "none", and the theme
     * being edited takes it (keyboardEvent carries the sound); the preview then loads the new sound.
     */
    @Override
    public final void onSoundClick(SoundEffect sound, int position) {
        selectedIndex = position;
        refreshSounds();
        this.binding.viewSeekBar.setVisibleSeekbar(position != 0);
        // Records that the sound effect was changed, in a preference that other code can read
        // later.
        MySharePreferences.putBoolean("KEY_SOUND_EFFECT_CHANGE", true);
        mainViewModel.keyboardEvent.postValue(sound.getName());
    }

    @Override
    public final void setupObservers() {
    }
}
