/*
 * Gson mapping for one theme entry; @SerializedName binds each field to a snake_case JSON key such
 * as id_theme or url_theme. Every value, including download_count, is_hot and is_purchase, is kept
 * as a String, so counts and flags must be parsed by whoever reads them. No field has a default,
 * so any key missing from the JSON leaves that field null.
 */
package com.telrotro.fonts.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThemesJson {

    @SerializedName("category_name")
    @Expose
    private String categoryName;
    /**
     * downloadCount is text, so sorting by it without parsing orders "100" before "20".
     */
    @SerializedName("download_count")
    @Expose
    private String downloadCount;
    @SerializedName("id_category")
    @Expose
    private String idCategory;
    @SerializedName("id_theme")
    @Expose
    private String idTheme;
    /**
     * isHot and isPurchase are Strings, not booleans, so checks against them are text comparisons
     * whose exact values come from the JSON.
     */
    @SerializedName("is_hot")
    @Expose
    private String isHot;
    @SerializedName("is_purchase")
    @Expose
    private String isPurchase;
    @SerializedName("preview")
    @Expose
    private String preview;
    @SerializedName("theme_name")
    @Expose
    private String themeName;
    @SerializedName("url_theme")
    @Expose
    private String urlTheme;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the raw text, which is null when download_count was absent.
     */
    public String getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(String downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    public String getIdTheme() {
        return idTheme;
    }

    public void setIdTheme(String idTheme) {
        this.idTheme = idTheme;
    }

    public String getIsHot() {
        return isHot;
    }

    public void setIsHot(String isHot) {
        this.isHot = isHot;
    }

    public String getIsPurchase() {
        return isPurchase;
    }

    public void setIsPurchase(String isPurchase) {
        this.isPurchase = isPurchase;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    /**
     * Returns the url_theme text as received, with no check that it forms a valid URL.
     */
    public String getUrlTheme() {
        return urlTheme;
    }

    public void setUrlTheme(String urlTheme) {
        this.urlTheme = urlTheme;
    }
}
