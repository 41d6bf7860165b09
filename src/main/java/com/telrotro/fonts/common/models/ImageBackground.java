/*
 * Describes a background either by a link or by an integer color, tagged with a Type of gradient,
 * normal or color. Each constructor fills one of link or color, leaving the other null or 0, plus
 * the Type given.
 */
package com.telrotro.fonts.common.models;

public class ImageBackground {
    private String link;
    private int color;
    private Type type;
    public enum Type{
        GRADIENT, NORMAL, COLOR
    }
    public ImageBackground(String link, Type type)
    {
        this.link = link;
        this.type = type;
    }

    /**
     * link stays null here; the class does not check that type agrees with the constructor used.
     */
    public ImageBackground(int color, Type type) {
        this.color = color;
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public String getLink() {
        return link;
    }

    public Type getType() {
        return type;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
