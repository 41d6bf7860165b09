package com.android.inputmethod.latinh.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import androidx.preference.PreferenceManager;

import com.android.inputmethod.latinh.RichInputMethodManager;

/**
 * The keyboard's settings, kept in the app's preferences file that the companion app writes too.
 * Sound is off and vibration and the key preview are on until set; the readers don't need resources
 * (the app's settings screen may call them before it has any). getCurrent() is what the keyboard reads; loadSettings() reads them again when a field starts.
 */
public final class Settings implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String PREF_SOUND_ON = "sound_on";
    public static final String PREF_VIBRATE_ON = "vibrate_on";
    public static final String PREF_POPUP_ON = "popup_on";
    public static final String PREF_KEYPRESS_SOUND_VOLUME_THEME_CUSTOMIZE =
            "pref_keypress_sound_volume_theme_customize";
    public static final String PREF_CUSTOM_INPUT_STYLES = "custom_input_styles";
    public static final String PREF_FLOATING_KEYBOARD = "floating_keyboard";
    public static final String PREF_HEIGHT_ROW_KEY = "height_row_key";
    public static final String PREF_HEIGHT_ROW_KEY_HORIZONTAL = "height_row_key_horizontal";
    public static final String PREF_SHOW_ROW_NUMBER = "KEY_IS_SHOW_ROW_NUMBER";
    public static final String PREF_SHOW_SPECIAL_ON_KEY = "KEY_IS_SHOW_SPECIAL_ON_KEY";

    private static final Settings sInstance = new Settings();

    private SharedPreferences mPrefs;
    private Resources mRes;
    private SettingsValues mSettingsValues;

    private Settings() {
    }

    public static Settings getInstance() {
        return sInstance;
    }

    public static void init(Context context) {
        sInstance.mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        sInstance.mRes = context.getResources();
        sInstance.loadSettings();
        sInstance.mPrefs.registerOnSharedPreferenceChangeListener(sInstance);
    }

    /** A setting changed, in the keyboard's panel or in the app: the keyboard follows at once. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        loadSettings();
    }

    public SharedPreferences getSharedPreferences() {
        return mPrefs;
    }

    public void loadSettings() {
        mSettingsValues = new SettingsValues(mPrefs, mRes);
    }

    public SettingsValues getCurrent() {
        return mSettingsValues;
    }

    /** The language of the keyboard's current subtype, e.g. "en". */
    public static String getLanguageKeyBoardCurrent() {
        return RichInputMethodManager.getInstance().getCurrentSubtype().getLocale().getLanguage();
    }

    /** The same language, as the font rules ask for it. */
    public static String getLanguageInputMethod() {
        return getLanguageKeyBoardCurrent();
    }

    /** The user's added subtypes, "locale:layout" items joined by ";". */
    public static String readPrefAdditionalSubtypes(SharedPreferences prefs, Resources res) {
        return prefs.getString(PREF_CUSTOM_INPUT_STYLES, "");
    }

    public static void writePrefAdditionalSubtypes(SharedPreferences prefs, String prefSubtypes) {
        prefs.edit().putString(PREF_CUSTOM_INPUT_STYLES, prefSubtypes).apply();
    }

    public static void setFloatingKbEnabled(SharedPreferences prefs, Resources res, boolean enabled) {
        prefs.edit().putBoolean(PREF_FLOATING_KEYBOARD, enabled).apply();
    }

    public static boolean readKeypressSoundEnabled(SharedPreferences prefs, Resources res) {
        return prefs.getBoolean(PREF_SOUND_ON, false);
    }

    public static boolean readVibrationEnabled(SharedPreferences prefs, Resources res) {
        return prefs.getBoolean(PREF_VIBRATE_ON, true);
    }

    public static boolean readKeyPreviewPopupEnabled(SharedPreferences prefs, Resources res) {
        return prefs.getBoolean(PREF_POPUP_ON, true);
    }

    public static void setKeyPressSoundEnabled(SharedPreferences prefs, Resources res, boolean enabled) {
        prefs.edit().putBoolean(PREF_SOUND_ON, enabled).apply();
    }

    public static void setVibrationEnabled(SharedPreferences prefs, Resources res, boolean enabled) {
        prefs.edit().putBoolean(PREF_VIBRATE_ON, enabled).apply();
    }
}
