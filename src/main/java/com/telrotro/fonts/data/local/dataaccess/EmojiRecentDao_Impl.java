/*
 * Saves and reads recently used emoji in the EmojiRecent table. The constructor keeps one insert
 * adapter, shared by insert and insertAll, while getAll, deleteByLabelEmoji and existsByLabelEmoji
 * each prepare their own statement. Writes run blocking inside a transaction and reads run
 * read-only without one, all on the calling thread. labelEmoji is the lookup value for delete and
 * exists checks, while id is the key the insert replaces on.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.EmojiRecent;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class EmojiRecentDao_Impl implements EmojiRecentDao {
  public final RoomDatabase __db;

  // Reused by insert and insertAll; its bind order puts id last, matching the column list in its
  // SQL.
  public final EntityInsertAdapter<EmojiRecent> __insertAdapterOfEmojiRecent;

  public EmojiRecentDao_Impl(@NonNull final ThemeDb __db) {
    this.__db = __db;
    this.__insertAdapterOfEmojiRecent = new EntityInsertAdapter<EmojiRecent>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE overwrites a row with the same id, and nullif(?, 0) lets an entity with id 0
        // receive a new key from SQLite instead of being stored under 0.
        return "INSERT OR REPLACE INTO `EmojiRecent` (`labelEmoji`,`codeEmoji`,`categories`,`timeRecentEmoji`,`id`) VALUES (?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EmojiRecent entity) {
        if (entity.getLabelEmoji() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getLabelEmoji());
        }
        statement.bindLong(2, entity.getCodeEmoji());
        statement.bindLong(3, entity.getCategories());
        // timeRecentEmoji is bound as a full long, with no narrowing.
        statement.bindLong(4, entity.getTimeRecentEmoji());
        statement.bindLong(5, entity.getId());
      }
    };
    // The delete and update adapters are created but not kept.
    new EntityDeleteOrUpdateAdapter<EmojiRecent>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `EmojiRecent` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EmojiRecent entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    new EntityDeleteOrUpdateAdapter<EmojiRecent>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR REPLACE `EmojiRecent` SET `labelEmoji` = ?,`codeEmoji` = ?,`categories` = ?,`timeRecentEmoji` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, @NonNull final EmojiRecent entity) {
        if (entity.getLabelEmoji() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getLabelEmoji());
        }
        statement.bindLong(2, entity.getCodeEmoji());
        statement.bindLong(3, entity.getCategories());
        statement.bindLong(4, entity.getTimeRecentEmoji());
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getId());
      }
    };
  }

  @Override
  public void insert(final EmojiRecent emojiRecent) {
    // A single entity, written in its own transaction.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEmojiRecent.insert(_connection, emojiRecent);
      return null;
    });
  }

  @Override
  public List<EmojiRecent> getAll() {
    // No ORDER BY, so rows come back in whatever order SQLite scans them; a caller wanting recency
    // has to sort on timeRecentEmoji.
    final String _sql = "SELECT * FROM EmojiRecent";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Looked up by name: a table made by the 14->15 migration puts id first.
        final int _columnIndexOfLabelEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "labelEmoji");
        final int _columnIndexOfCodeEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "codeEmoji");
        final int _columnIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
        final int _columnIndexOfTimeRecentEmoji = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timeRecentEmoji");
        // getColumnIndexOrThrow throws when a column is absent, so a renamed column fails here
        // rather than mapping the wrong value.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final List<EmojiRecent> _result = new ArrayList<EmojiRecent>();
        while (_stmt.step()) {
          final EmojiRecent _item;
          final String _tmpLabelEmoji;
          if (_stmt.isNull(_columnIndexOfLabelEmoji)) {
            _tmpLabelEmoji = null;
          } else {
            _tmpLabelEmoji = _stmt.getText(_columnIndexOfLabelEmoji);
          }
          final int _tmpCodeEmoji;
          _tmpCodeEmoji = (int) (_stmt.getLong(_columnIndexOfCodeEmoji));
          final int _tmpCategories;
          _tmpCategories = (int) (_stmt.getLong(_columnIndexOfCategories));
          final long _tmpTimeRecentEmoji;
          // Read as a long without a cast, while the int columns above are narrowed and wrap past
          // Integer.MAX_VALUE.
          _tmpTimeRecentEmoji = _stmt.getLong(_columnIndexOfTimeRecentEmoji);
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          // The constructor takes four fields, so id is set afterwards through setId.
          _item = new EmojiRecent(_tmpLabelEmoji, _tmpCodeEmoji, _tmpCategories, _tmpTimeRecentEmoji);
          _item.setId(_tmpId);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void insertAll(final ArrayList<EmojiRecent> list) {
    // The whole list goes in one transaction, so an exception on any element rolls back the ones
    // before it; an empty list writes nothing.
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfEmojiRecent.insert(_connection, list);
      return null;
    });
  }

  @Override
  public void deleteByLabelEmoji(final String labelEmoji) {
    // With a null label the statement compares against NULL, which SQL never treats as equal, so
    // nothing is deleted.
    final String _sql = "DELETE FROM EmojiRecent WHERE labelEmoji = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (labelEmoji == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, labelEmoji);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public boolean existsByLabelEmoji(final String labelEmoji) {
    // EXISTS always yields one row holding 0 or 1, so the else branch below runs only if no row
    // comes back; a null label gives false for the same reason as in deleteByLabelEmoji.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM EmojiRecent WHERE labelEmoji = ?)";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (labelEmoji == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, labelEmoji);
        }
        final boolean _result;
        if (_stmt.step()) {
          final int _tmp;
          _tmp = (int) (_stmt.getLong(0));
          // Any nonzero value counts as true.
          _result = _tmp != 0;
        } else {
          _result = false;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
