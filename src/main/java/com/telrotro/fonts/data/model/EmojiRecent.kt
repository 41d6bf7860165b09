/*
 * Describes one recently used emoji as a Room table row, with each field also named for Gson so
 * the same object can be stored or serialized.
 */
package com.telrotro.fonts.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Entity(tableName = "EmojiRecent")
class EmojiRecent(
    @SerializedName("labelEmoji")
    @Expose
    @ColumnInfo(name = "labelEmoji")
    var labelEmoji: String,

    @SerializedName("codeEmoji")
    @Expose
    @ColumnInfo(name = "codeEmoji")
    var codeEmoji: Int,

    @SerializedName("categories")
    @Expose
    @ColumnInfo(name = "categories")
    var categories: Int,

    @SerializedName("timeRecentEmoji")
    @Expose
    @ColumnInfo(name = "timeRecentEmoji")
    var timeRecentEmoji: Long
) {
    /**
     * Left at 0 so Room generates the key on insert; no unique column stops one emoji being stored
     * twice.
     */
    @PrimaryKey(autoGenerate = true)
    var id = 0
}
