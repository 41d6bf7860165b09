package com.telrotro.fonts.data.repository;

import android.content.Context;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.data.remote.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's settings: what the remote config decides, each with its default for when the config has no value
 * (whether the start shows the language and onboarding screens, the premium theme ids, the 24-hour font
 * unlock), and the servers' settings: the x-api keys of the theme and background servers (a string resource, unless the
 * default preferences hold another under the resource's name) and the domains that the stored server links
 * point at; the injection graph makes one.
 */
public class ConfigRepository {
    private final Context context;
    private final ThemeDb themeDb;
    public final List<Integer> PREMIUM_THEME_IDS = new ArrayList<>();
    private boolean languageScreenEnabled = true;
    private boolean onboardScreenEnabled = true;
    private boolean unlockFont24Hour;
    private String xApiKeyTheme;
    private String xApiKeyBackground;

    public ConfigRepository(Context context, ThemeDb themeDb) {
        this.context = context;
        this.themeDb = themeDb;
        loadAllParam();
    }

    public void loadAllParam() {
        xApiKeyTheme = RetrofitClient.baseUrl(context, R.string.x_api_key_theme);
        reloadXApiKeyBackground();
        languageScreenEnabled = readBoolean("enable_language_screen", true);
        onboardScreenEnabled = readBoolean("enable_onboard_screen", true);
        reloadTypeUnlockFont();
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

    public void reloadXApiKeyBackground() {
        xApiKeyBackground = RetrofitClient.baseUrl(context, R.string.x_api_key_background);
    }

    public String getXApiKeyTheme() {
        return xApiKeyTheme;
    }

    public String getXApiKeyBackground() {
        return xApiKeyBackground;
    }

    public String getUrlCloudFrontBackground() {
        return RetrofitClient.baseUrl(context, R.string.url_background);
    }

    public String getUrlCloudFrontTheme() {
        return RetrofitClient.baseUrl(context, R.string.url_themes);
    }

    /** Points the stored backgrounds' server links at the current domain, then remembers that domain. */
    public void replaceDataBackground(Context context) {
        String oldDomain = MySharePreferences.getString2("KEY_OLD_DOMAIN_BACKGROUND");
        String newDomain = getUrlCloudFrontBackground();
        if (!oldDomain.isEmpty()) {
            List<Background> backgrounds = themeDb.getBackgroundDao().getAll();
            for (Background background : backgrounds) {
                background.setPathOnline(moved(background.getPathOnline(), oldDomain, newDomain));
                background.setLinkThumb(moved(background.getLinkThumb(), oldDomain, newDomain));
            }
            themeDb.getBackgroundDao().insertBackgroundList(backgrounds);
        }
        MySharePreferences.putString("KEY_OLD_DOMAIN_BACKGROUND", newDomain);
    }

    /** The same for the stored themes; the callback is told whether any theme was moved. */
    public void replaceDataTheme(Context context, Function1<Boolean, Unit> callback) {
        String oldDomain = MySharePreferences.getString2("KEY_OLD_DOMAIN_THEME");
        String newDomain = getUrlCloudFrontTheme();
        boolean moved = false;
        if (!oldDomain.isEmpty()) {
            List<ThumbKeyboard> themes = themeDb.getThemeKeyboardDao().getAll();
            for (ThumbKeyboard theme : themes) {
                moved |= !oldDomain.equals(newDomain) && theme.getImage() != null && theme.getImage().startsWith(oldDomain);
                theme.setImage(moved(theme.getImage(), oldDomain, newDomain));
                theme.setUrlOnline(moved(theme.getUrlOnline(), oldDomain, newDomain));
            }
            themeDb.getThemeKeyboardDao().insertAll(themes);
        }
        MySharePreferences.putString("KEY_OLD_DOMAIN_THEME", newDomain);
        callback.invoke(moved);
    }

    private static String moved(String link, String oldDomain, String newDomain) {
        return link != null && link.startsWith(oldDomain) ? newDomain + link.substring(oldDomain.length()) : link;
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
