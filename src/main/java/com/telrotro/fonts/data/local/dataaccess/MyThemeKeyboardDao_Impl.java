/*
 * Carries out the my_theme operations on the database given to the constructor, each wrapped in
 * DBUtil.performBlocking so the caller waits for the result. The inserts and deleteById run as
 * writes inside a transaction; getById and getAll run read-only without one. Inserts go through
 * the insert adapter. The delete and both reads prepare their own SQL, bind the int id where
 * needed and close the statement with try-with-resources. getById and getAll decode rows the same
 * way, turning the eleven my_theme columns into the eleven arguments of the MyTheme constructor.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.MyTheme;

import java.util.ArrayList;
import java.util.List;

public final class MyThemeKeyboardDao_Impl implements MyThemeKeyboardDao {
  public final RoomDatabase __db;

  /**
   * The one insert adapter shared by insert and insertAll; its statement replaces rows on an id
   * conflict.
   */
  public final EntityInsertAdapter<MyTheme> __insertAdapter;

  /**
   * Stores the database and builds the insert adapter; every method depends on both being set
   * here.
   */
  public MyThemeKeyboardDao_Impl(@NonNull final ThemeDb __db) {
    this.__db = __db;
    this.__insertAdapter = new MyThemeInsertAdapter();
    new MyThemeDeleteAdapter();
    new MyThemeUpdateAdapter();
  }

  @Override
  public long[] insertAll(final List<MyTheme> themeKeyboards) {
    return androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the SQLite row id of each list entry, in list order. An entity passed with id 0
      // gets a new id, so the array tells the caller which key was assigned.
      return __insertAdapter.insertAndReturnIdsArray(_connection, themeKeyboards);
    });
  }

  @Override
  public long insert(final MyTheme theme) {
    return androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Returns the row id of the single inserted or replaced theme, for example 9 when SQLite
      // assigns 9 to an entity passed with id 0.
      return __insertAdapter.insertAndReturnId(_connection, theme);
    });
  }

  @Override
  public MyTheme getById(final int id) {
    // Read-only with no transaction: the flags are true then false, the reverse of the write
    // calls.
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM my_theme WHERE id = ? LIMIT 1";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        // Column indexes are resolved by name before stepping, so a table lacking any of the
        // eleven columns throws before any row is read.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLinkThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link_thumb");
        final int _columnIndexOfBackground = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "background");
        final int _columnIndexOfPercentBlur = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent_blur");
        final int _columnIndexOfButton = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "button");
        final int _columnIndexOfColorTextStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_text_start");
        final int _columnIndexOfColorTextEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_text_end");
        final int _columnIndexOfEffect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "effect");
        final int _columnIndexOfSound = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sound");
        final int _columnIndexOfVolumeSound = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume_sound");
        final MyTheme _result;
        // A single step is enough because of LIMIT 1; when no row has that id, step returns false
        // and the method returns null.
        if (_stmt.step()) {
          final int _tmpId;
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          // Each text column is tested with isNull before getText, so a stored NULL becomes a null
          // constructor argument.
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpLinkThumb;
          if (_stmt.isNull(_columnIndexOfLinkThumb)) {
            _tmpLinkThumb = null;
          } else {
            _tmpLinkThumb = _stmt.getText(_columnIndexOfLinkThumb);
          }
          final String _tmpBackground;
          if (_stmt.isNull(_columnIndexOfBackground)) {
            _tmpBackground = null;
          } else {
            _tmpBackground = _stmt.getText(_columnIndexOfBackground);
          }
          final int _tmpPercentBlur;
          // percent_blur comes back as a long and is narrowed to int, matching the integer bound
          // on insert.
          _tmpPercentBlur = (int) (_stmt.getLong(_columnIndexOfPercentBlur));
          final String _tmpButton;
          if (_stmt.isNull(_columnIndexOfButton)) {
            _tmpButton = null;
          } else {
            _tmpButton = _stmt.getText(_columnIndexOfButton);
          }
          final String _tmpColorTextStart;
          if (_stmt.isNull(_columnIndexOfColorTextStart)) {
            _tmpColorTextStart = null;
          } else {
            _tmpColorTextStart = _stmt.getText(_columnIndexOfColorTextStart);
          }
          final String _tmpColorTextEnd;
          if (_stmt.isNull(_columnIndexOfColorTextEnd)) {
            _tmpColorTextEnd = null;
          } else {
            _tmpColorTextEnd = _stmt.getText(_columnIndexOfColorTextEnd);
          }
          final String _tmpEffect;
          if (_stmt.isNull(_columnIndexOfEffect)) {
            _tmpEffect = null;
          } else {
            _tmpEffect = _stmt.getText(_columnIndexOfEffect);
          }
          final String _tmpSound;
          if (_stmt.isNull(_columnIndexOfSound)) {
            _tmpSound = null;
          } else {
            _tmpSound = _stmt.getText(_columnIndexOfSound);
          }
          final double _tmpVolumeSound;
          // volume_sound is read as a double, so a stored 0.5 comes back as 0.5.
          _tmpVolumeSound = _stmt.getDouble(_columnIndexOfVolumeSound);
          // The constructor takes the columns in table order: id, name, link_thumb, background,
          // percent_blur, button, the two text colours, effect, sound and volume_sound.
          _result = new MyTheme(_tmpId,_tmpName,_tmpLinkThumb,_tmpBackground,_tmpPercentBlur,_tmpButton,_tmpColorTextStart,_tmpColorTextEnd,_tmpEffect,_tmpSound,_tmpVolumeSound);
        } else {
          _result = null;
        }
        // try-with-resources closes the statement before the result leaves the lambda.
        return _result;
      }
    });
  }

  @Override
  public void deleteById(final int id) {
    // Runs as a write inside a transaction, like the inserts.
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // Deleting an id that no row holds changes nothing and raises no error.
      final String _sql = "DELETE FROM my_theme WHERE id = ?";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        _stmt.step();
      }
      return null;
    });
  }

  @Override
  public List<MyTheme> getAll() {
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      // ORDER BY id DESC puts the highest id first: ids 2, 7 and 5 come back as 7, 5, 2.
      final String _sql = "SELECT * FROM my_theme ORDER BY id DESC";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        // As in getById, every column index is looked up once before the loop rather than for each
        // row.
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfLinkThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link_thumb");
        final int _columnIndexOfBackground = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "background");
        final int _columnIndexOfPercentBlur = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "percent_blur");
        final int _columnIndexOfButton = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "button");
        final int _columnIndexOfColorTextStart = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_text_start");
        final int _columnIndexOfColorTextEnd = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "color_text_end");
        final int _columnIndexOfEffect = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "effect");
        final int _columnIndexOfSound = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sound");
        final int _columnIndexOfVolumeSound = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "volume_sound");
        final List<MyTheme> _result = new ArrayList<MyTheme>();
        // One MyTheme is built per row; an empty table yields an empty list rather than null.
        while (_stmt.step()) {
          final MyTheme _item;
          final int _tmpId;
          // The id is narrowed from long to int, as in getById.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpLinkThumb;
          if (_stmt.isNull(_columnIndexOfLinkThumb)) {
            _tmpLinkThumb = null;
          } else {
            _tmpLinkThumb = _stmt.getText(_columnIndexOfLinkThumb);
          }
          final String _tmpBackground;
          if (_stmt.isNull(_columnIndexOfBackground)) {
            _tmpBackground = null;
          } else {
            _tmpBackground = _stmt.getText(_columnIndexOfBackground);
          }
          final int _tmpPercentBlur;
          // percent_blur has no NULL check, so a NULL there reads as 0.
          _tmpPercentBlur = (int) (_stmt.getLong(_columnIndexOfPercentBlur));
          final String _tmpButton;
          if (_stmt.isNull(_columnIndexOfButton)) {
            _tmpButton = null;
          } else {
            _tmpButton = _stmt.getText(_columnIndexOfButton);
          }
          final String _tmpColorTextStart;
          if (_stmt.isNull(_columnIndexOfColorTextStart)) {
            _tmpColorTextStart = null;
          } else {
            _tmpColorTextStart = _stmt.getText(_columnIndexOfColorTextStart);
          }
          final String _tmpColorTextEnd;
          if (_stmt.isNull(_columnIndexOfColorTextEnd)) {
            _tmpColorTextEnd = null;
          } else {
            _tmpColorTextEnd = _stmt.getText(_columnIndexOfColorTextEnd);
          }
          final String _tmpEffect;
          if (_stmt.isNull(_columnIndexOfEffect)) {
            _tmpEffect = null;
          } else {
            _tmpEffect = _stmt.getText(_columnIndexOfEffect);
          }
          final String _tmpSound;
          if (_stmt.isNull(_columnIndexOfSound)) {
            _tmpSound = null;
          } else {
            _tmpSound = _stmt.getText(_columnIndexOfSound);
          }
          final double _tmpVolumeSound;
          // volume_sound likewise reads as 0.0 when it is NULL.
          _tmpVolumeSound = _stmt.getDouble(_columnIndexOfVolumeSound);
          _item = new MyTheme(_tmpId,_tmpName,_tmpLinkThumb,_tmpBackground,_tmpPercentBlur,_tmpButton,_tmpColorTextStart,_tmpColorTextEnd,_tmpEffect,_tmpSound,_tmpVolumeSound);
          // Rows are added in cursor order, which the ORDER BY fixes as descending id.
          _result.add(_item);
        }
        return _result;
      }
    });
  }
}
