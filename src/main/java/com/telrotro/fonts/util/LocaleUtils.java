/*
 * Applies the language saved under pref_setting_language to a context's resources and to the JVM
 * default locale; an empty or missing value leaves everything unchanged.
 */
package com.telrotro.fonts.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import com.telrotro.fonts.App;

import java.util.Locale;

public class LocaleUtils {

    public static void applySavedLanguage(Context ctx) {
        String saved = App.getInstance().sharedPreferences.getString("pref_setting_language", "");
        if (TextUtils.isEmpty(saved)) return;
        Locale locale = new Locale(saved);
        applyLocale(ctx, locale);
        Context appCtx = ctx.getApplicationContext();
        // Skipped when ctx already is the application context, so it is not updated twice.
        if (ctx != appCtx) {
            applyLocale(appCtx, locale);
        }
    }

    public static void applyLocale(Context context, Locale locale) {
        // The default locale is set even when the early return below is taken.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale currentLocale =
                Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        ? configuration.locale
                        : configuration.getLocales().get(0);
        // == compares references, so the return is taken only when the configuration holds this
        // very Locale object.
        if (currentLocale == locale) return;
        Configuration newConfiguration = new Configuration(resources.getConfiguration());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            newConfiguration.setLocale(locale);
        } else {
            newConfiguration.setLocale(locale);
        }
        // Updates the Resources of this context in place, using its current display metrics.
        resources.updateConfiguration(newConfiguration, resources.getDisplayMetrics());
    }
}
