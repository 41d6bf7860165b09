package com.telrotro.fonts.common.models;

import android.graphics.Typeface;

public class FontFile {
    private Typeface typeFace;
    private String nameFont;
    private String linkBackground;

    private int id;
    public FontFile(int id ,Typeface typeFace, String nameFont, String linkBackground) {
        this.id = id;
        this.typeFace = typeFace;
        this.nameFont = nameFont;
        this.linkBackground = linkBackground;
    }

    public int getId() {
        return id;
    }

    public String getLinkBackground() {
        return linkBackground;
    }

    public String getNameFont() {
        return nameFont;
    }

    /**
     * A name longer than 4 characters loses its last 4 (the extension, e.g. ".ttf"). A null name,
     * or one of at most 4 characters, is returned unchanged; a 3-character name comes back as is.
     */
    public String getNameFontShow() {
        if (nameFont !=null && nameFont.length()>4)
            return nameFont.substring(0, nameFont.length() - 4);
        return nameFont;
    }

    public Typeface getTypeFace() {
        return typeFace;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLinkBackground(String linkBackground) {
        this.linkBackground = linkBackground;
    }

    public void setNameFont(String nameFont) {
        this.nameFont = nameFont;
    }

    public void setTypeFace(Typeface typeFace) {
        this.typeFace = typeFace;
    }
}
