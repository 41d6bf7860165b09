/*
 * Describes one keyboard setting entry: an action string, a background color, on and off icons and
 * labels as ints, an on/off status and an ads flag. Four constructors fill different subsets;
 * fields they skip keep their initial values, so statusTurnOn starts true and isAds false unless a
 * constructor sets them, and unset ints stay 0.
 */
package com.telrotro.fonts.common.models;

public class ItemSettingKeyBoard {
    private int colorBg;
    private int iconOn;
    private int iconOff;
    private int labelOn;
    private int labelOff;
    private String action;
    /**
     * Initialized to true so every constructor that takes no status, the empty one included,
     * yields an entry that is on.
     */
    private boolean statusTurnOn = true;
    private boolean isAds = false;

    /**
     * Sets everything except isAds, which stays false.
     */
    public ItemSettingKeyBoard(String action,int colorBg, int iconOn, int iconOff, int labelOn, int labelOff,boolean statusTurnOn) {
        this.action = action;
        this.colorBg = colorBg;
        this.iconOn = iconOn;
        this.iconOff = iconOff;
        this.labelOn = labelOn;
        this.labelOff = labelOff;
        this.statusTurnOn = statusTurnOn;
    }

    /**
     * Takes no off icon or label, so iconOff and labelOff stay 0, and statusTurnOn keeps its
     * initial true.
     */
    public ItemSettingKeyBoard(String action,int colorBg, int iconOn, int labelOn, boolean isAds) {
        this.action = action;
        this.colorBg = colorBg;
        this.iconOn = iconOn;
        this.labelOn = labelOn;
        this.isAds = isAds;
    }

    public ItemSettingKeyBoard(){}


    /**
     * Same as the ads constructor without isAds, so the entry is on, not an ad, and has 0 for
     * iconOff and labelOff.
     */
    public ItemSettingKeyBoard(String action, int colorBg , int iconOn, int labelOn) {
        this.action = action;
        this.colorBg = colorBg;
        this.iconOn = iconOn;
        this.labelOn = labelOn;
    }


    public String getAction() {
        return action;
    }

    public int getColorBg() {
        return colorBg;
    }

    public int getIconOff() {
        return iconOff;
    }

    public int getIconOn() {
        return iconOn;
    }

    public int getLabelOff() {
        return labelOff;
    }

    public int getLabelOn() {
        return labelOn;
    }

    public boolean isStatusTurnOn() {
        return statusTurnOn;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setColorBg(int colorBg) {
        this.colorBg = colorBg;
    }

    public void setIconOff(int iconOff) {
        this.iconOff = iconOff;
    }

    public void setIconOn(int iconOn) {
        this.iconOn = iconOn;
    }

    public void setLabelOff(int labelOff) {
        this.labelOff = labelOff;
    }

    public void setLabelOn(int labelOn) {
        this.labelOn = labelOn;
    }

    public void setStatusTurnOn(boolean statusTurnOn) {
        this.statusTurnOn = statusTurnOn;
    }

    /**
     * The only constructor that sets all eight fields, including both statusTurnOn and isAds.
     */
    public ItemSettingKeyBoard(String action, int colorBg, int iconOn, int iconOff, int labelOn, int labelOff, boolean statusTurnOn, boolean isAds) {
        this.action = action;
        this.colorBg = colorBg;
        this.iconOn = iconOn;
        this.iconOff = iconOff;
        this.labelOn = labelOn;
        this.labelOff = labelOff;
        this.statusTurnOn = statusTurnOn;
        this.isAds = isAds;
    }

    public boolean isAds() {
        return isAds;
    }

    public void setAds(boolean ads) {
        isAds = ads;
    }
}
