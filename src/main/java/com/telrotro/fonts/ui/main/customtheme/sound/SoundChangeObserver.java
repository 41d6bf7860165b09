/*
 * Observes sound-related LiveData for a sound fragment. Type 0 handles a reset flag by making the
 * first entry the selection, and any other type stores a newly loaded effect list. Both paths end
 * in refreshSounds, which pushes the state to the adapter.
 */
package com.telrotro.fonts.ui.main.customtheme.sound;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class SoundChangeObserver implements Observer {
    public final int type;
    public final SoundFragment fragment;

    public SoundChangeObserver(SoundFragment soundFragment, int i) {
        this.type = i;
        this.fragment = soundFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean bool = (Boolean) obj;
                SoundFragment soundFragment = this.fragment;
                // After a reset the event is posted back to false, which this branch then ignores,
                // so it does not loop.
                if (bool.booleanValue()) {
                    soundFragment.selectedIndex = 0;
                    soundFragment.refreshSounds();
                    soundFragment.mainViewModel.resetSoundEvent.postValue(false);
                    break;
                }
                break;
            default:
                ArrayList arrayList = (ArrayList) obj;
                SoundFragment soundFragment2 = this.fragment;
                soundFragment2.soundEffects = arrayList;
                soundFragment2.refreshSounds();
                break;
        }
    }
}
