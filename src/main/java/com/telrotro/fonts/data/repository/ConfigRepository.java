package com.telrotro.fonts.data.repository;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.telrotro.fonts.data.local.MySharePreferences;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's settings that the remote config decides, each with its default for when the config
 * has no value: whether the start shows the language and onboarding screens, the premium theme
 * ids, the 24-hour font unlock, the servers' API keys and content domains.
 */
public class ConfigRepository {
    public static final ConfigRepository INSTANCE = new ConfigRepository();

    public final List<Integer> PREMIUM_THEME_IDS = new ArrayList<>();
    private boolean languageScreenEnabled = true;
    private boolean onboardScreenEnabled = true;
    private boolean unlockFont24Hour;
    private String xApiKeyTheme = "";
    private String xApiKeyBackground = "";
    private String urlCloudFrontTheme = "";
    private String urlCloudFrontBackground = "";

    /** Reads every value again from the remote config (its last fetched values, or the defaults). */
    public void loadAllParam() {
        languageScreenEnabled = readBoolean("enable_language_screen", true);
        onboardScreenEnabled = readBoolean("enable_onboard_screen", true);
        reloadTypeUnlockFont();
        xApiKeyTheme = readString("x_api_key_theme", "");
        reloadXApiKeyBackground();
        urlCloudFrontTheme = readString("url_cloudfront_theme", "");
        urlCloudFrontBackground = readString("url_cloudfront_background", "");
        PREMIUM_THEME_IDS.clear();
        for (String id : readString("premium_theme_ids", "").split(",")) {
            if (!id.trim().isEmpty()) {
                PREMIUM_THEME_IDS.add(Integer.parseInt(id.trim()));
            }
        }
    }

    public boolean isLanguageScreenEnabled() {
        return languageScreenEnabled;
    }

    public boolean isOnboardScreenEnabled() {
        return onboardScreenEnabled;
    }

    /** type_reward_unlock_font 1: a reward ad unlocks a premium font for 24 hours. */
    public boolean reloadTypeUnlockFont() {
        unlockFont24Hour = FirebaseRemoteConfig.getInstance().getLong("type_reward_unlock_font") == 1L;
        return unlockFont24Hour;
    }

    public boolean isUnlockFont24Hour() {
        return unlockFont24Hour;
    }

    public String getXApiKeyTheme() {
        return xApiKeyTheme;
    }

    public String getXApiKeyBackground() {
        return xApiKeyBackground;
    }

    public String reloadXApiKeyBackground() {
        xApiKeyBackground = readString("x_api_key_background", "");
        return xApiKeyBackground;
    }

    public String getUrlCloudFrontTheme() {
        return urlCloudFrontTheme;
    }

    public String getUrlCloudFrontBackground() {
        return urlCloudFrontBackground;
    }

    /** The background content moved to a new domain: it is kept as the one in use. */
    public void replaceDataBackground(Context context) {
        MySharePreferences.putString("KEY_OLD_DOMAIN_BACKGROUND", urlCloudFrontBackground);
    }

    /** The theme content moved to a new domain: it is kept as the one in use, then done is told. */
    public void replaceDataTheme(Context context, Function1<Boolean, Unit> done) {
        MySharePreferences.putString("KEY_OLD_DOMAIN_THEME", urlCloudFrontTheme);
        done.invoke(true);
    }

    private static boolean readBoolean(String key, boolean defaultValue) {
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue(key);
        return value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? defaultValue : value.asBoolean();
    }

    private static String readString(String key, String defaultValue) {
        FirebaseRemoteConfigValue value = FirebaseRemoteConfig.getInstance().getValue(key);
        return value.getSource() == FirebaseRemoteConfig.VALUE_SOURCE_STATIC ? defaultValue : value.asString();
    }
}
