/*
 * Gson mapping for a theme list response: two longs read from the keys LastTimeLoaded and
 * ScannedCount, plus the Items array parsed into ThemesJson entries.
 */
package com.telrotro.fonts.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ThemesList
{

    @SerializedName("LastTimeLoaded")
    @Expose
    private long lastTimeLoaded;
    @SerializedName("ScannedCount")
    @Expose
    private long scannedCount;
    /**
     * Starts as an empty list, so a new instance is never null here until setThemesJson replaces
     * the list.
     */
    @SerializedName("Items")
    @Expose
    private ArrayList<ThemesJson> themesJson = new ArrayList<ThemesJson>();

    public long getLastTimeLoaded() {
        return lastTimeLoaded;
    }

    public void setLastTimeLoaded(long lastTimeLoaded) {
        this.lastTimeLoaded = lastTimeLoaded;
    }

    public long getScannedCount() {
        return scannedCount;
    }

    public void setScannedCount(long scannedCount) {
        this.scannedCount = scannedCount;
    }

    /**
     * Returns the list object itself rather than a copy, so changes a caller makes to it change
     * this object's contents.
     */
    public ArrayList<ThemesJson> getThemesJson() {
        return themesJson;
    }

    public void setThemesJson(ArrayList<ThemesJson> themesJson) {
        this.themesJson = themesJson;
    }
}
