/*
 * Declares the Room access to the background table: read every row, or write backgrounds given as
 * varargs or as a list, with a clashing row replaced.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrotro.fonts.common.models.Background;

import java.util.List;

@Dao
public interface BackgroundDao {

    @Query("SELECT * FROM background")
    List<Background> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBackgrounds(Background... backgrounds);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertBackgroundList(List<Background> inserts);
}
