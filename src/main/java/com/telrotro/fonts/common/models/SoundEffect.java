/*
 * Record for one sound item that holds an id, an image, a name, a premium flag, an online URL, a
 * download path and flags for downloaded and in-assets. Its key constants hold the same strings as
 * the constants in PopularButton. A single constructor fills all eight fields, and every field has
 * its own setter.
 */
package com.telrotro.fonts.common.models;

public class SoundEffect {

    /**
     * Each constant's text equals its field name, for example URL_ONLINE is "urlOnline", so
     * renaming a field means updating its constant as well.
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
     * Stores all eight arguments in field order as given; null Strings and any mix of the two
     * flags are accepted.
     */
    public SoundEffect(String id, String image, String name, boolean isPremium, String urlOnline, String pathDownload, boolean isDownloaded, boolean isInAssets){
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

    public boolean isInAssets() {
        return isInAssets;
    }

    public String getImage() {
        return image;
    }

    /**
     * The premium flag's accessors here are isPremium and setPremium, unlike getIsPremium and
     * setIsPremium in PopularButton.
     */
    public boolean isPremium() {
        return isPremium;
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public String getName() {
        return name;
    }

    public String getPathDownload() {
        return pathDownload;
    }

    public String getUrlOnline() {
        return urlOnline;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setInAssets(boolean inAssets) {
        isInAssets = inAssets;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setUrlOnline(String urlOnline) {
        this.urlOnline = urlOnline;
    }

    public void setPathDownload(String pathDownload) {
        this.pathDownload = pathDownload;
    }

    /**
     * Assigns the premium flag only; no other field changes with it.
     */
    public void setPremium(boolean premium) {
        isPremium = premium;
    }
}
