/*
 * Builds one Keyboard per request from an XML layout resource. getKeyboard picks the resource for
 * the requested element and the field's input class. parse reads the Row and Key tags into string
 * specs, may put a digit row on top, and places the keys left to right in equal-height rows, sized
 * by the width and height the Builder stored in Params. Nothing is cached: every call reads the
 * resource and the current settings again.
 */
package com.android.inputmethod.keyboard;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;

import com.android.inputmethod.latinh.RichInputMethodSubtype;
import com.android.inputmethod.latinh.common.Constants;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.settings.SettingsValues;
import com.telrotro.fonts.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The keyboards of one subtype and one text field: letters (as the subtype's layout names them),
 * shifted letters, symbols, and numbers for number and phone fields; read from res/xml/kbd_*.xml.
 * The letters get a number row and their keys' hints as the settings say.
 */
public final class KeyboardLayoutSet {
    public static final int ELEMENT_ALPHABET = 0;
    public static final int ELEMENT_ALPHABET_SHIFTED = 1;
    public static final int ELEMENT_SYMBOLS = 5;
    public static final int ELEMENT_NUMBER = 9;
    /**
     * Percent of the keyboard width for a key with no width attribute, so ten such keys fill a
     * row.
     */
    private static final float DEFAULT_KEY_WIDTH_PERCENT = 10f;
    /** The keys of the number row that the setting puts above the letters. */
    private static final String NUMBER_ROW = "1234567890";

    private final Context mContext;
    private final Params mParams;

    static final class Params {
        EditorInfo mEditorInfo;
        RichInputMethodSubtype mSubtype;
        int mKeyboardWidth;
        int mKeyboardHeight;
    }

    KeyboardLayoutSet(Context context, Params params) {
        mContext = context;
        mParams = params;
    }

    public Keyboard getKeyboard(int elementId) {
        int xmlId;
        if (elementId == ELEMENT_SYMBOLS) {
            xmlId = R.xml.kbd_symbols;
        } else if (elementId == ELEMENT_NUMBER || isNumberField(mParams.mEditorInfo)) {
            elementId = ELEMENT_NUMBER;
            xmlId = R.xml.kbd_numbers;
        } else {
            // Only the layout name azerty selects the AZERTY file; any other name, null included,
            // gives QWERTY.
            xmlId = "azerty".equals(mParams.mSubtype.getKeyboardLayoutSetName())
                    ? R.xml.kbd_azerty : R.xml.kbd_qwerty;
        }
        try {
            return parse(elementId, xmlId);
        } catch (XmlPullParserException | IOException e) {
            throw new IllegalStateException("Can't read keyboard layout " + xmlId, e);
        }
    }

    public static boolean isNumberField(EditorInfo editorInfo) {
        if (editorInfo == null) {
            return false;
        }
        // Masking keeps only the class bits, so variations and flags on the input type don't
        // change the answer.
        int inputClass = editorInfo.inputType & InputType.TYPE_MASK_CLASS;
        return inputClass == InputType.TYPE_CLASS_NUMBER || inputClass == InputType.TYPE_CLASS_PHONE
                || inputClass == InputType.TYPE_CLASS_DATETIME;
    }

    private Keyboard parse(int elementId, int xmlId) throws XmlPullParserException, IOException {
        // Each row holds one array per Key tag (label, code, moreKeys, width), with an entry null
        // when its attribute is absent.
        List<List<String[]>> rows = new ArrayList<>();
        try (XmlResourceParser parser = mContext.getResources().getXml(xmlId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
                    event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("Row".equals(parser.getName())) {
                    rows.add(new ArrayList<>());
                } else if ("Key".equals(parser.getName())) {
                    // A Key tag is added to the latest Row, so a layout must open a Row before its
                    // first Key.
                    rows.get(rows.size() - 1).add(new String[] {
                            parser.getAttributeValue(null, "label"),
                            parser.getAttributeValue(null, "code"),
                            parser.getAttributeValue(null, "moreKeys"),
                            parser.getAttributeValue(null, "width")});
                }
            }
        }
        boolean shifted = elementId == ELEMENT_ALPHABET_SHIFTED;
        SettingsValues settings = Settings.getInstance().getCurrent();
        // The digit row goes only above letters and shifted letters, at index 0 as the top row.
        if (settings.mShowRowNumber && (shifted || elementId == ELEMENT_ALPHABET)) {
            List<String[]> numberRow = new ArrayList<>();
            for (String digit : NUMBER_ROW.split("")) {
                numberRow.add(new String[] {digit, null, null, null});
            }
            rows.add(0, numberRow);
        }
        Locale locale = mParams.mSubtype.getLocale();
        int width = mParams.mKeyboardWidth;
        // Rows share the height equally and the remainder is dropped: 252 px over 5 rows gives 50
        // each, 250 px in all; max(1, ...) avoids dividing by zero for an empty layout.
        int rowHeight = mParams.mKeyboardHeight / Math.max(1, rows.size());
        List<Key> keys = new ArrayList<>();
        int y = 0;
        for (List<String[]> row : rows) {
            float x = 0;
            for (String[] spec : row) {
                String label = spec[0];
                // Without a code attribute the code is the label's first code point, as for the
                // digit row's keys.
                int code = spec[1] != null ? Integer.parseInt(spec[1]) : label.codePointAt(0);
                // Only positive codes shift, so function keys keep their labels; the code is read
                // again from the uppercased label, so a shifted a enters A.
                if (shifted && code > 0) {
                    label = label.toUpperCase(locale);
                    code = label.codePointAt(0);
                }
                if (code == Constants.CODE_SPACE) {
                    label = mParams.mSubtype.getDisplayName();
                }
                String[] moreKeys = spec[2] == null ? null : spec[2].split(",");
                if (shifted && moreKeys != null) {
                    for (int i = 0; i < moreKeys.length; i++) {
                        moreKeys[i] = moreKeys[i].toUpperCase(locale);
                    }
                }
                // The width attribute is a percent of the keyboard width, and x accumulates
                // unrounded so rounding errors don't add up along the row.
                float keyWidth = width * (spec[3] != null ? Float.parseFloat(spec[3])
                        : DEFAULT_KEY_WIDTH_PERCENT) / 100f;
                // A hint appears only with the setting on, on a letter key that has more keys, and
                // it is the first of them.
                String hintLabel = settings.mShowSpecialOnKey && moreKeys != null && Character.isLetter(code)
                        ? moreKeys[0] : null;
                // Both edges are rounded and the width is their difference, so neighbours meet
                // exactly: at 1075 px a 10 percent key is 107.5, giving one key from 0 to 108 and
                // the next from 108 to 215.
                keys.add(new Key(code, label, moreKeys, hintLabel, Math.round(x), y,
                        Math.round(x + keyWidth) - Math.round(x), rowHeight));
                x += keyWidth;
            }
            y += rowHeight;
        }
        return new Keyboard(elementId, keys, width, y);
    }

    /**
     * The setters fill one Params object, and build hands that same object to the set rather than
     * a copy.
     */
    public static final class Builder {
        private final Context mContext;
        private final Params mParams = new Params();

        public Builder(Context context, EditorInfo editorInfo) {
            mContext = context;
            mParams.mEditorInfo = editorInfo;
        }

        public Builder setSubtype(RichInputMethodSubtype subtype) {
            mParams.mSubtype = subtype;
            return this;
        }

        public Builder setKeyboardGeometry(int keyboardWidth, int keyboardHeight) {
            mParams.mKeyboardWidth = keyboardWidth;
            mParams.mKeyboardHeight = keyboardHeight;
            return this;
        }

        public KeyboardLayoutSet build() {
            return new KeyboardLayoutSet(mContext, mParams);
        }
    }
}
