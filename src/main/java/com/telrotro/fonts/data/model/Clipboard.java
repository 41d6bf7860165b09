/*
 * Clipboard entry holding text content and a pin flag, mapped both to the Room table clip_board
 * and to a Realm object. New instances start with empty content and unpinned. The constructors
 * marked Ignore are for app code, which leaves Room to use the no-argument one.
 */
package com.telrotro.fonts.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@Entity(tableName = "clip_board")
public class Clipboard extends RealmObject {
    /**
     * Each string matches the class name or a Java field name exactly.
     */
    public static String CLASS = "Clipboard";
    public static String ID = "id";
    public static String CONTENT = "content";
    public static String PIN = "pin";
    /**
     * Realm and Room each need their own key annotation; with autoGenerate, Room treats an id of 0
     * as unset and assigns a new one on insert.
     */
    @PrimaryKey
    @androidx.room.PrimaryKey(autoGenerate = true)
    private int id;
    @ColumnInfo(name = "content")
    private String content;
    @ColumnInfo(name = "pin")
    private boolean pin;


    public Clipboard() {
        this.content = "";
        this.pin = false;
    }

    public String getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public boolean isPin() {
        return pin;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPin(boolean pin) {
        this.pin = pin;
    }

    @Ignore
    public Clipboard(int id,String content) {
        this.pin = false;
        this.id = id;
        this.content = content;
    }

    /**
     * Leaves id at 0, so a Room insert gets a generated key.
     */
    @Ignore
    public Clipboard(String content) {
        this.pin = false;
        this.content = content;
    }
}
