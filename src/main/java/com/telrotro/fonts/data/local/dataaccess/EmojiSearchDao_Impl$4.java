/*
 * Binds an EmojiSearch into an UPDATE OR ABORT on EmojiSearchTable, matching on id and rewriting
 * content, title and type. It fills the same five positions as the OR REPLACE variant, but here a
 * constraint failure ends the statement, undoes its changes and raises an error.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.EmojiSearch;

class EmojiSearchDao_Impl$4 extends EntityDeleteOrUpdateAdapter<EmojiSearch> {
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
    return "UPDATE OR ABORT `EmojiSearchTable` SET `id` = ?,`content` = ?,`title` = ?,`type` = ? WHERE `id` = ?";
  }
}
