package com.telrotro.fonts.common;

import com.telrotro.fonts.common.models.ColorText;

import java.util.Arrays;
import java.util.List;

public class Constant {
    public static final String realmVersionTag = "RealmFromVersionRelease6_2_5";
    public static final String versionCode = "2001";

    //set default theme color for theme default
    public static final ColorText defaultColorText = new ColorText("#FFFFFF", "#FFFFFF");

    /**
     * Entries are matched as plain strings, so region variants such as "te_IN" and "ne_NP" must be
     * listed on their own.
     */
    public static final List<String> supportedLanguages = Arrays.asList(
            "ru", "ar", "fa", "sr", "ta", "te_IN", "th", "uk", "hy", "bn",

            "be", "bg", "ka", "el", "iw", "he", "hi", "kn", "kk", "km",

            "ky", "lo", "mk", "ml", "mr", "mn", "ne", "ne_NP", "ca", "et",
            
            "gl", "it", "nb", "fil", "eu", "da", "eo", "fi", "fr", "de",
            
            "it", "nb", "sr_zz", "es", "sv", "te", "uz", "tl", "vi"
    );

    /**
     * Both "iw" and "he" are present because Java's Locale has used "iw" as the Hebrew code.
     */
    public static final List<String> rtlLanguages = Arrays.asList(
            "ar", "fa", "iw", "he"
    );

    /**
     * Matched against font display names, so the text must be exactly the same.
     */
    public static final List<String> leftFontNames = Arrays.asList(
            "Font separation thin left",
            "Font triangular left",
            "Font dot left"
    );

    /**
     * Keyboard languages that aren't written in Latin letters: the letter tables can't restyle
     * them, so only the fonts that add a mark to each letter (53-entry tables) apply.
     */
    public static final List<String> LANGUAGES_OTHER_QWERTY = Arrays.asList(
            "ru", "ar", "fa", "sr", "ta", "te", "te_IN", "th", "uk", "hy", "bn", "be", "bg", "ka", "el",
            "iw", "he", "hi", "kn", "kk", "km", "ky", "lo", "mk", "ml", "mr", "mn", "ne", "ne_NP"
    );

    public static final List<String> combiningFontLanguages = LANGUAGES_OTHER_QWERTY;
}
