package com.telrotro.fonts.data.model;

/**
 * A theme to preview: type "key_my_theme" carries a MyTheme as JSON, "key_theme_normal" a
 * ThumbKeyboard.
 */
public class PreviewTheme {
    private final String type;
    private final String stringObject;

    public PreviewTheme(String type, String stringObject) {
        this.type = type;
        this.stringObject = stringObject;
    }

    public String getType() {
        return type;
    }

    public String getStringObject() {
        return stringObject;
    }
}
