/*
 * Carries out the background-table operations declared in BackgroundDao against the database
 * passed to the constructor. The constructor builds one insert adapter, kept in a field, which
 * maps a Background's seven properties onto the parameters of an INSERT OR REPLACE. Both insert
 * methods run that adapter inside a write transaction. getAll runs a read-only query, finds each
 * column by name and rebuilds one Background per row through its no-argument constructor and
 * setters. Strings pass through as text or SQL NULL, and booleans are stored as 1 or 0.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.data.local.ThemeDb;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundDao_Impl implements BackgroundDao {
    /**
     * Database that every call in this class runs against; it is set once in the constructor.
     */
    public final RoomDatabase __db;

    /**
     * Shared by both insert methods, so the column list and the bind order live in one place.
     */
    public final EntityInsertAdapter<Background> __insertAdapterOfBackground;

    public BackgroundDao_Impl(@androidx.annotation.NonNull ThemeDb database) {
        this.__db = database;
        this.__insertAdapterOfBackground = new EntityInsertAdapter<Background>() {
            @Override
            protected void bind(@androidx.annotation.NonNull SQLiteStatement statement,
                    Background entity) {
                // Parameter positions 1 to 7 follow the column order written in createQuery;
                // changing one without the other stores values in the wrong columns.
                if (entity.getPathDownloaded() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getPathDownloaded());
                }
                if (entity.getPathOnline() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getPathOnline());
                }
                if (entity.getFileName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getFileName());
                }
                // Booleans are bound as integers: true binds 1 and false binds 0.
                final int _tmp = entity.isDownloaded() ? 1 : 0;
                statement.bindLong(4, _tmp);
                final int _tmp_1 = entity.isInAssets() ? 1 : 0;
                statement.bindLong(5, _tmp_1);
                if (entity.getLinkThumb() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getLinkThumb());
                }
                final int _tmp_2 = entity.isImageFromDevice() ? 1 : 0;
                statement.bindLong(7, _tmp_2);
            }

            @NonNull
            @Override
            protected String createQuery() {
                // OR REPLACE means a row that clashes on a key is removed and this one is written
                // in its place, so inserting the same background twice leaves one row.
                return "INSERT OR REPLACE INTO `background` (`path_downloaded`,`path_online`,`file_name`,`is_downloaded`,`is_in_assets`,`link_thumb`,`is_image_from_device`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        // Delete adapter is created but not kept.
        new EntityDeleteOrUpdateAdapter<Background>() {
            @Override
            protected void bind(@androidx.annotation.NonNull SQLiteStatement statement,
                    Background entity) {
                if (entity.getPathDownloaded() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindText(1, entity.getPathDownloaded());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `background` WHERE `path_downloaded` = ?";
            }
        };
    }

    @Override
    public void insertBackgrounds(final Background... backgrounds) {
        // The arguments false, true ask for a writable connection inside a transaction, so a batch
        // is either written whole or, if a bind or insert throws, not at all.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfBackground.insert(_connection, backgrounds);
            return null;
        });
    }

    @Override
    public void insertBackgroundList(final List<Background> inserts) {
        // Works the same as the varargs form; an empty list still opens the transaction but writes
        // nothing.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfBackground.insert(_connection, inserts);
            return null;
        });
    }

    @Override
    public List<Background> getAll() {
        final String _sql = "SELECT * FROM background";
        // The arguments true, false ask for a read-only connection with no transaction.
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Columns are looked up by name, so the order in which SELECT * returns them does
                // not matter; a missing column throws instead of reading the wrong one.
                final int _columnIndexOfPathDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path_downloaded");
                final int _columnIndexOfPathOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "path_online");
                final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
                final int _columnIndexOfIsDownloaded = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_downloaded");
                final int _columnIndexOfIsInAssets = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_in_assets");
                final int _columnIndexOfLinkThumb = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "link_thumb");
                final int _columnIndexOfIsImageFromDevice = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_image_from_device");
                final List<Background> _result = new ArrayList<Background>();
                // step() returns false once the rows run out, so an empty table gives an empty
                // list, never null.
                while (_stmt.step()) {
                    final Background _item;
                    _item = new Background();
                    final String _tmpPathDownloaded;
                    // A NULL column becomes a null string, not an empty one.
                    if (_stmt.isNull(_columnIndexOfPathDownloaded)) {
                        _tmpPathDownloaded = null;
                    } else {
                        _tmpPathDownloaded = _stmt.getText(_columnIndexOfPathDownloaded);
                    }
                    _item.setPathDownloaded(_tmpPathDownloaded);
                    final String _tmpPathOnline;
                    if (_stmt.isNull(_columnIndexOfPathOnline)) {
                        _tmpPathOnline = null;
                    } else {
                        _tmpPathOnline = _stmt.getText(_columnIndexOfPathOnline);
                    }
                    _item.setPathOnline(_tmpPathOnline);
                    final String _tmpFileName;
                    if (_stmt.isNull(_columnIndexOfFileName)) {
                        _tmpFileName = null;
                    } else {
                        _tmpFileName = _stmt.getText(_columnIndexOfFileName);
                    }
                    _item.setFileName(_tmpFileName);
                    final boolean _tmpIsDownloaded;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfIsDownloaded));
                    // Any nonzero stored value reads back as true: 1 or 2 gives true, and only 0
                    // gives false.
                    _tmpIsDownloaded = _tmp != 0;
                    _item.setDownloaded(_tmpIsDownloaded);
                    final boolean _tmpIsInAssets;
                    final int _tmp_1;
                    _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsInAssets));
                    _tmpIsInAssets = _tmp_1 != 0;
                    _item.setInAssets(_tmpIsInAssets);
                    final String _tmpLinkThumb;
                    if (_stmt.isNull(_columnIndexOfLinkThumb)) {
                        _tmpLinkThumb = null;
                    } else {
                        _tmpLinkThumb = _stmt.getText(_columnIndexOfLinkThumb);
                    }
                    _item.setLinkThumb(_tmpLinkThumb);
                    final boolean _tmpIsImageFromDevice;
                    final int _tmp_2;
                    _tmp_2 = (int) (_stmt.getLong(_columnIndexOfIsImageFromDevice));
                    _tmpIsImageFromDevice = _tmp_2 != 0;
                    _item.setImageFromDevice(_tmpIsImageFromDevice);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closed in finally so the statement is released even when reading a row throws.
                _stmt.close();
            }
        });
    }
}
