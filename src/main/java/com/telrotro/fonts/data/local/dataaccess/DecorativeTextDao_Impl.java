/*
 * Runs the decorative_text operations declared in DecorativeTextDao on the database given to the
 * constructor. The constructor keeps one insert adapter that maps id, character and the premium
 * flag onto an INSERT OR REPLACE, and insertDecorativeTexts runs it inside a write transaction.
 * getAll reads every row on a read-only connection, finds columns by name and fills a new
 * DecorativeTextRoom through its setters.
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
import com.telrotro.fonts.data.model.DecorativeTextRoom;

import java.util.ArrayList;
import java.util.List;

public final class DecorativeTextDao_Impl implements DecorativeTextDao {
    public final RoomDatabase __db;

    /**
     * Writes the three columns in the order that createQuery names them.
     */
    public final EntityInsertAdapter<DecorativeTextRoom> __insertAdapterOfDecorativeTextRoom;

    public DecorativeTextDao_Impl(@androidx.annotation.NonNull ThemeDb database) {
        this.__db = database;
        this.__insertAdapterOfDecorativeTextRoom = new EntityInsertAdapter<DecorativeTextRoom>() {
            @Override
            protected void bind(@androidx.annotation.NonNull SQLiteStatement statement,
                    DecorativeTextRoom entity) {
                // The id is read from the field directly; an id of 0 becomes NULL through nullif
                // in the query.
                statement.bindLong(1, entity.id);
                if (entity.getCharacter() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getCharacter());
                }
                // The premium flag is stored as 1 or 0.
                final int _tmp = entity.isPremium() ? 1 : 0;
                statement.bindLong(3, _tmp);
            }

            @NonNull
            @Override
            protected String createQuery() {
                // With an id of 0 stored as NULL, SQLite can assign a key if id is an integer
                // primary key; any other id replaces the row that already has it.
                return "INSERT OR REPLACE INTO `decorative_text` (`id`,`character`,`is_premium`) VALUES (nullif(?, 0),?,?)";
            }
        };
        // Delete adapter is created but not kept.
        new EntityDeleteOrUpdateAdapter<DecorativeTextRoom>() {
            @Override
            protected void bind(@androidx.annotation.NonNull SQLiteStatement statement,
                    DecorativeTextRoom entity) {
                statement.bindLong(1, entity.id);
            }

            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `decorative_text` WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insertDecorativeTexts(final ArrayList<DecorativeTextRoom> decorativeTexts) {
        // A writable connection in a transaction: the whole list is inserted or, if something
        // fails, none of it is.
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            __insertAdapterOfDecorativeTextRoom.insert(_connection, decorativeTexts);
            return null;
        });
    }

    @Override
    public List<DecorativeTextRoom> getAll() {
        final String _sql = "SELECT * FROM decorative_text";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Looked up by name, so a missing column throws instead of being misread.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfCharacter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "character");
                final int _columnIndexOfIsPremium = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_premium");
                final List<DecorativeTextRoom> _result = new ArrayList<DecorativeTextRoom>();
                while (_stmt.step()) {
                    final DecorativeTextRoom _item;
                    final int _tmpId;
                    // The stored id is narrowed from long to int.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpCharacter;
                    if (_stmt.isNull(_columnIndexOfCharacter)) {
                        _tmpCharacter = null;
                    } else {
                        _tmpCharacter = _stmt.getText(_columnIndexOfCharacter);
                    }
                    final boolean _tmpIsPremium;
                    final int _tmp;
                    _tmp = (int) (_stmt.getLong(_columnIndexOfIsPremium));
                    // Any nonzero stored value means premium.
                    _tmpIsPremium = _tmp != 0;
                    // Fields are assigned through setters after the no-argument constructor runs.
                    _item = new DecorativeTextRoom();
                    _item.setId(_tmpId);
                    _item.setCharacter(_tmpCharacter);
                    _item.setPremium(_tmpIsPremium);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closed in finally so a failure part-way through the read still releases the
                // statement.
                _stmt.close();
            }
        });
    }
}
