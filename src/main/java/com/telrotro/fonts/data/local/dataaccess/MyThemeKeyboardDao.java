/*
 * Declares the Room operations on my_theme: replacing inserts that return row ids, a lookup and a
 * delete by id, and a listing ordered by id descending.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrotro.fonts.data.model.MyTheme;

import java.util.List;

@Dao
public interface MyThemeKeyboardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<MyTheme> themeKeyboards);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(MyTheme theme);

    /**
     * LIMIT 1 caps the lookup to a single row.
     */
    @Query("SELECT * FROM my_theme WHERE id = :id LIMIT 1")
    MyTheme getById(int id);

    @Query("DELETE FROM my_theme WHERE id = :id")
    void deleteById(int id);

    @Query("SELECT * FROM my_theme ORDER BY id DESC")
    List<MyTheme> getAll();
}
