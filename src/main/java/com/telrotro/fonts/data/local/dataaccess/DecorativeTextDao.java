/*
 * Declares Room access to the decorative_text table: read all rows, or insert a list in which a
 * row clashing on a key replaces the stored one.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrotro.fonts.data.model.DecorativeTextRoom;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface DecorativeTextDao {

    @Query("SELECT * FROM decorative_text")
    List<DecorativeTextRoom> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertDecorativeTexts(ArrayList<DecorativeTextRoom> decorativeTexts);
}
