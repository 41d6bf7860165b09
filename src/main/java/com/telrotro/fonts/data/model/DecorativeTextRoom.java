/*
 * Room entity for the decorative_text table, holding a generated id, a character string and a
 * premium flag. Unlike most models here, it is not a Realm object.
 */
package com.telrotro.fonts.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "decorative_text")
public class DecorativeTextRoom {
    /**
     * Public and autoGenerate: an id of 0 on insert makes Room assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "character")
    private String character;

    @ColumnInfo(name = "is_premium")
    private boolean isPremium;


    public DecorativeTextRoom() {
    }

    public String getCharacter() {
        return character;
    }

    public int getId() {
        return id;
    }

    public boolean isPremium() {
        return isPremium;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    /**
     * Sets only the character and the flag; id stays 0 until Room generates it.
     */
    @Ignore
    public DecorativeTextRoom(String character, boolean isPremium) {
        this.character = character;
        this.isPremium = isPremium;
    }
}
