/*
 * Mutable holder for a keyboard theme's settings, each kept as a String or a boolean and reached
 * through paired getters and setters. Nothing is parsed or validated here, so sizes, angles and
 * versions stay as text that callers must convert. Every String field starts null and stays null
 * until its setter runs. The six boolean flags start with fixed defaults. No field is derived from
 * another, so each value is set and read on its own.
 */
package com.telrotro.fonts.common.models;

/**
 * There is no explicit constructor, so the default one builds a theme whose String fields are all
 * null and whose flags hold the defaults below.
 */
public class ObjectKeyboardTheme
{
    /**
     * The setters for idTheme and nameTheme store whatever they receive, including null or an
     * empty string, without any check.
     */
    private String idTheme;
    private String nameTheme;
    private String backgroundTheme;
    private String backgroundImageTheme;
    /**
     * Each line pairs a normal value with a pressed value; the two halves are set separately, so
     * one can be filled while its partner is still null.
     */
    private String keyTextColorText, keyTextColorTextPress;
    private String keyTextNormal, keyTextPressed;
    /**
     * The number-key pair keeps the field name keyNumTexColorPressed, and its accessors reuse that
     * exact name, getKeyNumTexColorPressed and setKeyNumTexColorPressed.
     */
    private String keyNumTextColor, keyNumTexColorPressed;
    private String keyNumNormal, keyNumPressed;
    private String keySpecTextColor, keySpecTextColorPressed;
    private String keySpecNormal, keySpecPressed;
    /**
     * keySymbolColor is a single value with no pressed partner, unlike the text, number and
     * special key groups above it.
     */
    private String keySymbolColor;
    /**
     * versionTheme is a String, so any ordering of versions done on it as stored compares text
     * rather than numbers, and "10" sorts before "9".
     */
    private String versionTheme;
    private String popupPreviewTextColor;
    private String popupPreviewSubKeyColor;
    private String colorPunctuation;
    private String popMiniBgImage;
    private String popMiniTextColor;
    private String popMiniTextColorSelect;
    /**
     * popPreviewWidth and popPreviewHeight are Strings rather than numbers; a caller needing a
     * size must parse them and handle null or non-numeric text itself.
     */
    private String popPreviewWidth;
    private String popPreviewHeight;
    /**
     * The gradient start, end and degree are three independent Strings with no check that all are
     * set together, so a reader may find a start color while the end is still null.
     */
    private String bgGradientStartColor;
    private String bgGradientEndColor;
    private String bgGradientDegree;
    /**
     * The eight image fields and the seven bg fields that follow are independent; there is a
     * spaceImage but no bgSpace, so the space key has no matching background entry here.
     */
    private String shiftImage;
    private String commaImage;
    private String spaceImage;
    private String languageImage;
    private String periodImage;
    private String symbolImage;
    private String deleteImage;
    private String enterImage;
    private String bgShift;
    private String bgComma;
    private String bgPeriod;
    private String bgSymbol;
    private String bgLanguage;
    private String bgEnter;
    private String bgDelete;
    private String popUpPreviewBgImage;
    /**
     * Flag defaults: isLiveTheme and is9pathKeySpace start false, while all four isScale flags
     * start true, so a new theme has every scale flag on until a setter turns one off.
     */
    private boolean isLiveTheme = false;
    private boolean isScaleKeyText = true;
    private boolean isScaleKeySpecial = true;
    private boolean isScaleKeySymbol = true;
    private boolean isScaleKeyPopup = true;
    private boolean is9pathKeySpace = false;
    /**
     * liveBackgroundTheme is not linked to isLiveTheme in this class; setting either one leaves
     * the other unchanged.
     */
    private String liveBackgroundTheme;
    private String bgGIFColor;
    private String colorIconTabBar;

    public String getIdTheme() {
        return idTheme;
    }

    public void setIdTheme(String idTheme) {
        this.idTheme = idTheme;
    }

    public String getNameTheme() {
        return nameTheme;
    }

    public void setNameTheme(String nameTheme) {
        this.nameTheme = nameTheme;
    }

    public String getBackgroundTheme() {
        return backgroundTheme;
    }

    public void setBackgroundTheme(String backgroundTheme) {
        this.backgroundTheme = backgroundTheme;
    }

    public String getBackgroundImageTheme() {
        return backgroundImageTheme;
    }

    public void setBackgroundImageTheme(String backgroundImageTheme) {
        this.backgroundImageTheme = backgroundImageTheme;
    }

    /**
     * This flag uses the getIs/setIs accessor names, unlike the isScale flags, whose getters are
     * named isScaleKey....
     */
    public boolean getIsLiveTheme() {
        return isLiveTheme;
    }

    /**
     * Assigns the flag directly; no other field is updated along with it.
     */
    public void setIsLiveTheme(boolean liveTheme) {
        isLiveTheme = liveTheme;
    }

    public String getKeyTextColorText() {
        return keyTextColorText;
    }

    public void setKeyTextColorText(String keyTextColorText) {
        this.keyTextColorText = keyTextColorText;
    }

    public String getKeyTextColorTextPress() {
        return keyTextColorTextPress;
    }

    public void setKeyTextColorTextPress(String keyTextColorTextPress) {
        this.keyTextColorTextPress = keyTextColorTextPress;
    }

    public String getKeyTextNormal() {
        return keyTextNormal;
    }

    public void setKeyTextNormal(String keyTextNormal) {
        this.keyTextNormal = keyTextNormal;
    }

    public String getKeyTextPressed() {
        return keyTextPressed;
    }

    public void setKeyTextPressed(String keyTextPressed) {
        this.keyTextPressed = keyTextPressed;
    }

    public String getKeySymbolColor() {
        return keySymbolColor;
    }

    public void setKeySymbolColor(String keySymbolColor) {
        this.keySymbolColor = keySymbolColor;
    }

    public String getVersionTheme() {
        return versionTheme;
    }

    public void setVersionTheme(String versionTheme) {
        this.versionTheme = versionTheme;
    }

    public String getKeyNumTextColor() {
        return keyNumTextColor;
    }

    public void setKeyNumTextColor(String keyNumTextColor) {
        this.keyNumTextColor = keyNumTextColor;
    }

    public String getKeyNumTexColorPressed() {
        return keyNumTexColorPressed;
    }

    public void setKeyNumTexColorPressed(String keyNumTexColorPressed) {
        this.keyNumTexColorPressed = keyNumTexColorPressed;
    }

    public String getKeyNumNormal() {
        return keyNumNormal;
    }

    public void setKeyNumNormal(String keyNumNormal) {
        this.keyNumNormal = keyNumNormal;
    }

    public String getKeyNumPressed() {
        return keyNumPressed;
    }

    public void setKeyNumPressed(String keyNumPressed) {
        this.keyNumPressed = keyNumPressed;
    }

    public String getKeySpecTextColor() {
        return keySpecTextColor;
    }

    public void setKeySpecTextColor(String keySpecTextColor) {
        this.keySpecTextColor = keySpecTextColor;
    }

    public String getKeySpecTextColorPressed() {
        return keySpecTextColorPressed;
    }

    public void setKeySpecTextColorPressed(String keySpecTextColorPressed) {
        this.keySpecTextColorPressed = keySpecTextColorPressed;
    }

    public String getKeySpecNormal() {
        return keySpecNormal;
    }

    public void setKeySpecNormal(String keySpecNormal) {
        this.keySpecNormal = keySpecNormal;
    }

    public String getKeySpecPressed() {
        return keySpecPressed;
    }

    public void setKeySpecPressed(String keySpecPressed) {
        this.keySpecPressed = keySpecPressed;
    }

    /**
     * The getter for isScaleKeyText returns the field as is, and the matching setter is named
     * setScaleKeyText, without the Is.
     */
    public boolean isScaleKeyText() {
        return isScaleKeyText;
    }

    public void setScaleKeyText(boolean scaleKeyText) {
        isScaleKeyText = scaleKeyText;
    }

    /**
     * Same pattern as the text flag: isScaleKeySpecial is read by isScaleKeySpecial and written by
     * setScaleKeySpecial.
     */
    public boolean isScaleKeySpecial() {
        return isScaleKeySpecial;
    }

    public void setScaleKeySpecial(boolean scaleKeySpecial) {
        isScaleKeySpecial = scaleKeySpecial;
    }

    /**
     * is9pathKeySpace is read by is9pathKeySpace and written by setIs9pathKeySpace, so its setter
     * keeps the Is that the scale setters drop.
     */
    public boolean is9pathKeySpace() {
        return is9pathKeySpace;
    }

    public void setIs9pathKeySpace(boolean is9pathKeySpace) {
        this.is9pathKeySpace = is9pathKeySpace;
    }

    public String getPopupPreviewTextColor() {
        return popupPreviewTextColor;
    }

    public void setPopupPreviewTextColor(String popupPreviewTextColor) {
        this.popupPreviewTextColor = popupPreviewTextColor;
    }

    public String getLiveBackgroundTheme() {
        return liveBackgroundTheme;
    }

    public void setLiveBackgroundTheme(String liveBackgroundTheme) {
        this.liveBackgroundTheme = liveBackgroundTheme;
    }

    public String getPopupPreviewSubKeyColor() {
        return popupPreviewSubKeyColor;
    }

    public void setPopupPreviewSubKeyColor(String popupPreviewSubKeyColor) {
        this.popupPreviewSubKeyColor = popupPreviewSubKeyColor;
    }

    /**
     * The setter for this flag is setIsScaleKeySymbol, while the text, special and popup flags use
     * setScaleKey..., so each setter name must be checked rather than guessed from a pattern.
     */
    public boolean isScaleKeySymbol() {
        return isScaleKeySymbol;
    }

    public void setIsScaleKeySymbol(boolean scaleKeySymbol) {
        isScaleKeySymbol = scaleKeySymbol;
    }

    public String getColorPunctuation() {
        return colorPunctuation;
    }

    public void setColorPunctuation(String colorPunctuation) {
        this.colorPunctuation = colorPunctuation;
    }

    /**
     * popMiniBgImage, popMiniTextColor and popMiniTextColorSelect form a separate group from the
     * popup preview fields, and no method links the two groups.
     */
    public String getPopMiniBgImage() {
        return popMiniBgImage;
    }

    public void setPopMiniBgImage(String popMiniBgImage) {
        this.popMiniBgImage = popMiniBgImage;
    }

    public String getPopMiniTextColor() {
        return popMiniTextColor;
    }

    public void setPopMiniTextColor(String popMiniTextColor) {
        this.popMiniTextColor = popMiniTextColor;
    }

    public String getPopMiniTextColorSelect() {
        return popMiniTextColorSelect;
    }

    public void setPopMiniTextColorSelect(String popMiniTextColorSelect) {
        this.popMiniTextColorSelect = popMiniTextColorSelect;
    }

    public String getPopPreviewWidth() {
        return popPreviewWidth;
    }

    public void setPopPreviewWidth(String popPreviewWidth) {
        this.popPreviewWidth = popPreviewWidth;
    }

    public String getPopPreviewHeight() {
        return popPreviewHeight;
    }

    public void setPopPreviewHeight(String popPreviewHeight) {
        this.popPreviewHeight = popPreviewHeight;
    }

    /**
     * isScaleKeyPopup starts true like the other scale flags and is written by setScaleKeyPopup.
     */
    public boolean isScaleKeyPopup() {
        return isScaleKeyPopup;
    }

    public void setScaleKeyPopup(boolean scaleKeyPopup) {
        isScaleKeyPopup = scaleKeyPopup;
    }

    /**
     * Returns the start color as stored; the value is null if setBgGradientStartColor was never
     * called.
     */
    public String getBgGradientStartColor() {
        return bgGradientStartColor;
    }

    public void setBgGradientStartColor(String bgGradientStartColor) {
        this.bgGradientStartColor = bgGradientStartColor;
    }

    public String getBgGradientEndColor() {
        return bgGradientEndColor;
    }

    public void setBgGradientEndColor(String bgGradientEndColor) {
        this.bgGradientEndColor = bgGradientEndColor;
    }

    /**
     * Returns the degree text unparsed, so a value such as "45" still needs converting before use
     * as a number.
     */
    public String getBgGradientDegree() {
        return bgGradientDegree;
    }

    public void setBgGradientDegree(String bgGradientDegree) {
        this.bgGradientDegree = bgGradientDegree;
    }

    /**
     * The image getters return the stored Strings unchanged and give null for any key image that
     * was never set.
     */
    public String getShiftImage() {
        return shiftImage;
    }

    public void setShiftImage(String shiftImage) {
        this.shiftImage = shiftImage;
    }

    public String getCommaImage() {
        return commaImage;
    }

    public void setCommaImage(String commaImage) {
        this.commaImage = commaImage;
    }

    public String getSpaceImage() {
        return spaceImage;
    }

    public void setSpaceImage(String spaceImage) {
        this.spaceImage = spaceImage;
    }

    public String getLanguageImage() {
        return languageImage;
    }

    public void setLanguageImage(String languageImage) {
        this.languageImage = languageImage;
    }

    public String getPeriodImage() {
        return periodImage;
    }

    public void setPeriodImage(String periodImage) {
        this.periodImage = periodImage;
    }

    public String getSymbolImage() {
        return symbolImage;
    }

    public void setSymbolImage(String symbolImage) {
        this.symbolImage = symbolImage;
    }

    public String getDeleteImage() {
        return deleteImage;
    }

    public void setDeleteImage(String deleteImage) {
        this.deleteImage = deleteImage;
    }

    public String getEnterImage() {
        return enterImage;
    }

    public void setEnterImage(String enterImage) {
        this.enterImage = enterImage;
    }

    /**
     * The bg getters behave like the image getters: each returns its own field, with no fallback
     * to the matching image value when it is null.
     */
    public String getBgShift() {
        return bgShift;
    }

    public void setBgShift(String bgShift) {
        this.bgShift = bgShift;
    }

    public String getBgComma() {
        return bgComma;
    }

    public void setBgComma(String bgComma) {
        this.bgComma = bgComma;
    }

    public String getBgPeriod() {
        return bgPeriod;
    }

    public void setBgPeriod(String bgPeriod) {
        this.bgPeriod = bgPeriod;
    }

    public String getBgSymbol() {
        return bgSymbol;
    }

    public void setBgSymbol(String bgSymbol) {
        this.bgSymbol = bgSymbol;
    }

    public String getBgLanguage() {
        return bgLanguage;
    }

    public void setBgLanguage(String bgLanguage) {
        this.bgLanguage = bgLanguage;
    }

    public String getBgEnter() {
        return bgEnter;
    }

    public void setBgEnter(String bgEnter) {
        this.bgEnter = bgEnter;
    }

    public String getBgDelete() {
        return bgDelete;
    }

    public void setBgDelete(String bgDelete) {
        this.bgDelete = bgDelete;
    }

    /**
     * The name popUpPreviewBgImage capitalises Up, unlike popupPreviewTextColor, so the two
     * preview getters differ in spelling.
     */
    public String getPopUpPreviewBgImage() {
        return popUpPreviewBgImage;
    }

    public void setPopUpPreviewBgImage(String popUpPreviewBgImage) {
        this.popUpPreviewBgImage = popUpPreviewBgImage;
    }

    /**
     * bgGIFColor is read and written through getBgGIFColor and setBgGIFColor, keeping the GIF
     * capitals in both names.
     */
    public String getBgGIFColor() {
        return bgGIFColor;
    }

    public void setBgGIFColor(String bgGIFColor) {
        this.bgGIFColor = bgGIFColor;
    }

    /**
     * colorIconTabBar is the last stored value and, like the other Strings, is returned as stored
     * or as null.
     */
    public String getColorIconTabBar() {
        return colorIconTabBar;
    }

    public void setColorIconTabBar(String colorIconTabBar) {
        this.colorIconTabBar = colorIconTabBar;
    }
}
