/*
 * Binds only an EmojiSearch's id into a DELETE on EmojiSearchTable, so rows are removed by id
 * alone; an id matching no row deletes nothing.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.EmojiSearch;

class EmojiSearchDao_Impl$2 extends EntityDeleteOrUpdateAdapter<EmojiSearch> {
  @Override
  protected void bind(
      @NonNull final SQLiteStatement statement, @NonNull final EmojiSearch entity) {
    statement.bindLong(1, entity.getId());
  }

  @Override
  @NonNull protected String createQuery() {
    return "DELETE FROM `EmojiSearchTable` WHERE `id` = ?";
  }
}
