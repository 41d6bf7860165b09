/*
 * Declares the Room operations on lang_db: a replacing bulk insert, a wipe of the whole table and
 * a read of every row in no fixed order.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.telrotro.fonts.common.models.LanguageEntity;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface LanguageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(ArrayList<LanguageEntity> languages);

    @Query("DELETE FROM lang_db")
    void deleteAll();

    @Query("Select * FROM lang_db")
    List<LanguageEntity> getAll();
}
