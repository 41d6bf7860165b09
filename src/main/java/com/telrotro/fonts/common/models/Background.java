/*
 * Describes one background image record mapped both as a Room table and as a Realm object, keyed
 * in each by pathDownloaded. Three constructors fill growing subsets of the fields and are marked
 * Ignore, so Room builds rows through the no-argument constructor and the setters. The string
 * constants repeat the Java field names and the simple class name, not the Room column names.
 * Equality and hashing rely on fileName alone, so two records with different paths but the same
 * file name count as equal.
 */
package com.telrotro.fonts.common.models;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@Entity(tableName = "background")
public class Background extends RealmObject {

    public final static String BACKGROUND_PATH_DOWNLOADED = "pathDownloaded";
    public final static String BACKGROUND_FILE_NAME = "fileName";
    public final static String BACKGROUND_IS_IN_ASSETS = "isInAssets";
    public final static String BACKGROUND_IS_DOWNLOADED = "isDownloaded";
    public final static String IMAGE_FROM_DEVICE = "isImageFromDevice";
    public final static String BACKGROUND_LINK_THUMB = "linkThumb";
    public final static String BACKGROUND_PATH_ONLINE = "pathOnline";
    public final static String BACKGROUND_CLASS = "Background";

    /**
     * Primary key for both Room and Realm; Room's NonNull marks the column as required, so every
     * stored row needs a downloaded path.
     */
    @androidx.room.PrimaryKey
    @PrimaryKey
    @ColumnInfo(name = "path_downloaded")
    @NonNull
    private String pathDownloaded;

    @ColumnInfo(name = "path_online")
    private String pathOnline;

    @ColumnInfo(name = "file_name")
    private String fileName;

    @ColumnInfo(name = "link_thumb")
    private String linkThumb;

    @ColumnInfo(name = "is_downloaded")
    private boolean isDownloaded;

    @ColumnInfo(name = "is_in_assets")
    private boolean isInAssets;

    @ColumnInfo(name = "is_image_from_device")
    private boolean isImageFromDevice;

    /**
     * Room needs this constructor because every other one carries Ignore, and Realm also requires
     * a public no-argument constructor.
     */
    public Background()
    {

    }

    /**
     * Leaves pathOnline and linkThumb null and isImageFromDevice false.
     */
    @Ignore
    public Background(String pathDownloaded, String fileName, boolean isDownloaded, boolean isInAssets) {
        this.pathDownloaded = pathDownloaded;
        this.fileName = fileName;
        this.isDownloaded = isDownloaded;
        this.isInAssets = isInAssets;
    }

    /**
     * Sets every field except isImageFromDevice, which stays false.
     */
    @Ignore
    public Background(String pathDownloaded,String pathOnline, String fileName, boolean isDownloaded, boolean isInAssets, String linkThumb) {
        this.pathDownloaded = pathDownloaded;
        this.pathOnline = pathOnline;
        this.fileName = fileName;
        this.isDownloaded = isDownloaded;
        this.isInAssets = isInAssets;
        this.linkThumb = linkThumb;
    }

    /**
     * The only constructor that sets all seven fields, including isImageFromDevice.
     */
    @Ignore
    public Background(@NonNull String pathDownloaded, String pathOnline, String fileName, boolean isDownloaded, boolean isInAssets, String linkThumb, boolean isImageFromDevice) {
        this.pathDownloaded = pathDownloaded;
        this.pathOnline = pathOnline;
        this.fileName = fileName;
        this.isDownloaded = isDownloaded;
        this.isInAssets = isInAssets;
        this.linkThumb = linkThumb;
        this.isImageFromDevice = isImageFromDevice;
    }


    public String getPathDownloaded() {
        return pathDownloaded;
    }

    public String getPathOnline() {
        return pathOnline;
    }

    public void setPathDownloaded(String pathDownloaded) {
        this.pathDownloaded = pathDownloaded;
    }

    public void setPathOnline(String pathOnline) {
        this.pathOnline = pathOnline;
    }

    /**
     * Compares fileName only, so the primary key pathDownloaded plays no part, which keeps this in
     * step with hashCode. A null or non-Background argument fails the instanceof test and gives
     * false. If the other object's fileName is null, the call throws NullPointerException.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Background)) return false;
        Background other = (Background) obj;
        return other.fileName.equals(fileName);
    }

    /**
     * Throws NullPointerException if fileName is null.
     */
    @Override
    public int hashCode() {
        return fileName.hashCode();
    }

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public String getLinkThumb() {
        return linkThumb;
    }


    public void setLinkThumb(String linkThumb) {
        this.linkThumb = linkThumb;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImageFromDevice(boolean imageFromDevice) {
        isImageFromDevice = imageFromDevice;
    }

    public boolean isImageFromDevice() {
        return isImageFromDevice;
    }

    public void setInAssets(boolean inAssets) {
        isInAssets = inAssets;
    }

    public boolean isInAssets() {
        return isInAssets;
    }
}
