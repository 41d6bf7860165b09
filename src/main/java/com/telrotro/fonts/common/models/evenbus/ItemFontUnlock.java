/*
 * Plain serializable record of a font entry: id, font text, favorite count or marker, background
 * image, demo text, filter categories and a premium flag. It has a no-argument constructor plus
 * setters, and a full constructor for building it in one step.
 */
package com.telrotro.fonts.common.models.evenbus;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances be written with Java serialization, for example via
 * Bundle.putSerializable. All fields are primitives or Strings, so the whole object graph is
 * serializable.
 */
public class ItemFontUnlock implements Serializable {
    private int id;
    private String textFont;
    private int favorite;
    private String imgBackground;
    private String textDemo;
    private String filterCategories;
    private boolean isPremium;

    public ItemFontUnlock() {
    }

    /**
     * textFont, imgBackground, textDemo and filterCategories are all Strings in adjacent
     * positions, so passing them in the wrong order still compiles and silently swaps values.
     */
    public ItemFontUnlock(int id, String textFont, int favorite, String imgBackground, String textDemo, String filterCategories, boolean isPremium) {
        this.id = id;
        this.textFont = textFont;
        this.favorite = favorite;
        this.imgBackground = imgBackground;
        this.textDemo = textDemo;
        this.filterCategories = filterCategories;
        this.isPremium = isPremium;
    }


    public int getFavorite() {
        return favorite;
    }

    public String getFilterCategories() {
        return filterCategories;
    }

    public int getId() {
        return id;
    }

    public String getImgBackground() {
        return imgBackground;
    }

    public String getTextDemo() {
        return textDemo;
    }

    public String getTextFont() {
        return textFont;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setFilterCategories(String filterCategories) {
        this.filterCategories = filterCategories;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgBackground(String imgBackground) {
        this.imgBackground = imgBackground;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setTextDemo(String textDemo) {
        this.textDemo = textDemo;
    }

    public void setTextFont(String textFont) {
        this.textFont = textFont;
    }
}
