/*
 * Room data-access interface that declares no queries or operations.
 */
package com.telrotro.fonts.data.local.dataaccess

import androidx.room.Dao

@Dao
interface EmojiSearchDao {

}
