/*
 * Binds an EmojiSearch into an UPDATE OR REPLACE on EmojiSearchTable that matches on id and
 * rewrites every column. Position 5 repeats the id for the WHERE clause, so the id itself never
 * changes; OR REPLACE removes any other row a uniqueness rule would collide with instead of
 * failing.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.EmojiSearch;

class EmojiSearchDao_Impl$3 extends EntityDeleteOrUpdateAdapter<EmojiSearch> {
  @Override
  protected void bind(
      @NonNull final SQLiteStatement statement, @NonNull final EmojiSearch entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getContent() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getContent());
    }
    if (entity.getTitle() == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.getTitle());
    }
    statement.bindLong(4, entity.getType());
    statement.bindLong(5, entity.getId());
  }

  @Override
  @NonNull protected String createQuery() {
    return "UPDATE OR REPLACE `EmojiSearchTable` SET `id` = ?,`content` = ?,`title` = ?,`type` = ? WHERE `id` = ?";
  }
}
