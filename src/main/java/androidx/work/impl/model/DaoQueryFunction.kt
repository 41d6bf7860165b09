/*
 * Packs several one-argument operations behind a single function object: operation picks the
 * branch, and the fixed argument string is the value each branch matches or binds. Codes 5 to 8
 * and the default run one SQL statement each on the SQLiteConnection passed to invoke. Codes 3 and
 * 4 test a pool load request, and 0 to 2 pass the argument on to other classes.
 */
package androidx.work.impl.model

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.WorkDatabase
import androidx.work.impl.utils.StatusRunnable

import com.jaldeza.trueads.admob.nativead.NativeAdPool
import com.jaldeza.trueads.applovin.nativead.NativeApplovinPool
import com.telrotro.fonts.data.model.Clipboard

class DaoQueryFunction(val argument: String?,  val operation: Int) : (Any?) -> Any?  {

    /**
     * The type expected of arg depends on operation; passing the wrong type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        return when (operation) {
            0 -> WorkTagDao_Impl.d(argument, arg as SQLiteConnection)
            1 -> StatusRunnable.a(argument, arg as WorkDatabase)
            2 -> StatusRunnable.b(argument, arg as WorkDatabase)
            3 -> {
                // Kotlin == on nullable strings, so a null argument matches a null modelId.
                val loadRequest = arg as NativeAdPool.LoadRequest
                loadRequest.modelId == argument
            }
            4 -> {
                val loadRequest = arg as NativeApplovinPool.LoadRequest
                loadRequest.modelId == argument
            }
            // use closes the statement even if binding or reading throws. In SQL, content = NULL
            // is never true, so a null argument always yields null here; the same holds for the
            // deletes and the EXISTS below.
            5 -> (arg as SQLiteConnection).prepare("SELECT * FROM clip_board WHERE content = ? LIMIT 1").use {statement ->
                if (argument == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, argument)
                }
                // Each lookup throws if the result set lacks that column.
                val columnIndexOrThrow = getColumnIndexOrThrow(statement, "id")
                val columnIndexOrThrow2 = getColumnIndexOrThrow(statement, "content")
                val columnIndexOrThrow3 = getColumnIndexOrThrow(statement, "pin")
                if (statement.step()) {
                    val _result = Clipboard()
                    // id is read as a Long and cut down to Int.
                    _result.id = statement.getLong(columnIndexOrThrow).toInt()
                    _result.content = if (statement.isNull(columnIndexOrThrow2)) {
                        null
                    } else {
                        statement.getText(columnIndexOrThrow2)
                    }
                    val _tmp = statement.getLong(columnIndexOrThrow3).toInt()
                    // pin is stored as an integer: 1 becomes true, 0 becomes false.
                    _result.pin = _tmp != 0
                    _result
                } else {
                    null
                }
            }
            6 -> {
                (arg as SQLiteConnection).prepare("DELETE FROM EmojiRecent WHERE labelEmoji = ?").use { statement ->
                    if (argument == null) {
                        statement.bindNull(1)
                    } else {
                        statement.bindText(1, argument)
                    }
                    // step runs the delete; its Boolean is dropped and the branch returns null.
                    statement.step()
                }
                null
            }
            7 -> {
                (arg as SQLiteConnection).prepare("SELECT EXISTS(SELECT * FROM EmojiRecent WHERE labelEmoji = ?)").use {
                    if (argument == null) {
                        it.bindNull(1)
                    } else {
                        it.bindText(1, argument)
                    }
                    // EXISTS yields 0 or 1, so 1 gives true; the false fallback covers step
                    // returning no row.
                    if (it.step()) it.getLong(0).toInt() != 0
                    else false
                }
            }
            8 -> {
                (arg as SQLiteConnection).prepare("DELETE FROM item_font WHERE text_font = ?").use {
                    if (argument == null) {
                        it.bindNull(1)
                    } else {
                        it.bindText(1, argument)
                    }
                    it.step()
                }
                null
            }
            else -> {
                (arg as SQLiteConnection).prepare("DELETE FROM image_edit WHERE link = ?").use{
                    if (argument == null) {
                        it.bindNull(1)
                    } else {
                        it.bindText(1, argument)
                    }
                    it.step()
                }
                null
            }
        }
    }
}
