/*
 * Implements FontDao on Room's SQLite connection API for the item_font table, whose rows the
 * adapters match by text_font. The constructor builds an insert adapter and an update adapter
 * once; insertFonts and updateFont pass entities to them, while markPopular, resetPremium and
 * delete prepare their own statements. Every write runs blocking inside a transaction and every
 * read runs read-only without one. getAll and getAllSortTime share the private query helper, and
 * getFavorites repeats the same positional row mapping, so a column change must be made in both.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.ItemFont;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class FontDao_Impl implements FontDao {
  public final RoomDatabase __db;

  // Shared by insertFonts; positions 1 to 9 follow the column list in its SQL.
  public final EntityInsertAdapter<ItemFont> __insertAdapterOfItemFont;

  public final EntityDeleteOrUpdateAdapter<ItemFont> __updateAdapterOfItemFont;

  public FontDao_Impl(@NonNull final ThemeDb __db) {
    this.__db = __db;
    this.__insertAdapterOfItemFont = new EntityInsertAdapter<ItemFont>() {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a font that would break a uniqueness rule, such as a text_font already
        // stored, so re-inserting a known font keeps its saved favorite, premium and date values
        // rather than overwriting them.
        return "INSERT OR IGNORE INTO `item_font` (`text_font`,`favorite`,`text_demo`,`filter_categories`,`is_premium`,`is_add`,`is_popular`,`date_modify`,`unlockUntil`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ItemFont entity) {
        if (entity.getTextFont() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTextFont());
        }
        // favorite is an integer column, bound as is rather than as a boolean.
        statement.bindLong(2, entity.getFavorite());
        if (entity.getTextDemo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTextDemo());
        }
        if (entity.getFilterCategories() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFilterCategories());
        }
        // Booleans are stored as 1 or 0.
        final int _tmp = entity.isPremium() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isAdd() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isPopular() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        // dateModify and unlockUntil are bound as full longs.
        statement.bindLong(8, entity.getDateModify());
        statement.bindLong(9, entity.getUnlockUntil());
      }
    };
    // The delete adapter is created but not kept.
    new EntityDeleteOrUpdateAdapter<ItemFont>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `item_font` WHERE `text_font` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ItemFont entity) {
        if (entity.getTextFont() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTextFont());
        }
      }
    };
    this.__updateAdapterOfItemFont = new EntityDeleteOrUpdateAdapter<ItemFont>() {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on text_font and rewrites all nine columns; OR ABORT turns a constraint failure
        // into an exception that undoes the update.
        return "UPDATE OR ABORT `item_font` SET `text_font` = ?,`favorite` = ?,`text_demo` = ?,`filter_categories` = ?,`is_premium` = ?,`is_add` = ?,`is_popular` = ?,`date_modify` = ?,`unlockUntil` = ? WHERE `text_font` = ?";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement, final ItemFont entity) {
        if (entity.getTextFont() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getTextFont());
        }
        statement.bindLong(2, entity.getFavorite());
        if (entity.getTextDemo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getTextDemo());
        }
        if (entity.getFilterCategories() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getFilterCategories());
        }
        final int _tmp = entity.isPremium() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isAdd() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        final int _tmp_2 = entity.isPopular() ? 1 : 0;
        statement.bindLong(7, _tmp_2);
        statement.bindLong(8, entity.getDateModify());
        statement.bindLong(9, entity.getUnlockUntil());
        // Position 10 is the WHERE key and repeats position 1, so updateFont cannot rename a font;
        // a null text_font binds NULL here, which matches no row.
        if (entity.getTextFont() == null) {
          statement.bindNull(10);
        } else {
          statement.bindText(10, entity.getTextFont());
        }
      }
    };
  }

  @Override
  public void insertFonts(final ArrayList<ItemFont> fonts) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // One transaction for the whole list, so an exception on one font undoes the fonts inserted
      // before it.
      __insertAdapterOfItemFont.insert(_connection, fonts);
      return null;
    });
  }

  @Override
  public void markPopular(final List<String> nameFont) {
    // The IN list needs one placeholder per name, so the SQL is built here before the connection
    // opens; for the names A, B and C it becomes in(?,?,?), and the loop below binds A, B and C at
    // positions 1, 2 and 3.
    final StringBuilder _stringBuilder = new StringBuilder("UPDATE item_font SET is_popular = 1 WHERE text_font in(");
    final int _inputSize = nameFont == null ? 1 : nameFont.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        // _argIndex starts at 1 because SQLite parameters are one-based; each name, null included,
        // takes the next position so the bindings line up with the placeholders.
        for (String _item : nameFont) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void resetPremium() {
    // No WHERE clause, so is_premium becomes 1 on every row of item_font.
    final String _sql = "UPDATE item_font SET is_premium=1";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public void updateFont(final ItemFont itemFont) {
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The count of changed rows from handle is discarded; a font not in the table leaves the
      // database unchanged without an error.
      __updateAdapterOfItemFont.handle(_connection, itemFont);
      return null;
    });
  }

  @Override
  public void delete(final String nameFont) {
    // Removes rows by exact text_font match; a null name compares against NULL and deletes
    // nothing.
    final String _sql = "DELETE FROM item_font WHERE text_font = ?";
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (nameFont == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, nameFont);
        }
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ItemFont> getFavorites() {
    // Only a favorite of exactly 1 is selected, newest date_modify first.
    final String _sql = "SELECT * FROM item_font WHERE favorite = 1 ORDER BY date_modify DESC";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        // Fixed positions assume SELECT * yields text_font, favorite, text_demo,
        // filter_categories, is_premium, is_add, is_popular, date_modify, unlockUntil in that
        // order; the same list sits in query, and a reordered table would fill the wrong fields.
        final int _columnIndexOfTextFont = 0;
        final int _columnIndexOfFavorite = 1;
        final int _columnIndexOfTextDemo = 2;
        final int _columnIndexOfFilterCategories = 3;
        final int _columnIndexOfIsPremium = 4;
        final int _columnIndexOfIsAdd = 5;
        final int _columnIndexOfIsPopular = 6;
        final int _columnIndexOfDateModify = 7;
        final int _columnIndexOfUnlockUntil = 8;
        final List<ItemFont> _result = new ArrayList<ItemFont>();
        while (_stmt.step()) {
          final ItemFont _item;
          final String _tmpTextFont;
          if (_stmt.isNull(_columnIndexOfTextFont)) {
            _tmpTextFont = null;
          } else {
            _tmpTextFont = _stmt.getText(_columnIndexOfTextFont);
          }
          final int _tmpFavorite;
          // Narrowed from long to int, so values past Integer.MAX_VALUE wrap.
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          final String _tmpTextDemo;
          if (_stmt.isNull(_columnIndexOfTextDemo)) {
            _tmpTextDemo = null;
          } else {
            _tmpTextDemo = _stmt.getText(_columnIndexOfTextDemo);
          }
          final String _tmpFilterCategories;
          if (_stmt.isNull(_columnIndexOfFilterCategories)) {
            _tmpFilterCategories = null;
          } else {
            _tmpFilterCategories = _stmt.getText(_columnIndexOfFilterCategories);
          }
          final boolean _tmpIsPremium;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsPremium));
          // Any nonzero stored value reads as true, so 2 gives true just as 1 does.
          _tmpIsPremium = _tmp != 0;
          final boolean _tmpIsAdd;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsAdd));
          _tmpIsAdd = _tmp_1 != 0;
          final boolean _tmpIsPopular;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPopular));
          _tmpIsPopular = _tmp_2 != 0;
          final long _tmpDateModify;
          // Read as a long, without narrowing.
          _tmpDateModify = _stmt.getLong(_columnIndexOfDateModify);
          // The constructor takes six fields. favorite, dateModify and unlockUntil are set
          // separately below.
          _item = new ItemFont(_tmpTextFont,_tmpTextDemo,_tmpFilterCategories,_tmpIsPremium,_tmpIsAdd,_tmpIsPopular);
          _item.setFavorite(_tmpFavorite);
          _item.setDateModify(_tmpDateModify);
          final long _tmpUnlockUntil;
          // Reading this column after the constructor and setters is fine, because columns of the
          // current row are fetched by index in any order.
          _tmpUnlockUntil = _stmt.getLong(_columnIndexOfUnlockUntil);
          _item.setUnlockUntil(_tmpUnlockUntil);
          _result.add(_item);
        }
        return _result;
      } finally {
        // Closed in finally so a mapping error does not leave the statement open.
        _stmt.close();
      }
    });
  }

  @Override
  public List<ItemFont> getAll() {
    // No ORDER BY, so the order follows the table scan.
    return query("SELECT * FROM item_font");
  }

  @Override
  public List<ItemFont> getAllSortTime() {
    // Most recently modified first; rows with equal date_modify have no set order.
    return query("SELECT * FROM item_font ORDER BY date_modify DESC");
  }

  // Runs the given SELECT read-only and maps each row to an ItemFont; the SQL must return
  // item_font's nine columns in table order, since the indexes below are positional.
  private List<ItemFont> query(final String _sql) {
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfTextFont = 0;
        final int _columnIndexOfFavorite = 1;
        final int _columnIndexOfTextDemo = 2;
        final int _columnIndexOfFilterCategories = 3;
        final int _columnIndexOfIsPremium = 4;
        final int _columnIndexOfIsAdd = 5;
        final int _columnIndexOfIsPopular = 6;
        final int _columnIndexOfDateModify = 7;
        final int _columnIndexOfUnlockUntil = 8;
        final List<ItemFont> _result = new ArrayList<ItemFont>();
        // An empty result gives an empty list, never null.
        while (_stmt.step()) {
          final ItemFont _item;
          final String _tmpTextFont;
          if (_stmt.isNull(_columnIndexOfTextFont)) {
            _tmpTextFont = null;
          } else {
            _tmpTextFont = _stmt.getText(_columnIndexOfTextFont);
          }
          final int _tmpFavorite;
          _tmpFavorite = (int) (_stmt.getLong(_columnIndexOfFavorite));
          final String _tmpTextDemo;
          if (_stmt.isNull(_columnIndexOfTextDemo)) {
            _tmpTextDemo = null;
          } else {
            _tmpTextDemo = _stmt.getText(_columnIndexOfTextDemo);
          }
          final String _tmpFilterCategories;
          if (_stmt.isNull(_columnIndexOfFilterCategories)) {
            _tmpFilterCategories = null;
          } else {
            _tmpFilterCategories = _stmt.getText(_columnIndexOfFilterCategories);
          }
          final boolean _tmpIsPremium;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsPremium));
          _tmpIsPremium = _tmp != 0;
          final boolean _tmpIsAdd;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsAdd));
          _tmpIsAdd = _tmp_1 != 0;
          final boolean _tmpIsPopular;
          final int _tmp_2;
          _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsPopular));
          _tmpIsPopular = _tmp_2 != 0;
          final long _tmpDateModify;
          _tmpDateModify = _stmt.getLong(_columnIndexOfDateModify);
          _item = new ItemFont(_tmpTextFont,_tmpTextDemo,_tmpFilterCategories,_tmpIsPremium,_tmpIsAdd,_tmpIsPopular);
          _item.setFavorite(_tmpFavorite);
          _item.setDateModify(_tmpDateModify);
          final long _tmpUnlockUntil;
          _tmpUnlockUntil = _stmt.getLong(_columnIndexOfUnlockUntil);
          _item.setUnlockUntil(_tmpUnlockUntil);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }
}
