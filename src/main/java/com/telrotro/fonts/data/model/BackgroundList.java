/*
 * Gson wrapper whose Items array becomes a list of BackgroundJson entries.
 */
package com.telrotro.fonts.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BackgroundList {

    /**
     * Starts as an empty list, so JSON without an Items key still gives an empty list rather than
     * null.
     */
    @SerializedName("Items")
    @Expose
    private ArrayList<BackgroundJson> backgroundJson = new ArrayList<>();

    public ArrayList<BackgroundJson> getBackgroundJson() {
        return backgroundJson;
    }

    public void setBackgroundJson(ArrayList<BackgroundJson> backgroundJson) {
        this.backgroundJson = backgroundJson;
    }
}
