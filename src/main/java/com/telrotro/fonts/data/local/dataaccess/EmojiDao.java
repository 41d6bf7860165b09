/*
 * Declares Room access to the emoji table: read every row, or insert a list in which a clashing
 * row is replaced.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrotro.fonts.data.model.EmojiRoom;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface EmojiDao {

    @Query("SELECT * FROM emoji")
    List<EmojiRoom> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertEmojis(ArrayList<EmojiRoom> emojis);
}
