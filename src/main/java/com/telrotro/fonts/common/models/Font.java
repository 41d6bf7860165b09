package com.telrotro.fonts.common.models;

import java.util.HashMap;
import java.util.Map;

/**
 * The letter tables of the keyboard's font styles, by the style's name ("Font normal", "Font sans
 * bold", ...). Every table lines up with the plain table, a-z then A-Z: entry i is how letter i of
 * the plain table looks in that style. A 53-entry table decorates each letter with a combining mark
 * and carries the mark alone as its last entry. A style with no table of its own types plain
 * letters.
 */
public class Font {
    private static final String NORMAL = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static final CharSequence[] FONT_NORMAL = letters("abcdefghijklmnopqrstuvwxyz", "ABCDEFGHIJKLMNOPQRSTUVWXYZ");
    private static final Map<String, CharSequence[]> FONTS = new HashMap<>();

    static {
        String italic = "hℎ";
        String script = "eℯgℊoℴBℬEℰFℱHℋIℐLℒMℳRℛ";
        String fraktur = "CℭHℌIℑRℜZℨ";
        String doubleStruck = "CℂHℍNℕPℙQℚRℝZℤ";
        offsets("Font serif bold", 0x1D41A, 0x1D400, "");
        offsets("Font serif italic", 0x1D44E, 0x1D434, italic);
        offsets("Font serif bold italic", 0x1D482, 0x1D468, "");
        offsets("Font script", 0x1D4B6, 0x1D49C, script);
        offsets("Font script bold", 0x1D4EA, 0x1D4D0, "");
        offsets("Font fracture", 0x1D51E, 0x1D504, fraktur);
        offsets("Font gothic", 0x1D51E, 0x1D504, fraktur);
        offsets("Font fracture bold", 0x1D586, 0x1D56C, "");
        offsets("Font gothic bold", 0x1D586, 0x1D56C, "");
        offsets("Font double", 0x1D552, 0x1D538, doubleStruck);
        offsets("Font double truck", 0x1D552, 0x1D538, doubleStruck);
        offsets("Font sans", 0x1D5BA, 0x1D5A0, "");
        offsets("Font sans bold", 0x1D5EE, 0x1D5D4, "");
        offsets("Font sans italic", 0x1D622, 0x1D608, "");
        offsets("Font sans bold italic", 0x1D656, 0x1D63C, "");
        offsets("Font type writer", 0x1D68A, 0x1D670, "");
        offsets("Font type write", 0x1D68A, 0x1D670, "");
        offsets("Font circle outline", 0x24D0, 0x24B6, "");
        offsets("Font bubbles", 0x24D0, 0x24B6, "");
        offsets("Font circle filled", 0x1F150, 0x1F150, "");
        offsets("Font square dashed", 0x1F130, 0x1F130, "");
        offsets("Font squares filled", 0x1F170, 0x1F170, "");
        offsets("Font blocks", 0x1F170, 0x1F170, "");
        offsets("Font wide space", 0xFF41, 0xFF21, "");
        offsets("Font brackets", 0x249C, 0x1F110, "");

        marks("Font strike through", "\u0336");
        marks("Font sticke through", "\u0335");
        marks("Font underline", "\u0332");
        marks("Font underline 2", "\u0333");
        marks("Font Underlined 2", "\u0333");
        marks("Font Underlined by Dashes", "\u0331");
        marks("Font upperline", "\u0305");
        marks("Font double line", "\u033F");
        marks("Font slash", "\u0338");
        marks("Font Diagonal Strikes", "\u0337");
        marks("Font X-cross", "\u033D");
        marks("Font tilde", "\u0303");
        marks("Font Wave", "\u0330");
        marks("Font hat", "\u0302");
        marks("Font dot", "\u0307");
        marks("Font dots", "\u0308");
        marks("Font arrows", "\u20D7");
        marks("Font go right", "\u20D7");
        marks("Font go left", "\u20D6");
        marks("Font go right go left", "\u20E1");
        marks("Font Left or Right", "\u20E1");
        marks("Font birds", "\u033C");
        marks("Font Gulls", "\u033C");
        marks("Font stinky", "\u033E");
        marks("Font happy", "\u0306\u0308");
        marks("Font sad", "\u0311\u0308");
        marks("Font clouds", "\u035C\u0361");
        marks("Font sky line", "\u033A\u0346");
        marks("Font ray", "\u0489");
        marks("Font lines", "\u20D2");
        marks("Font frame", "\u20DE");
        marks("Font round stamp", "\u20DD");
        marks("Font stop", "\u20E0");
        marks("Font triangular", "\u20E4");
        marks("Font glitch", "\u0337\u0334");

        wrap("Font brace", "{", "}");
        wrap("Font Heart", "", "♥");
        wrap("Font stars", "", "★");
        wrap("Font separation", "", "|");
        wrap("Font DIY Asterisks", "", "*");
        wrap("Font dot right", "", "·");

        FONTS.put("Font tiny caps", letters("ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀsᴛᴜᴠᴡxʏᴢ", "ᴀʙᴄᴅᴇꜰɢʜɪᴊᴋʟᴍɴᴏᴘǫʀsᴛᴜᴠᴡxʏᴢ"));
        FONTS.put("Font tiny", letters("ᵃᵇᶜᵈᵉᶠᵍʰⁱʲᵏˡᵐⁿᵒᵖᑫʳˢᵗᵘᵛʷˣʸᶻ", "ᴬᴮᶜᴰᴱᶠᴳᴴᴵᴶᴷᴸᴹᴺᴼᴾᑫᴿˢᵀᵁⱽᵂˣʸᶻ"));
        FONTS.put("Font subscript", letters("ₐbcdₑfgₕᵢⱼₖₗₘₙₒₚqᵣₛₜᵤᵥwₓyz", "ₐBCDₑFGₕᵢⱼₖₗₘₙₒₚQᵣₛₜᵤᵥWₓYZ"));
        CharSequence[] upsideDown = letters("ɐqɔpǝɟƃɥᴉɾʞlɯuodbɹsʇnʌʍxʎz", "∀qƆpƎℲ⅁HIſʞ˥WNOԀQɹS┴∩ΛMX⅄Z");
        FONTS.put("Font upside down", upsideDown);
        FONTS.put("Font upside", upsideDown);
        FONTS.put("Font flipper", upsideDown);
        FONTS.put("Font Flipped", upsideDown);
        FONTS.put("Font Bottoms Up", upsideDown);
        FONTS.put("Font greek", letters("αвcdεғgнιjκℓмησρqяsтυνωxуz", "ΛBCDΣFGΉIJҜLMПӨPQЯSƬЦVЩXYZ"));
        FONTS.put("Font russian", letters("авсdёfgнїjкгмиорqяѕтцvшхуz", "ДБCDЁFGНЇJКГМИФРQЯЅТЦVШХЧZ"));
        FONTS.put("Font runes", letters("ᚨᛒᚲᛞᛖᚠᚷᚺᛁᛃᚴᛚᛗᚾᛟᛈᛩᚱᛊᛏᚢᚡᚹᛪᛦᛉ", "ᚨᛒᚲᛞᛖᚠᚷᚺᛁᛃᚴᛚᛗᚾᛟᛈᛩᚱᛊᛏᚢᚡᚹᛪᛦᛉ"));
        FONTS.put("Font normal", FONT_NORMAL);
    }

    /** The table of the style, or the plain one for a style that has none. */
    public CharSequence[] getFont(String name) {
        CharSequence[] table = FONTS.get(name);
        return table != null ? table : FONT_NORMAL;
    }

    public CharSequence[] getFontNormal() {
        return FONT_NORMAL;
    }

    /** The letter's place in every table, or 100 for a character that no table styles. */
    public int getIndex(String character) {
        int index = character == null || character.length() != 1 ? -1 : NORMAL.indexOf(character);
        return index < 0 ? 100 : index;
    }

    /** Letters in consecutive code points from lower (a) and upper (A); exceptions are letter, code point pairs. */
    private static void offsets(String name, int lower, int upper, String exceptions) {
        CharSequence[] table = new CharSequence[NORMAL.length()];
        for (int i = 0; i < table.length; i++) {
            table[i] = new String(Character.toChars((i < 26 ? lower : upper) + i % 26));
        }
        for (int i = 0; i < exceptions.length(); ) {
            int codePoint = exceptions.codePointAt(i + 1);
            table[NORMAL.indexOf(exceptions.charAt(i))] = new String(Character.toChars(codePoint));
            i += 1 + Character.charCount(codePoint);
        }
        FONTS.put(name, table);
    }

    /** Each letter followed by the mark, and the mark alone as the 53rd entry. */
    private static void marks(String name, String mark) {
        CharSequence[] table = new CharSequence[NORMAL.length() + 1];
        for (int i = 0; i < NORMAL.length(); i++) {
            table[i] = NORMAL.charAt(i) + mark;
        }
        table[NORMAL.length()] = mark;
        FONTS.put(name, table);
    }

    private static void wrap(String name, String before, String after) {
        CharSequence[] table = new CharSequence[NORMAL.length()];
        for (int i = 0; i < table.length; i++) {
            table[i] = before + NORMAL.charAt(i) + after;
        }
        FONTS.put(name, table);
    }

    /** One code point a letter: 26 for a-z, then 26 for A-Z. */
    private static CharSequence[] letters(String lower, String upper) {
        String all = lower + upper;
        CharSequence[] table = new CharSequence[all.codePointCount(0, all.length())];
        for (int i = 0, at = 0; i < table.length; i++) {
            int codePoint = all.codePointAt(at);
            table[i] = new String(Character.toChars(codePoint));
            at += Character.charCount(codePoint);
        }
        return table;
    }
}
