/*
 * Carries out the image_edit operations by running each one through DBUtil.performBlocking on the
 * database given to the constructor, which waits for the work to finish before returning. Writes
 * pass read-only false and transaction true; getAll passes read-only true and no transaction.
 * Inserts and updates hand the entity to the insert or update adapter, which binds its fields to
 * that adapter's SQL. delete and getAll prepare their own statements and close them with
 * try-with-resources.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.ImageEdit;

import java.util.ArrayList;
import java.util.List;

public final class ImageEditDao_Impl implements ImageEditDao {
  /**
   * Database whose connections every method borrows; it is set once in the constructor.
   */
  public final RoomDatabase __db;

  public final EntityInsertAdapter<ImageEdit> __insertAdapter;

  public final EntityDeleteOrUpdateAdapter<ImageEdit> __updateAdapter;

  public ImageEditDao_Impl(@NonNull final ThemeDb __db) {
    this.__db = __db;
    this.__insertAdapter = new ImageEditInsertAdapter();
    new ImageEditDeleteAdapter();
    this.__updateAdapter = new ImageEditUpdateAdapter();
  }

  @Override
  public long[] insertAll(final List<ImageEdit> imageEditList) {
    // Returns one row id per list entry, in list order. The whole batch shares one transaction, so
    // an exception partway through rolls the batch back.
    return androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapter.insertAndReturnIdsArray(_connection, imageEditList);
    });
  }

  @Override
  public long insert(final ImageEdit imageEdit) {
    return androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapter.insertAndReturnId(_connection, imageEdit);
    });
  }

  @Override
  public void update(final ImageEdit imageEdit) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      // The changed-row count from handle is dropped, so an entity whose id matches no row changes
      // nothing and raises no error.
      __updateAdapter.handle(_connection, imageEdit);
      return null;
    });
  }

  @Override
  public void delete(final String link) {
    androidx.room.util.DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final String _sql = "DELETE FROM image_edit WHERE link = ?";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        int _argIndex = 1;
        // A null link binds SQL NULL, and link = NULL is never true in SQL, so that call deletes
        // no rows.
        if (link == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, link);
        }
        _stmt.step();
      }
      return null;
    });
  }

  @Override
  public List<ImageEdit> getAll() {
    return androidx.room.util.DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final String _sql = "SELECT * FROM image_edit ORDER BY id DESC";
      try (SQLiteStatement _stmt = _connection.prepare(_sql)) {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfLink = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link");
        final int _columnIndexOfIsSaved = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_saved");
        final List<ImageEdit> _result = new ArrayList<ImageEdit>();
        while (_stmt.step()) {
          final ImageEdit _item;
          final int _tmpId;
          // The id is read as a long and narrowed to int.
          _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
          final String _tmpLink;
          if (_stmt.isNull(_columnIndexOfLink)) {
            _tmpLink = null;
          } else {
            _tmpLink = _stmt.getText(_columnIndexOfLink);
          }
          final boolean _tmpIsSaved;
          final int _tmp;
          _tmp = (int) (_stmt.getLong(_columnIndexOfIsSaved));
          // The flag is stored as an integer; any non-zero value, such as 1 or 2, gives true.
          _tmpIsSaved = _tmp != 0;
          _item = new ImageEdit(_tmpId,_tmpLink,_tmpIsSaved);
          _result.add(_item);
        }
        return _result;
      }
    });
  }
}
