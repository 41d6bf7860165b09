/*
 * Decides whether a string can be drawn as an emoji. Null or empty gives false, and a pair of
 * regional indicators gives true without any font check. Otherwise EmojiCompat is asked if it is
 * configured and loaded, and on Android 12 (S) and later a lazily created shared Paint with the
 * default typeface checks hasGlyph.
 */
package com.telrotro.fonts.util;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;

import androidx.emoji2.text.EmojiCompat;

public final class EmojiUtils {
    private EmojiUtils() {}

    private static Paint sPaint;

    public static boolean canShowEmoji(String emoji) {
        if (emoji == null || emoji.isEmpty()) return false;
        if (isFlagEmoji(emoji)) return true;
        if (canShowEmojiCompat(emoji)) return true;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ensurePaint();
            return sPaint.hasGlyph(emoji);
        }

        return canShowEmojiCompat(emoji);
    }

    private static boolean canShowEmojiCompat(String emoji) {
        if (!EmojiCompat.isConfigured()) return false;

        EmojiCompat compat = EmojiCompat.get();

        // Before loading has finished, or if loading failed, glyph support is reported as false.
        if (compat.getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return false;
        }

        return compat.hasEmojiGlyph(emoji);
    }

    private static void ensurePaint() {
        if (sPaint != null) return;

        sPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sPaint.setTypeface(Typeface.DEFAULT);
        sPaint.setTextSize(32f);
    }

    private static boolean isFlagEmoji(String s) {
        // Requires exactly two surrogate pairs whose code points both lie in U+1F1E6..U+1F1FF, the
        // 26 regional indicator symbols; any such pair passes, whether or not it names a real
        // region.
        if (s.length() != 4) return false;

        char high1 = s.charAt(0);
        char low1 = s.charAt(1);
        char high2 = s.charAt(2);
        char low2 = s.charAt(3);

        if (!Character.isSurrogatePair(high1, low1)) return false;
        if (!Character.isSurrogatePair(high2, low2)) return false;

        int cp1 = Character.toCodePoint(high1, low1);
        int cp2 = Character.toCodePoint(high2, low2);

        return isRegionalIndicator(cp1) && isRegionalIndicator(cp2);
    }

    private static boolean isRegionalIndicator(int cp) {
        return cp >= 0x1F1E6 && cp <= 0x1F1FF;
    }
}
