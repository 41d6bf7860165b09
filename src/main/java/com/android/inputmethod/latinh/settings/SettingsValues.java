package com.android.inputmethod.latinh.settings;

import android.content.SharedPreferences;
import android.content.res.Resources;

/** The keyboard's settings as read when the keyboard starts on a field; they don't change after. */
public class SettingsValues {
    public final boolean mSoundOn;
    public final boolean mVibrateOn;
    public final boolean mKeyPreviewPopupOn;
    /** Key-press volume of the custom theme, 0..1; a negative value leaves the system's volume. */
    public final float mKeypressSoundVolume;
    public final float mKeyboardHeightScale;
    /** A row of digits above the letters. */
    public final boolean mShowRowNumber;
    /** Each letter key shows its first more key small in its corner. */
    public final boolean mShowSpecialOnKey;

    public SettingsValues(SharedPreferences prefs, Resources res) {
        mSoundOn = Settings.readKeypressSoundEnabled(prefs, res);
        mVibrateOn = Settings.readVibrationEnabled(prefs, res);
        mKeyPreviewPopupOn = Settings.readKeyPreviewPopupEnabled(prefs, res);
        mKeypressSoundVolume = prefs.getFloat(Settings.PREF_KEYPRESS_SOUND_VOLUME_THEME_CUSTOMIZE, -1f);
        mKeyboardHeightScale = prefs.getFloat(
                res.getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
                        ? Settings.PREF_HEIGHT_ROW_KEY_HORIZONTAL : Settings.PREF_HEIGHT_ROW_KEY, 1f);
        mShowRowNumber = prefs.getBoolean(Settings.PREF_SHOW_ROW_NUMBER, false);
        mShowSpecialOnKey = prefs.getBoolean(Settings.PREF_SHOW_SPECIAL_ON_KEY, true);
    }
}
