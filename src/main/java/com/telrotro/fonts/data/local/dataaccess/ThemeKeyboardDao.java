/*
 * Declares the Room operations that read and write ThumbKeyboard rows in theme_key_board:
 * replacing inserts that return row ids, a lookup by id and a full read.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrotro.fonts.data.model.ThumbKeyboard;

import java.util.List;

@Dao
public interface ThemeKeyboardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<ThumbKeyboard> themeKeyboards);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ThumbKeyboard themeKeyBoards);

    @Query("SELECT * FROM theme_key_board WHERE id = :id LIMIT 1")
    ThumbKeyboard getById(int id);

    /**
     * There is no ORDER BY, so the order of the list is not fixed by the query.
     */
    @Query("SELECT * FROM theme_key_board")
    List<ThumbKeyboard> getAll();
}
