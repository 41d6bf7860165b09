/*
 * Converts the sound seekbar's progress into a volume fraction by dividing by 100, and posts it to
 * the main view model's soundVolume LiveData for the fragment it was built with.
 */
package com.telrotro.fonts.ui.main.customtheme.sound;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.views.ViewSeekbar;

class SoundVolumeListener implements ViewSeekbar.OnChangeSeekbarListener {
    public final SoundFragment fragment;

    public SoundVolumeListener(SoundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onProgressSelected(int progressVal) {
        int progress = progressVal;
        MutableLiveData<Float> mutableLiveData = this.fragment.mainViewModel.soundVolume;
        // A full seekbar is stored as 0.99
        if (progress == 100) {
            progress = 99;
        }
        // A progress of 50 posts 0.5, while 100, capped above, posts 0.99.
        mutableLiveData.postValue(Float.valueOf(((float) progress) / 100.0f));
    }
}
