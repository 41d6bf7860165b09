/*
 * Record for one item that holds an id, an image, a name, a premium flag, an online URL, a
 * download path and flags for downloaded and in-assets. The static String constants each spell out
 * one field's name, which gives callers fixed key strings matching those fields. All eight values
 * are passed in at once by the single constructor, and each field also has its own setter for
 * later changes.
 */
package com.telrotro.fonts.common.models;

public class PopularButton {

    /**
     * Each constant's text is exactly the field name it stands beside, for example IS_PREMIUM is
     * "isPremium"; renaming a field without its constant breaks that match.
     */
    public final static String ID="id";
    public final static String IMAGE="image";
    public final static String IS_PREMIUM="isPremium";
    public final static String NAME="name";
    public final static String URL_ONLINE="urlOnline";
    public final static String PATH_DOWNLOAD="pathDownload";
    public final static String IS_DOWNLOADED="isDownloaded";
    public final static String IS_IN_ASSETS="isInAssets";

    private String id;
    private String image;
    private String name;
    private boolean isPremium;
    private String urlOnline;
    private String pathDownload;
    private boolean isDownloaded;
    private boolean isInAssets;

    /**
     * Takes all eight values in field order and stores them unchanged; no argument is checked, so
     * null Strings are kept.
     */
    public PopularButton(String id, String image, String name, boolean isPremium, String urlOnline, String pathDownload, boolean isDownloaded, boolean isInAssets){
        this.id=id;
        this.image=image;
        this.name=name;
        this.isPremium=isPremium;
        this.urlOnline=urlOnline;
        this.pathDownload=pathDownload;
        this.isDownloaded=isDownloaded;
        this.isInAssets=isInAssets;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public boolean isInAssets() {
        return isInAssets;
    }

    public void setInAssets(boolean inAssets) {
        isInAssets = inAssets;
    }

    public String getName() {
        return name;
    }

    /**
     * The premium flag is read with getIsPremium and written with setIsPremium, whereas
     * SoundEffect uses isPremium and setPremium for the same flag.
     */
    public boolean getIsPremium() {
        return isPremium;
    }

    public String getUrlOnline() {
        return urlOnline;
    }

    /**
     * isDownloaded, isInAssets and pathDownload are set independently; nothing here keeps the
     * flags in step with the path.
     */
    public boolean isDownloaded() {
        return isDownloaded;
    }

    public String getPathDownload() {
        return pathDownload;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsPremium(boolean premium) {
        isPremium = premium;
    }

    public void setPathDownload(String pathDownload) {
        this.pathDownload = pathDownload;
    }

    public void setUrlOnline(String urlOnline) {
        this.urlOnline = urlOnline;
    }
}
