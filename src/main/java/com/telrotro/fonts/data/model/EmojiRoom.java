/*
 * Maps one row of the emoji table to an object. Room rebuilds stored rows through the full
 * constructor, and new rows come from the two-argument one.
 */
package com.telrotro.fonts.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A text emoji of the symbol panel, under its category title (Room table emoji). */
@Entity(tableName = "emoji")
public class EmojiRoom {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "title")
    private String title;

    @ColumnInfo(name = "character")
    private String character;

    public EmojiRoom(int id, String title, String character) {
        this.id = id;
        this.title = title;
        this.character = character;
    }

    @Ignore
    public EmojiRoom(String title, String character) {
        this.title = title;
        this.character = character;
    }

    public String getTitle() {
        return title;
    }

    public String getCharacter() {
        return character;
    }
}
