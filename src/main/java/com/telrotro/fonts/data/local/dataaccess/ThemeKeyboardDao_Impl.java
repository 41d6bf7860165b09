/*
 * Maps ThumbKeyboard objects to rows of the theme_key_board table and back, for a Room database.
 * The constructor builds the statement adapters, and only the insert adapter is kept for insert
 * and insertAll. Each public method wraps its work in DBUtil.performBlocking, so it runs
 * synchronously on a connection taken from the database, with writes in a transaction and reads
 * read-only. Reads look up every column index by name, then copy each column into a fresh
 * ThumbKeyboard, null-checking text columns and turning is_downloaded from 0/1 back into a
 * boolean.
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
import com.telrotro.fonts.data.model.ThumbKeyboard;

import java.util.ArrayList;
import java.util.List;

public final class ThemeKeyboardDao_Impl implements ThemeKeyboardDao {
  /**
   * The database every method here runs against; set once in the constructor and never replaced.
   */
  public final RoomDatabase __db;

  /**
   * Shared insert statement builder reused by insert and insertAll; its bind order must match the
   * column list in its query.
   */
  public final EntityInsertAdapter<ThumbKeyboard> __insertAdapter;

  /**
   * Stores the database and builds the insert adapter before any method can run, so insert and
   * insertAll never see a null adapter.
   */
  public ThemeKeyboardDao_Impl(@NonNull final ThemeDb __db) {
    this.__db = __db;
    this.__insertAdapter = new EntityInsertAdapter<ThumbKeyboard>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ThumbKeyboard entity) {
        // Slot 1 is the id, which the query wraps in nullif(?, 0): an id of 0 binds as NULL, while
        // any other id, for example 7, is stored as 7.
        statement.bindLong(1, entity.getId());
        // Each nullable text property binds NULL when its getter returns null, because bindText
        // needs a value; slots 2 to 12 follow the column order written in the query.
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getImage());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getIsLive() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getIsLive());
        }
        if (entity.getIsNew() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getIsNew());
        }
        if (entity.getDown() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDown());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFileName());
        }
        if (entity.getIsPremium() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getIsPremium());
        }
        if (entity.getFilterCategories() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getFilterCategories());
        }
        if (entity.getIsBest() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getIsBest());
        }
        if (entity.getUrlOnline() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getUrlOnline());
        }
        if (entity.getPathDownload() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPathDownload());
        }
        // isDownloaded is stored as an integer, 1 for true and 0 for false, which the readers
        // below turn back into a boolean.
        final int _tmp = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(13, _tmp);
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means an insert whose id already exists replaces that row instead of failing;
        // the thirteen placeholders line up with the thirteen bound slots.
        return "INSERT OR REPLACE INTO `theme_key_board` (`id`,`image`,`name`,`is_live`,`is_new`,`down`,`file_name`,`is_premium`,`filter_categories`,`is_best`,`url_online`,`path_download`,`is_downloaded`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // delete and update adapters are built but not kept
    new EntityDeleteOrUpdateAdapter<ThumbKeyboard>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ThumbKeyboard entity) {
        // The delete matches on id alone, so every other property of the entity is ignored.
        statement.bindLong(1, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `theme_key_board` WHERE `id` = ?";
      }
    };
    // The update binds all thirteen columns in insert order, then the id a second time for the
    // WHERE clause.
    new EntityDeleteOrUpdateAdapter<ThumbKeyboard>() {
      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ThumbKeyboard entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getImage());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getIsLive() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getIsLive());
        }
        if (entity.getIsNew() == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, entity.getIsNew());
        }
        if (entity.getDown() == null) {
          statement.bindNull(6);
        } else {
          statement.bindText(6, entity.getDown());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindText(7, entity.getFileName());
        }
        if (entity.getIsPremium() == null) {
          statement.bindNull(8);
        } else {
          statement.bindText(8, entity.getIsPremium());
        }
        if (entity.getFilterCategories() == null) {
          statement.bindNull(9);
        } else {
          statement.bindText(9, entity.getFilterCategories());
        }
        if (entity.getIsBest() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getIsBest());
        }
        if (entity.getUrlOnline() == null) {
          statement.bindNull(11);
        } else {
          statement.bindText(11, entity.getUrlOnline());
        }
        if (entity.getPathDownload() == null) {
          statement.bindNull(12);
        } else {
          statement.bindText(12, entity.getPathDownload());
        }
        final int _tmp = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(13, _tmp);
        // Slot 14 fills the WHERE clause with the same id bound at slot 1, so the row is matched
        // by its id and keeps it.
        statement.bindLong(14, entity.getId());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation stop this statement and undo its changes instead
        // of replacing or ignoring rows.
        return "UPDATE OR ABORT `theme_key_board` SET `id` = ?,`image` = ?,`name` = ?,`is_live` = ?,`is_new` = ?,`down` = ?,`file_name` = ?,`is_premium` = ?,`filter_categories` = ?,`is_best` = ?,`url_online` = ?,`path_download` = ?,`is_downloaded` = ? WHERE `id` = ?";
      }
    };
  }

  @Override
  public long insert(final ThumbKeyboard themeKeyboard) {
    // The flags false, true ask for a writable connection inside a transaction; the result is the
    // row id of the inserted or replaced row.
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapter.insertAndReturnId(_connection, themeKeyboard);
    });
  }

  @Override
  public long[] insertAll(final List<ThumbKeyboard> themeKeyboards) {
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The whole list goes through one transaction, so an exception part way through rolls back
      // the batch; the array holds one row id per entry, in list order.
      return __insertAdapter.insertAndReturnIdsArray(_connection, themeKeyboards);
    });
  }

  /**
   * Builds a new ThumbKeyboard for each row in the table and returns them in one list.
   */
  @Override
  public List<ThumbKeyboard> getAll() {
    // Rows come back sorted by is_new descending; rows with equal is_new values have no set order
    // between them.
    final String _sql = "SELECT * FROM theme_key_board ORDER BY is_new desc";
    // The flags true, false ask for a read-only connection with no transaction.
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // The statement is closed in the finally block whether reading finishes or throws.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Indexes are looked up by name once, before the loop; a missing column throws instead of
        // letting the loop read the wrong column.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIsLive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live");
        final int _columnIndexOfIsNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_new");
        final int _columnIndexOfDown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "down");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfIsPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_premium");
        final int _columnIndexOfFilterCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filter_categories");
        final int _columnIndexOfIsBest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_best");
        final int _columnIndexOfUrlOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_online");
        final int _columnIndexOfPathDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path_download");
        final int _columnIndexOfIsDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_downloaded");
        final List<ThumbKeyboard> _result = new ArrayList<ThumbKeyboard>();
        // Each step() moves to the next row and returns false after the last one, so an empty
        // table gives an empty list, never null.
        while (_stmt.step()) {
          final ThumbKeyboard _item;
          _item = new ThumbKeyboard();
          final int _tmpId;
          // The id is read as a long and narrowed to int; a stored value outside the int range
          // would wrap.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _item.setId(_tmpId);
          final String _tmpImage;
          // isNull is checked first so a NULL column becomes a null property; the same pattern
          // repeats for every text column below.
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          _item.setImage(_tmpImage);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _item.setName(_tmpName);
          final String _tmpIsLive;
          if (_stmt.isNull(_columnIndexOfIsLive)) {
            _tmpIsLive = null;
          } else {
            _tmpIsLive = _stmt.getText(_columnIndexOfIsLive);
          }
          _item.setIsLive(_tmpIsLive);
          final String _tmpIsNew;
          if (_stmt.isNull(_columnIndexOfIsNew)) {
            _tmpIsNew = null;
          } else {
            _tmpIsNew = _stmt.getText(_columnIndexOfIsNew);
          }
          _item.setIsNew(_tmpIsNew);
          final String _tmpDown;
          if (_stmt.isNull(_columnIndexOfDown)) {
            _tmpDown = null;
          } else {
            _tmpDown = _stmt.getText(_columnIndexOfDown);
          }
          _item.setDown(_tmpDown);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _item.setFileName(_tmpFileName);
          final String _tmpIsPremium;
          if (_stmt.isNull(_columnIndexOfIsPremium)) {
            _tmpIsPremium = null;
          } else {
            _tmpIsPremium = _stmt.getText(_columnIndexOfIsPremium);
          }
          _item.setIsPremium(_tmpIsPremium);
          final String _tmpFilterCategories;
          if (_stmt.isNull(_columnIndexOfFilterCategories)) {
            _tmpFilterCategories = null;
          } else {
            _tmpFilterCategories = _stmt.getText(_columnIndexOfFilterCategories);
          }
          _item.setFilterCategories(_tmpFilterCategories);
          final String _tmpIsBest;
          if (_stmt.isNull(_columnIndexOfIsBest)) {
            _tmpIsBest = null;
          } else {
            _tmpIsBest = _stmt.getText(_columnIndexOfIsBest);
          }
          _item.setIsBest(_tmpIsBest);
          final String _tmpUrlOnline;
          if (_stmt.isNull(_columnIndexOfUrlOnline)) {
            _tmpUrlOnline = null;
          } else {
            _tmpUrlOnline = _stmt.getText(_columnIndexOfUrlOnline);
          }
          _item.setUrlOnline(_tmpUrlOnline);
          final String _tmpPathDownload;
          if (_stmt.isNull(_columnIndexOfPathDownload)) {
            _tmpPathDownload = null;
          } else {
            _tmpPathDownload = _stmt.getText(_columnIndexOfPathDownload);
          }
          _item.setPathDownload(_tmpPathDownload);
          final boolean _tmpIsDownloaded;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDownloaded));
          // Any non-zero stored value reads as true, which matches the 1 or 0 written by the
          // adapters.
          _tmpIsDownloaded = _tmp != 0;
          _item.setDownloaded(_tmpIsDownloaded);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  /**
   * Looks up a single row by id, returning null when no row matches.
   */
  @Override
  public ThumbKeyboard getById(final int id) {
    final String _sql = "SELECT * FROM theme_key_board WHERE id = ?";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // Prepared per call and closed in finally, so a lookup never leaves an open statement
      // behind.
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // Binds the requested id to the single placeholder; binding indexes start at 1.
        _stmt.bindLong(_argIndex, id);
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfImage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfIsLive = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_live");
        final int _columnIndexOfIsNew = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_new");
        final int _columnIndexOfDown = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "down");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfIsPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_premium");
        final int _columnIndexOfFilterCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "filter_categories");
        final int _columnIndexOfIsBest = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_best");
        final int _columnIndexOfUrlOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "url_online");
        final int _columnIndexOfPathDownload = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path_download");
        final int _columnIndexOfIsDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_downloaded");
        final ThumbKeyboard _result;
        // Only the first row is read, so if several rows shared the id only the first would be
        // returned; with no row the result is null.
        if (_stmt.step()) {
          _result = new ThumbKeyboard();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          _result.setId(_tmpId);
          final String _tmpImage;
          if (_stmt.isNull(_columnIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _stmt.getText(_columnIndexOfImage);
          }
          _result.setImage(_tmpImage);
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          _result.setName(_tmpName);
          final String _tmpIsLive;
          if (_stmt.isNull(_columnIndexOfIsLive)) {
            _tmpIsLive = null;
          } else {
            _tmpIsLive = _stmt.getText(_columnIndexOfIsLive);
          }
          _result.setIsLive(_tmpIsLive);
          final String _tmpIsNew;
          if (_stmt.isNull(_columnIndexOfIsNew)) {
            _tmpIsNew = null;
          } else {
            _tmpIsNew = _stmt.getText(_columnIndexOfIsNew);
          }
          _result.setIsNew(_tmpIsNew);
          final String _tmpDown;
          if (_stmt.isNull(_columnIndexOfDown)) {
            _tmpDown = null;
          } else {
            _tmpDown = _stmt.getText(_columnIndexOfDown);
          }
          _result.setDown(_tmpDown);
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          _result.setFileName(_tmpFileName);
          final String _tmpIsPremium;
          if (_stmt.isNull(_columnIndexOfIsPremium)) {
            _tmpIsPremium = null;
          } else {
            _tmpIsPremium = _stmt.getText(_columnIndexOfIsPremium);
          }
          _result.setIsPremium(_tmpIsPremium);
          final String _tmpFilterCategories;
          if (_stmt.isNull(_columnIndexOfFilterCategories)) {
            _tmpFilterCategories = null;
          } else {
            _tmpFilterCategories = _stmt.getText(_columnIndexOfFilterCategories);
          }
          _result.setFilterCategories(_tmpFilterCategories);
          final String _tmpIsBest;
          if (_stmt.isNull(_columnIndexOfIsBest)) {
            _tmpIsBest = null;
          } else {
            _tmpIsBest = _stmt.getText(_columnIndexOfIsBest);
          }
          _result.setIsBest(_tmpIsBest);
          final String _tmpUrlOnline;
          if (_stmt.isNull(_columnIndexOfUrlOnline)) {
            _tmpUrlOnline = null;
          } else {
            _tmpUrlOnline = _stmt.getText(_columnIndexOfUrlOnline);
          }
          _result.setUrlOnline(_tmpUrlOnline);
          final String _tmpPathDownload;
          if (_stmt.isNull(_columnIndexOfPathDownload)) {
            _tmpPathDownload = null;
          } else {
            _tmpPathDownload = _stmt.getText(_columnIndexOfPathDownload);
          }
          _result.setPathDownload(_tmpPathDownload);
          final boolean _tmpIsDownloaded;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsDownloaded));
          _tmpIsDownloaded = _tmp != 0;
          _result.setDownloaded(_tmpIsDownloaded);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        // Runs on both the found and the not-found paths and also when an exception escapes.
        _stmt.close();
      }
    });
  }
}
