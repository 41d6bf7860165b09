/*
 * Holds three strings, id, image and preview, all set by the single constructor and changeable
 * later through setters.
 */
package com.telrotro.fonts.common.models;

public class EffectPopup {
    private String id;
    private String image;
    private String preview;

    /**
     * ID, IMAGE and PREVIEW spell this class's field names; NAME and IS_PREMIUM name values that
     * this class does not store.
     */
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String IMAGE = "image";
    public static final String PREVIEW = "preview";
    public static final String IS_PREMIUM = "isPremium";

    public EffectPopup(String id, String image, String preview) {
        this.id = id;
        this.image = image;
        this.preview = preview;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getPreview() {
        return preview;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }
}
