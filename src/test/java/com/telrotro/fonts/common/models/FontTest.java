package com.telrotro.fonts.common.models;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The font tables: a letter's place in the plain table picks its look in every style, and back. */
public class FontTest {
    private final Font font = new Font();

    @Test
    public void lettersGoToAStyleAndBackToPlainText() {
        CharSequence[] sansBold = font.getFont("Font sans bold");
        List<CharSequence> styled = Arrays.asList(sansBold);
        StringBuilder typed = new StringBuilder();
        StringBuilder plain = new StringBuilder();
        for (char letter : "FontZ".toCharArray()) {
            CharSequence look = sansBold[font.getIndex(String.valueOf(letter))];
            typed.append(look);
            plain.append(font.getFontNormal()[styled.indexOf(look)]);
        }
        assertEquals("\uD835\uDDD9\uD835\uDDFC\uD835\uDDFB\uD835\uDE01\uD835\uDDED", typed.toString());
        assertEquals("FontZ", plain.toString());
        // A letter that has a symbol of its own in Unicode's italic range keeps it.
        assertEquals("\u210E", font.getFont("Font serif italic")[font.getIndex("h")]);
    }

    @Test
    public void marksDigitsAndUnknownStyles() {
        CharSequence[] strike = font.getFont("Font strike through");
        assertEquals(53, strike.length);
        assertEquals("\u0336", strike[52]);
        assertEquals("z\u0336", strike[font.getIndex("z")]);
        assertEquals(100, font.getIndex("7"));
        assertEquals(100, font.getIndex("ab"));
        assertEquals(font.getFontNormal(), font.getFont("no such style"));
    }
}
