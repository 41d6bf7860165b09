/*
 * One shared instance plays a key's vibration, then its click. init must run before the first
 * press, because the sound step calls mAudioManager and only init sets it. init also drops any
 * theme volume, so the settings' volume applies again.
 */
package com.android.inputmethod.latinh;

import android.content.Context;
import android.media.AudioManager;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.android.inputmethod.latinh.common.Constants;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.settings.SettingsValues;

/** The click and the vibration of a key press, as the settings and the custom theme's volume say. */
public final class AudioAndHapticFeedbackManager {
    private static final AudioAndHapticFeedbackManager sInstance = new AudioAndHapticFeedbackManager();

    private AudioManager mAudioManager;
    /** The custom theme's volume once it changed; until then the settings' value. */
    private Float mThemeSoundVolume;

    private AudioAndHapticFeedbackManager() {
    }

    public static AudioAndHapticFeedbackManager getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        sInstance.mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        sInstance.mThemeSoundVolume = null;
    }

    /**
     * Overrides the settings' keypress volume for every later click, until init runs again.
     */
    public void onSoundVolumeThemeCustomizeChange(float volume) {
        mThemeSoundVolume = volume;
    }

    public void performHapticAndAudioFeedback(int code, View viewToPerformHapticFeedbackOn) {
        SettingsValues settings = Settings.getInstance().getCurrent();
        // Vibration depends on the vibrate setting alone, not on sound or ringer mode; a null view
        // skips only the vibration.
        if (settings.mVibrateOn && viewToPerformHapticFeedbackOn != null) {
            viewToPerformHapticFeedbackOn.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        }
        // The phone on silent or vibrate keeps the keyboard silent too.
        if (!settings.mSoundOn || mAudioManager.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            return;
        }
        // Delete, enter and space get their own effects; any other code, negative function keys
        // included, plays the standard click.
        int sound;
        if (code == Constants.CODE_DELETE) {
            sound = AudioManager.FX_KEYPRESS_DELETE;
        } else if (code == Constants.CODE_ENTER) {
            sound = AudioManager.FX_KEYPRESS_RETURN;
        } else if (code == Constants.CODE_SPACE) {
            sound = AudioManager.FX_KEYPRESS_SPACEBAR;
        } else {
            sound = AudioManager.FX_KEYPRESS_STANDARD;
        }
        // A theme volume, once set, wins over the settings' value even when it is lower.
        mAudioManager.playSoundEffect(sound, mThemeSoundVolume != null ? mThemeSoundVolume : settings.mKeypressSoundVolume);
    }
}
