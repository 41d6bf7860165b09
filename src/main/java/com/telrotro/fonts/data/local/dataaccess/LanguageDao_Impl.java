/*
 * Runs the lang_db operations against the database given to the constructor, each through
 * DBUtil.performBlocking, which waits for the work to finish. The wipe and the bulk insert are
 * writes inside a transaction. getAll is a read-only pass that builds one LanguageEntity per row
 * by assigning its public fields. Inserts go through the insert adapter's insert-or-replace
 * statement, while the other two calls prepare their own SQL and close it with try-with-resources.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.common.models.LanguageEntity;
import com.telrotro.fonts.data.local.ThemeDb;

import java.util.ArrayList;
import java.util.List;

public final class LanguageDao_Impl implements LanguageDao {
  public final RoomDatabase __db;

  /**
   * Shared by every insertAll call; it binds all fifteen columns of a LanguageEntity.
   */
  public final EntityInsertAdapter<LanguageEntity> __insertAdapter;

  public LanguageDao_Impl(@NonNull final ThemeDb __db) {
    this.__db = __db;
    this.__insertAdapter = new LanguageInsertAdapter();
    new LanguageDeleteAdapter();
    new LanguageUpdateAdapter();
  }

  @Override
  public void deleteAll() {
    // Removes every row with no filter; on an empty table it simply changes nothing.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM lang_db";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        _stmt.step();
      }
      return null;
    });
  }

  @Override
  public void insertAll(final ArrayList<LanguageEntity> languages) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Inserts each list entry with insert-or-replace and returns no ids. An entity with id 0
      // gets a key chosen by SQLite, and one with an existing id overwrites that row. An empty
      // list writes nothing.
      __insertAdapter.insert(_connection, languages);
      return null;
    });
  }

  @Override
  public List<LanguageEntity> getAll() {
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // With no ORDER BY, the order of the returned list is not fixed by the query.
      final String _sql = "Select * FROM lang_db";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        // Column positions are looked up once by name before stepping; a missing column makes
        // getColumnIndexOrThrow throw before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfDisplayName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "display_name");
        final int _columnIndexOfLocale = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "locale");
        final int _columnIndexOfExtraValues = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra_values");
        final int _columnIndexOfIsAscii = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_ascii");
        final int _columnIndexOfIsEnabled = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_enabled");
        final int _columnIndexOfIsAuxiliary = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_auxiliary");
        final int _columnIndexOfIconRes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "icon_res");
        final int _columnIndexOfNameRes = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name_res");
        final int _columnIndexOfSubtypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtype_id");
        final int _columnIndexOfSubtypeTag = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtype_tag");
        final int _columnIndexOfSubtypeMode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "subtype_mode");
        final int _columnIndexOfOverrideEnable = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "override_enable");
        final int _columnIndexOfPrefSubtype = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "prefer_subtype");
        final List<LanguageEntity> _result = new ArrayList<LanguageEntity>();
        while (_stmt.step()) {
          final LanguageEntity _item;
          _item = new LanguageEntity();
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          // The id is read as a long and cast to int, so a stored value above Integer.MAX_VALUE
          // would wrap.
          _item.id = _tmpId;
          // Text columns check isNull first, so a stored NULL becomes a null field instead of
          // going through getText.
          if (_stmt.isNull(_columnIndexOfName)) {
            _item.name = null;
          } else {
            _item.name = _stmt.getText(_columnIndexOfName);
          }
          if (_stmt.isNull(_columnIndexOfDisplayName)) {
            _item.displayName = null;
          } else {
            _item.displayName = _stmt.getText(_columnIndexOfDisplayName);
          }
          if (_stmt.isNull(_columnIndexOfLocale)) {
            _item.locale = null;
          } else {
            _item.locale = _stmt.getText(_columnIndexOfLocale);
          }
          if (_stmt.isNull(_columnIndexOfExtraValues)) {
            _item.extraValues = null;
          } else {
            _item.extraValues = _stmt.getText(_columnIndexOfExtraValues);
          }
          final boolean _tmpIsAscii;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsAscii));
          // Flags are stored as integers; any non-zero value, such as 1, yields true and 0 yields
          // false.
          _tmpIsAscii = _tmp != 0;
          _item.isAscii = _tmpIsAscii;
          final boolean _tmpIsEnabled;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsEnabled));
          _tmpIsEnabled = _tmp_1 != 0;
          _item.isEnabled = _tmpIsEnabled;
          final boolean _tmpIsAuxiliary;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsAuxiliary));
          _tmpIsAuxiliary = _tmp_2 != 0;
          _item.isAuxiliary = _tmpIsAuxiliary;
          final int _tmpIconRes;
          // icon_res, name_res and subtype_id are read without a NULL check, so a NULL in them
          // comes back as 0.
          _tmpIconRes = (int) (_stmt.getLong(_columnIndexOfIconRes));
          _item.iconRes = _tmpIconRes;
          final int _tmpNameRes;
          _tmpNameRes = (int) (_stmt.getLong(_columnIndexOfNameRes));
          _item.nameRes = _tmpNameRes;
          final int _tmpSubtypeId;
          _tmpSubtypeId = (int) (_stmt.getLong(_columnIndexOfSubtypeId));
          _item.subtypeId = _tmpSubtypeId;
          if (_stmt.isNull(_columnIndexOfSubtypeTag)) {
            _item.subtypeTag = null;
          } else {
            _item.subtypeTag = _stmt.getText(_columnIndexOfSubtypeTag);
          }
          if (_stmt.isNull(_columnIndexOfSubtypeMode)) {
            _item.subtypeMode = null;
          } else {
            _item.subtypeMode = _stmt.getText(_columnIndexOfSubtypeMode);
          }
          final boolean _tmpOverrideEnable;
          final int _tmp_3;
          _tmp_3 = (int) (_stmt.getLong(_columnIndexOfOverrideEnable));
          _tmpOverrideEnable = _tmp_3 != 0;
          _item.overrideEnable = _tmpOverrideEnable;
          // prefer_subtype fills the prefSubtype field, the one place where the column and field
          // names differ beyond case.
          if (_stmt.isNull(_columnIndexOfPrefSubtype)) {
            _item.prefSubtype = null;
          } else {
            _item.prefSubtype = _stmt.getText(_columnIndexOfPrefSubtype);
          }
          _result.add(_item);
        }
        // An empty table returns an empty list, not null.
        return _result;
      }
    });
  }
}
