/*
 * Gson model for one background entry: an id, a full image link and a thumbnail link, each read
 * from the JSON key named in its SerializedName.
 */
package com.telrotro.fonts.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BackgroundJson {

    /**
     * Expose matters only when Gson is built with excludeFieldsWithoutExposeAnnotation; a key
     * missing from the JSON leaves its field null.
     */
    @SerializedName("id_bg")
    @Expose
    public String idBg;
    @SerializedName("link_bg")
    @Expose
    public String linkBg;
    @SerializedName("link_bg_thumb")
    @Expose
    public String linkBgThumb;

    public String getIdBg() {
        return idBg;
    }

    public String getLinkBg() {
        return linkBg;
    }

    public String getLinkBgThumb() {
        return linkBgThumb;
    }

    public void setIdBg(String idBg) {
        this.idBg = idBg;
    }

    public void setLinkBg(String linkBg) {
        this.linkBg = linkBg;
    }

    public void setLinkBgThumb(String linkBgThumb) {
        this.linkBgThumb = linkBgThumb;
    }


}
