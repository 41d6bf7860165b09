/*
 * Binds an EmojiSearch into an INSERT OR REPLACE on EmojiSearchTable in the order id, content,
 * title, type; nullif turns an id of 0 into NULL so SQLite assigns the key, and a row with an
 * existing id is replaced.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.EmojiSearch;

class EmojiSearchDao_Impl$1 extends EntityInsertAdapter<EmojiSearch> {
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
  }

  @Override
  @NonNull protected String createQuery() {
    return "INSERT OR REPLACE INTO `EmojiSearchTable` (`id`,`content`,`title`,`type`) VALUES (nullif(?, 0),?,?,?)";
  }
}
