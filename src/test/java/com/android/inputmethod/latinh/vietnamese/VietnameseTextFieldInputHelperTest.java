package com.android.inputmethod.latinh.vietnamese;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Vietnamese typing in a text field, one key at a time at the caret, in each input mode. */
public class VietnameseTextFieldInputHelperTest {

    private static String type(final boolean telex, final boolean modernTone, final String keys) {
        final VietnameseTextFieldInputHelper helper = new VietnameseTextFieldInputHelper();
        helper.setInputMode(telex, modernTone);
        VietnameseTextFieldInputHelper.EditState state = VietnameseTextFieldInputHelper.EditState.empty();
        for (int i = 0; i < keys.length(); i++) {
            state = helper.handleAppend(state.getText(), state.getSelection(),
                    state.getSelection(), keys.charAt(i));
        }
        return state.getText();
    }

    @Test
    public void telexAndVniMarksAndTones() {
        assertEquals("việt", type(true, false, "vieetj"));
        assertEquals("việt", type(false, false, "vie65t"));
        assertEquals("VIỆT NAM", type(true, false, "VIEETJ NAM"));
        assertEquals("đường ăn", type(true, false, "dduowngf awn"));
        assertEquals("đường ăn", type(false, false, "d9uo7ng2 a8n"));
        // A tone typed before the mark, and a new tone over the old one.
        assertEquals("tiếng", type(true, false, "tiengse"));
        assertEquals("má", type(true, false, "mafs"));
        assertEquals("ma", type(true, false, "masz"));
    }

    @Test
    public void repeatingTheKeyUndoesIt() {
        assertEquals("as", type(true, false, "ass"));
        assertEquals("aa", type(true, false, "aaa"));
        assertEquals("dd", type(true, false, "ddd"));
        assertEquals("muaw", type(true, false, "muaww"));
        assertEquals("a11", type(false, false, "a111"));
        assertEquals("ă7", type(false, false, "a87"));
        assertEquals("w", type(true, false, "ww"));
    }

    @Test
    public void simpleTelexHasNoLoneW() {
        assertEquals("ư tư", type(true, false, "w tw"));
        assertEquals("w tw", type(true, true, "w tw"));
        assertEquals("tư", type(true, true, "tuw"));
    }

    @Test
    public void toneGoesOnTheVowelThatCarriesIt() {
        assertEquals("hòa thúy", type(true, false, "hoaf thuys"));
        assertEquals("hoà thuý", type(true, true, "hoaf thuys"));
        // It moves as letters follow, and is kept on the marked vowel.
        assertEquals("hoàn già người", type(true, false, "hoafn gifa nguowif"));
        // An open ươ is uơ at the word's end.
        assertEquals("thuở ", type(true, false, "thuowr "));
    }
}
