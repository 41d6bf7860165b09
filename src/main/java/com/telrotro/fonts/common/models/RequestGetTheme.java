/*
 * Gson request body whose single long is written under the JSON key last_time_loaded.
 */
package com.telrotro.fonts.common.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestGetTheme

{
    @SerializedName("last_time_loaded")
    @Expose
    private long lastTimeLoaded;

    public RequestGetTheme(long lastTimeLoaded)
    {
        this.lastTimeLoaded = lastTimeLoaded;
    }
}
