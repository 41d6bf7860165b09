/*
 * Declares Room access to the emoji_icon table: read the favorites, read the rows of one type,
 * insert a list that replaces clashing rows and returns their row ids, and update one icon.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.telrotro.fonts.data.model.EmojiIcon;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

@Dao
public interface EmojiIconDao {

    @Query("SELECT * FROM emoji_icon WHERE favorite = 1")
    List<EmojiIcon> getFavorites();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long[] insertEmojiIcons(ArrayList<EmojiIcon> emojis);

    /**
     * Returns an RxJava Flowable, which Room queries again and emits anew whenever emoji_icon
     * changes.
     */
    @Query("SELECT * FROM emoji_icon WHERE type = :type")
    Flowable<List<EmojiIcon>> getByType(int type);

    @Update
    void updateEmojiIcon(EmojiIcon emojiIcon);
}
