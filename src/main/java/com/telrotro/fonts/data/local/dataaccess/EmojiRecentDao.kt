/*
 * Room data-access interface for the EmojiRecent table; both insert methods replace any row with a
 * conflicting key instead of failing.
 */
package com.telrotro.fonts.data.local.dataaccess

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.telrotro.fonts.data.model.EmojiRecent

@Dao
interface EmojiRecentDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(like: EmojiRecent)

    @Query("SELECT * FROM EmojiRecent")
    fun getAll(): List<EmojiRecent>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(like: ArrayList<EmojiRecent>)

    /**
     * Deletes every row whose labelEmoji matches; an unknown label deletes nothing.
     */
    @Query("DELETE FROM EmojiRecent WHERE labelEmoji = :arg0")
    fun deleteByLabelEmoji(arg0: String)

    /**
     * EXISTS yields 0 or 1, returned as false or true.
     */
    @Query("SELECT EXISTS(SELECT * FROM EmojiRecent WHERE labelEmoji = :labelEmoji)")
    fun existsByLabelEmoji(labelEmoji: String): Boolean
}
