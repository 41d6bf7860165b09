package com.telrotro.fonts.util;

import com.telrotro.fonts.di.entrypoint.RepositoryProvider;

/** Checks on the keyboard's font. */
public final class FontUtils {
    private FontUtils() {
    }

    /** Whether the two font names are the same; a null name equals only null. */
    public static boolean isEqual(String name, String other) {
        return name == null ? other == null : name.equals(other);
    }

    /** Whether the keyboard shows a language the letter tables can't restyle (Constant.LANGUAGES_OTHER_QWERTY). */
    public static boolean isAlternateKeyboard() {
        return RepositoryProvider.getEntryPoint().getResourceRepository().isUsingLanguageKeyboardOtherQwerty;
    }
}
