/*
 * Runs the clip_board operations declared in ClipboardDao against the database given to the
 * constructor. Three adapters, built once in the constructor, turn a Clipboard into statement
 * parameters for insert, delete and update. Each write method runs its adapter inside a
 * transaction on a writable connection. The query methods use read-only connections, look columns
 * up by name and rebuild each Clipboard from its id and content before setting pin.
 * deleteDuplicates and findByContent run raw SQL on the same connections, and pin is stored as 1
 * or 0.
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
import com.telrotro.fonts.data.model.Clipboard;

import java.util.ArrayList;
import java.util.List;

public final class ClipboardDao_Impl implements ClipboardDao {
    public final RoomDatabase __db;

    /**
     * Used by both insert methods to write id, content and pin.
     */
    public final EntityInsertAdapter<Clipboard> __insertAdapterOfClipboard;

    /**
     * Deletes by id only; the content and pin of the passed entity are ignored.
     */
    public final EntityDeleteOrUpdateAdapter<Clipboard> __deleteAdapterOfClipboard;

    /**
     * Rewrites all three columns of the row whose id matches the entity's id.
     */
    public final EntityDeleteOrUpdateAdapter<Clipboard> __updateAdapterOfClipboard;

    public ClipboardDao_Impl(@androidx.annotation.NonNull ThemeDb database) {
        this.__db = database;
        this.__insertAdapterOfClipboard = new EntityInsertAdapter<Clipboard>() {
            @Override
            protected void bind(@androidx.annotation.NonNull SQLiteStatement statement,
                    Clipboard entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getContent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getContent());
                }
                final int _tmp = entity.isPin() ? 1 : 0;
                statement.bindLong(3, _tmp);
            }

            @NonNull
            @Override
            protected String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, which lets SQLite assign the key if id
                // is an integer primary key. A nonzero id targets that row, and OR REPLACE
                // overwrites it.
                return "INSERT OR REPLACE INTO `clip_board` (`id`,`content`,`pin`) VALUES (nullif(?, 0),?,?)";
            }
        };
        this.__deleteAdapterOfClipboard = new EntityDeleteOrUpdateAdapter<Clipboard>() {
            @Override
            protected void bind(@androidx.annotation.NonNull SQLiteStatement statement,
                    Clipboard entity) {
                statement.bindLong(1, entity.getId());
            }

            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `clip_board` WHERE `id` = ?";
            }
        };
        this.__updateAdapterOfClipboard = new EntityDeleteOrUpdateAdapter<Clipboard>() {
            @Override
            protected void bind(@androidx.annotation.NonNull SQLiteStatement statement,
                    Clipboard entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getContent() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getContent());
                }
                final int _tmp = entity.isPin() ? 1 : 0;
                statement.bindLong(3, _tmp);
                // The id is bound twice: position 1 sets it and position 4 selects the row, so
                // this statement never changes the id itself.
                statement.bindLong(4, entity.getId());
            }

            @NonNull
            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint clash fail the statement and undo its changes; an id
                // with no row updates nothing and raises no error.
                return "UPDATE OR ABORT `clip_board` SET `id` = ?,`content` = ?,`pin` = ? WHERE `id` = ?";
            }
        };
    }

    @Override
    public long insertClipboard(final Clipboard clipboard) {
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // Returns the rowid SQLite reports for the write, which is the newly assigned one when
            // the id was 0.
            return __insertAdapterOfClipboard.insertAndReturnId(_connection, clipboard);
        });
    }

    @Override
    public long[] insertAllClipboards(final ArrayList<Clipboard> clipboards) {
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // Returns one id per input, in list order, with all rows written in one transaction.
            return __insertAdapterOfClipboard.insertAndReturnIdsArray(_connection, clipboards);
        });
    }

    @Override
    public void deleteClipboard(final Clipboard clipboard) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // handle reports how many rows were affected, and this method drops that count, so
            // deleting an id that is not present does nothing and says nothing.
            __deleteAdapterOfClipboard.handle(_connection, clipboard);
            return null;
        });
    }

    @Override
    public void updateClipboard(final Clipboard clipboard) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __updateAdapterOfClipboard.handle(_connection, clipboard);
            return null;
        });
    }

    @Override
    public void deleteDuplicates() {
        // Rows whose content is NULL never satisfy c2.content = c1.content, so the inner lookup
        // finds nothing for them and they are deleted too.
        final String _sql = " " +
                " DELETE FROM clip_board\n" +
                "  WHERE id NOT IN (\n" +
                "      SELECT id FROM (\n" +
                "          SELECT id\n" +
                "          FROM clip_board c1\n" +
                "          WHERE c1.id = (\n" +
                "              SELECT c2.id\n" +
                "              FROM clip_board c2\n" +
                "              WHERE c2.content = c1.content\n" +
                "              ORDER BY c2.pin DESC, c2.id ASC\n" +
                "              LIMIT 1\n" +
                "          )\n" +
                "      )\n" +
                "  )\n";
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // One step() is enough to run a DELETE, since it returns no rows.
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Clipboard findByContent(final String content) {
        final String _sql = "SELECT * FROM clip_board WHERE content = ? LIMIT 1";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                int _argIndex = 1;
                // Binding NULL turns the condition into content = NULL, which SQL never treats as
                // true, so a null argument always returns null.
                if (content == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindText(_argIndex, content);
                }
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin");
                final Clipboard _result;
                // Only the first row is read. With several rows sharing this content and no ORDER
                // BY, which one comes back is not fixed; no matching row gives null.
                if (_stmt.step()) {
                    final int _tmpId;
                    // The stored id is narrowed from long to int.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    final boolean _tmpPin;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfPin));
                    _tmpPin = _tmp != 0;
                    // pin has no constructor argument, so it is set after the object is built.
                    _result = new Clipboard(_tmpId,_tmpContent);
                    _result.setPin(_tmpPin);
                } else {
                    _result = null;
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<Clipboard> getAll() {
        // ORDER BY id DESC puts the highest id first, so ids 2, 9 and 5 come back as 9, 5, 2.
        final String _sql = "SELECT * FROM clip_board ORDER BY id DESC";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfContent = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "content");
                final int _columnIndexOfPin = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "pin");
                final List<Clipboard> _result = new ArrayList<Clipboard>();
                while (_stmt.step()) {
                    final Clipboard _item;
                    final int _tmpId;
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpContent;
                    if (_stmt.isNull(_columnIndexOfContent)) {
                        _tmpContent = null;
                    } else {
                        _tmpContent = _stmt.getText(_columnIndexOfContent);
                    }
                    final boolean _tmpPin;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfPin));
                    // Any nonzero stored value means pinned.
                    _tmpPin = _tmp != 0;
                    _item = new Clipboard(_tmpId,_tmpContent);
                    _item.setPin(_tmpPin);
                    _result.add(_item);
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }
}
