/*
 * Runs the emoji operations declared in EmojiDao against the database passed in. The insert
 * adapter kept by the constructor binds id, title and character to an INSERT OR REPLACE, and
 * insertEmojis runs it in one write transaction. getAll reads each row on a read-only connection
 * and builds an EmojiRoom from the three values through its constructor.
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
import com.telrotro.fonts.data.model.EmojiRoom;

import java.util.ArrayList;
import java.util.List;

public final class EmojiDao_Impl implements EmojiDao {
    public final RoomDatabase __db;

    public final EntityInsertAdapter<EmojiRoom> __insertAdapterOfEmojiRoom;

    public EmojiDao_Impl(@androidx.annotation.NonNull ThemeDb database) {
        this.__db = database;
        this.__insertAdapterOfEmojiRoom = new EntityInsertAdapter<EmojiRoom>() {
            @Override
            protected void bind(@androidx.annotation.NonNull SQLiteStatement statement,
                    EmojiRoom entity) {
                // The id is taken from the field directly; nullif in the query stores an id of 0
                // as NULL.
                statement.bindLong(1, entity.id);
                // A null title or character is written as SQL NULL and reads back as null.
                if (entity.getTitle() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getTitle());
                }
                if (entity.getCharacter() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getCharacter());
                }
            }

            @NonNull
            @Override
            protected String createQuery() {
                // The parameter order here must match the three binds above: id, title, character.
                return "INSERT OR REPLACE INTO `emoji` (`id`,`title`,`character`) VALUES (nullif(?, 0),?,?)";
            }
        };
        // Delete adapter is created but not kept.
        new EntityDeleteOrUpdateAdapter<EmojiRoom>() {
            @Override
            protected void bind(@androidx.annotation.NonNull SQLiteStatement statement,
                    EmojiRoom entity) {
                statement.bindLong(1, entity.id);
            }

            @NonNull
            @Override
            protected String createQuery() {
                return "DELETE FROM `emoji` WHERE `id` = ?";
            }
        };
    }

    @Override
    public void insertEmojis(final ArrayList<EmojiRoom> emojis) {
        DBUtil.performBlocking(__db, false, true, (_connection) -> {
            // All the emojis go in one transaction, so a failure part-way leaves none of the list
            // written.
            __insertAdapterOfEmojiRoom.insert(_connection, emojis);
            return null;
        });
    }

    @Override
    public List<EmojiRoom> getAll() {
        final String _sql = "SELECT * FROM emoji";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // Columns are found by name; a table that lacks one throws.
                final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
                final int _columnIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
                final int _columnIndexOfCharacter = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "character");
                final List<EmojiRoom> _result = new ArrayList<EmojiRoom>();
                while (_stmt.step()) {
                    final EmojiRoom _item;
                    final int _tmpId;
                    // The stored id is narrowed from long to int.
                    _tmpId = (int) (_stmt.getLong(_columnIndexOfId));
                    final String _tmpTitle;
                    if (_stmt.isNull(_columnIndexOfTitle)) {
                        _tmpTitle = null;
                    } else {
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                    }
                    final String _tmpCharacter;
                    if (_stmt.isNull(_columnIndexOfCharacter)) {
                        _tmpCharacter = null;
                    } else {
                        _tmpCharacter = _stmt.getText(_columnIndexOfCharacter);
                    }
                    // All three values go through the constructor in the order id, title,
                    // character, so swapping its parameters would mix up title and character.
                    _item = new EmojiRoom(_tmpId,_tmpTitle,_tmpCharacter);
                    _result.add(_item);
                }
                return _result;
            } finally {
                // Closed in finally so the statement is released even if building a row throws.
                _stmt.close();
            }
        });
    }
}
