/*
 * Callback that receives the tapped SoundEffect and its list position.
 */
package com.telrotro.fonts.interfaces;

import com.telrotro.fonts.common.models.SoundEffect;

public interface ISoundEffectClick {
    void onSoundClick(SoundEffect sound, int position);
}
