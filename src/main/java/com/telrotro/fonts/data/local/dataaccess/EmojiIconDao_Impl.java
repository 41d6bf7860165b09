/*
 * Stores and reads emoji_icon rows through Room's SQLite connection API. The constructor builds
 * statement adapters once, and insertEmojiIcons and updateEmojiIcon hand entities to them inside a
 * blocking write transaction. getFavorites and getByType each prepare their own SELECT and map
 * every row into a new EmojiIcon with the same positional column mapping. getByType wraps that
 * query in an RxJava Flowable that reruns it when the emoji_icon table changes.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.EmojiIcon;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class EmojiIconDao_Impl implements EmojiIconDao {
  public final RoomDatabase __db;

  // Built once and reused by insertEmojiIcons; parameter n of its SQL takes the nth value bound
  // below, so the column list and the bind order must change together.
  public final EntityInsertAdapter<EmojiIcon> __insertAdapterOfEmojiIcon;

  public final EntityDeleteOrUpdateAdapter<EmojiIcon> __updateAdapterOfEmojiIcon;

  public EmojiIconDao_Impl(@NonNull final ThemeDb __db) {
    this.__db = __db;
    this.__insertAdapterOfEmojiIcon = new EntityInsertAdapter<EmojiIcon>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes and rewrites a row with the same id instead of failing, and nullif(?,
        // 0) turns an id of 0 into NULL so SQLite assigns the key; an unsaved icon with id 0 gets
        // a new id, while an icon with id 5 overwrites row 5.
        return "INSERT OR REPLACE INTO `emoji_icon` (`id`,`content`,`title`,`favorite`,`type`,`count_favorite`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EmojiIcon entity) {
        // Position 1 carries the id into nullif; each null text field below is written as SQL
        // NULL.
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
        statement.bindLong(4, entity.getFavorite());
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getCount_favorite());
      }
    };
    // The delete adapter is created but not kept.
    new EntityDeleteOrUpdateAdapter<EmojiIcon>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `emoji_icon` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EmojiIcon entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfEmojiIcon = new EntityDeleteOrUpdateAdapter<EmojiIcon>() {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is both set and matched, so it never changes, and a row whose id is absent is
        // simply not touched; OR ABORT makes a constraint failure stop the statement, undo it and
        // throw out of updateEmojiIcon.
        return "UPDATE OR ABORT `emoji_icon` SET `id` = ?,`content` = ?,`title` = ?,`favorite` = ?,`type` = ?,`count_favorite` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final EmojiIcon entity) {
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
        statement.bindLong(4, entity.getFavorite());
        statement.bindLong(5, entity.getType());
        statement.bindLong(6, entity.getCount_favorite());
        // Parameter 7 is the WHERE id and repeats position 1, so the two must stay in step.
        statement.bindLong(7, entity.getId());
      }
    };
  }

  @Override
  public long[] insertEmojiIcons(final ArrayList<EmojiIcon> emojiIcons) {
    // Write mode with a transaction runs the whole list as one unit, so an exception on one icon
    // rolls back those before it. The array holds one row id per list entry in list order; three
    // new icons might give, for example, 12, 13 and 14.
    return (long[])DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfEmojiIcon.insertAndReturnIdsArray(_connection, emojiIcons);
    });
  }

  @Override
  public void updateEmojiIcon(final EmojiIcon emojiIcon) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // handle returns the count of updated rows, which is dropped here, so the caller cannot tell
      // whether any row matched.
      __updateAdapterOfEmojiIcon.handle(_connection, emojiIcon);
      return null;
    });
  }

  @Override
  public List<EmojiIcon> getFavorites() {
    // Only a favorite of exactly 1 is selected, and the icon with the highest count_favorite comes
    // first.
    final String _sql = "SELECT * FROM emoji_icon WHERE favorite = 1 ORDER BY count_favorite DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are fixed by position, so they rely on SELECT * returning id, content, title,
        // favorite, type, count_favorite in that order; a table with another order would fill the
        // wrong fields.
        final int _columnIndexOfId = 0;
        final int _columnIndexOfContent = 1;
        final int _columnIndexOfTitle = 2;
        final int _columnIndexOfFavorite = 3;
        final int _columnIndexOfType = 4;
        final int _columnIndexOfCountFavorite = 5;
        final List<EmojiIcon> _result = new ArrayList<EmojiIcon>();
        while (_stmt.step()) {
          final EmojiIcon _item;
          _item = new EmojiIcon();
          final int _tmpId;
          // The long is narrowed to int, so a stored value of 2147483648 would read back as
          // -2147483648.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _item.setFavorite(_tmpFavorite);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          final int _tmpCount_favorite;
          _tmpCount_favorite = (int) (_stmt.getLong(_columnIndexOfCountFavorite));
          _item.setCount_favorite(_tmpCount_favorite);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public Flowable<List<EmojiIcon>> getByType(final int type) {
    final String _sql = "SELECT * FROM emoji_icon WHERE type = ? ORDER BY count_favorite DESC";
    // createFlowable watches the emoji_icon table and reruns this lambda each time Room
    // invalidates it, so subscribers get a fresh list after every write to that table; the query
    // runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"emoji_icon"}, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // The type is bound anew on each rerun and stays fixed for the life of this Flowable.
        _stmt.bindLong(_argIndex, type);
        final int _columnIndexOfId = 0;
        final int _columnIndexOfContent = 1;
        final int _columnIndexOfTitle = 2;
        final int _columnIndexOfFavorite = 3;
        final int _columnIndexOfType = 4;
        final int _columnIndexOfCountFavorite = 5;
        final List<EmojiIcon> _result = new ArrayList<EmojiIcon>();
        while (_stmt.step()) {
          final EmojiIcon _item;
          _item = new EmojiIcon();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpContent;
          if (_stmt.isNull(_columnIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _stmt.getText(_columnIndexOfContent);
          }
          _item.setContent(_tmpContent);
          final String _tmpTitle;
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle);
          }
          _item.setTitle(_tmpTitle);
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          _item.setFavorite(_tmpFavorite);
          final int _tmpType;
          _tmpType = (int) (_stmt.getLong(_columnIndexOfType));
          _item.setType(_tmpType);
          final int _tmpCount_favorite;
          _tmpCount_favorite = (int) (_stmt.getLong(_columnIndexOfCountFavorite));
          _item.setCount_favorite(_tmpCount_favorite);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
