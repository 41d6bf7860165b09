/*
 * Defines a Room row for the emoji search table, with every field defaulted so an instance needs
 * no arguments.
 */
package com.telrotro.fonts.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An id of 0 lets Room generate the key on insert.
 */
@Entity(tableName = "EmojiSearchTable")
class EmojiSearch(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    @SerializedName("content")
    @Expose
    @ColumnInfo(name = "content")
    var content: String = "a",

    @SerializedName("title")
    @Expose
    @ColumnInfo(name = "title")
    var title: String = "b",

    @SerializedName("type")
    @Expose
    @ColumnInfo(name = "type")
    var type: Int = 0
)
