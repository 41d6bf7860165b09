/*
 * Pairs two color strings, a start and an end, with a selection flag; all three can be changed
 * through setters.
 */
package com.telrotro.fonts.common.models;

public class ColorText {
    private String colorStart;
    private String colorEnd;
    private boolean isSelected;

    /**
     * Leaves isSelected false.
     */
    public ColorText(String colorStart, String colorEnd) {
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
    }

    /**
     * The strings are stored as given; nothing in this class parses them or checks that they are
     * colors.
     */
    public ColorText(String colorStart, String colorEnd, boolean isSelected) {
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.isSelected = isSelected;
    }

    public String getColorEnd() {
        return colorEnd;
    }

    public String getColorStart() {
        return colorStart;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setColorEnd(String colorEnd) {
        this.colorEnd = colorEnd;
    }

    public void setColorStart(String colorStart) {
        this.colorStart = colorStart;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
