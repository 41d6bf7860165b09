/*
 * Declares Room queries for the item_font table: plain and date-sorted reads, favorites, inserts,
 * updates, deletes by text_font and flag changes.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telrotro.fonts.data.model.ItemFont;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface FontDao{
    @Query("SELECT * FROM item_font")
    List<ItemFont>getAll();

    @Query("SELECT * FROM item_font ORDER BY date_modify DESC")
    List<ItemFont> getAllSortTime();

    @Query("UPDATE item_font SET is_premium = :value")
    void resetPremium();

    /**
     * IGNORE skips any font whose row would break a uniqueness rule, leaving the stored row
     * unchanged.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertFonts(ArrayList<ItemFont> fonts);

    @Query("SELECT * FROM item_font WHERE favorite = 1 ORDER BY date_modify DESC")
    List<ItemFont>getFavorites();

    @Query("DELETE FROM item_font WHERE text_font = :nameFont")
    void delete(String nameFont);

    @Update
    void updateFont(ItemFont itemFont);

    /**
     * Room expands :nameFont into one placeholder per list element.
     */
    @Query("UPDATE item_font SET is_popular = 1 WHERE text_font in(:nameFont)")
    void markPopular(List<String> nameFont);
}
