/*
 * Keyboard theme record that one class maps into both a Room table and a Realm store, so the same
 * instance can be read from Realm data and written through Room. Most flags are kept as strings
 * exactly as received, while isDownloaded is a real boolean. Identity rests on the id alone:
 * equals and hashCode compare and return only that field.
 */
package com.telrotro.fonts.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Room stores this in theme_key_board, and extending RealmObject makes Realm treat the class as a
 * model too, so both schemas follow these same fields.
 */
@Entity(tableName = "theme_key_board")
public class ThumbKeyboard extends RealmObject implements Serializable {
    /**
     * Carries both keys: Realm's PrimaryKey and Room's autoGenerate, under which Room treats an id
     * of 0 as unset and assigns a new row id on insert.
     */
    @PrimaryKey
    @androidx.room.PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "image")
    private String image;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "is_live")
    private String isLive;
    @ColumnInfo(name = "is_new")
    private String isNew;
    @ColumnInfo(name = "down")
    private String down;
    @ColumnInfo(name = "file_name")
    private String fileName;
    @ColumnInfo(name = "is_premium")
    private String isPremium;
    @ColumnInfo(name = "filter_categories")
    private String filterCategories;
    @ColumnInfo(name = "is_best")
    private String isBest;
    @ColumnInfo(name = "url_online")
    private String urlOnline;
    @ColumnInfo(name = "path_download")
    private String pathDownload;
    @ColumnInfo(name = "is_downloaded")
    private boolean isDownloaded;

    /**
     * Room builds instances through this no-argument constructor, since the all-field constructor
     * below carries Ignore, and Realm needs a public one as well.
     */
    public ThumbKeyboard() {
    }

    /**
     * Two objects are equal when their ids match, whatever their other fields hold; two unsaved
     * objects that both hold id 0 therefore count as equal and collide in sets.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        ThumbKeyboard that = (ThumbKeyboard) obj;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }


    public String getDown() {
        return down;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilterCategories() {
        return filterCategories;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIsBest() {
        return isBest;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getIsNew() {
        return isNew;
    }

    /**
     * Reads the same isNew field as getIsNew, so both getters always agree.
     */
    public String getNeww() {
        return isNew;
    }

    public String getIsPremium() {
        return isPremium;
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

    public boolean isDownloaded() {
        return isDownloaded;
    }

    public void setDown(String down) {
        this.down = down;
    }

    public void setDownloaded(boolean downloaded) {
        isDownloaded = downloaded;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilterCategories(String filterCategories) {
        this.filterCategories = filterCategories;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsBest(String isBest) {
        this.isBest = isBest;
    }

    public void setIsLive(String isLive) {
        this.isLive = isLive;
    }

    public void setIsNew(String aNew) {
        this.isNew = aNew;
    }

    /**
     * Writes the same isNew field as setIsNew; whichever runs last wins.
     */
    public void setNeww(String news) {
        this.isNew = news;
    }
    public void setIsPremium(String isPremium) {
        this.isPremium = isPremium;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPathDownload(String pathDownload) {
        this.pathDownload = pathDownload;
    }

    public void setUrlOnline(String urlOnline) {
        this.urlOnline = urlOnline;
    }

    @Ignore
    public ThumbKeyboard(int id, String image, String name, String isLive, String isNew, String down, String fileName, String isPremium, String filterCategories, String isBest, String urlOnline, String pathDownload, boolean isDownloaded) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.isLive = isLive;
        this.isNew = isNew;
        this.down = down;
        this.fileName = fileName;
        this.isPremium = isPremium;
        this.filterCategories = filterCategories;
        this.isBest = isBest;
        this.urlOnline = urlOnline;
        this.pathDownload = pathDownload;
        this.isDownloaded = isDownloaded;
    }
}
