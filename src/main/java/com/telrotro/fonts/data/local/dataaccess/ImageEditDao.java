/*
 * Declares the Room operations on image_edit rows: replacing inserts that return row ids, an
 * update by entity, a delete matched on link and a listing with the highest id first.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telrotro.fonts.data.model.ImageEdit;

import java.util.List;

@Dao
public interface ImageEditDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertAll(List<ImageEdit> imageEditList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long insert(ImageEdit imageEdit);

    @Update
    void update(ImageEdit imageEdit);

    /**
     * Every row whose link equals the argument is removed, so several rows sharing one link all go
     * at once.
     */
    @Query("DELETE FROM image_edit WHERE link = :link")
    void delete(String link);

    @Query("SELECT * FROM image_edit ORDER BY id DESC")
    List<ImageEdit> getAll();
}
