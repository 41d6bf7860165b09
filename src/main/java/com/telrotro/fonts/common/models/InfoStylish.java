/*
 * Groups three strings: a font name, text content and a background link. The empty constructor
 * leaves all three null; the three-argument constructor takes them in name, content, link order.
 */
package com.telrotro.fonts.common.models;

public class InfoStylish {
    private String nameFont;
    private String content;
    private String linkBg;

    public InfoStylish(){}

    public InfoStylish(String nameFont, String content, String linkBg) {
        this.nameFont = nameFont;
        this.content = content;
        this.linkBg = linkBg;
    }

    public String getContent() {
        return content;
    }

    public String getLinkBg() {
        return linkBg;
    }

    public String getNameFont() {
        return nameFont;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLinkBg(String linkBg) {
        this.linkBg = linkBg;
    }

    public void setNameFont(String nameFont) {
        this.nameFont = nameFont;
    }
}
