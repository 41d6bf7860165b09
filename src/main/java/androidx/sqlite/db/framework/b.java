/*
 * Adapts a SupportSQLiteQuery into a Kotlin four-argument function. Its untyped parameters are
 * cast to the database, the cursor driver, the edit table name and the SQLite query, then passed
 * with the stored query to FrameworkSQLiteDatabase.i.
 */
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function4;

public final class b implements Function4 {
    public final SupportSQLiteQuery b;

    public b(SupportSQLiteQuery query) {
        this.b = query;
    }

    @Override
    public final Object invoke(Object database, Object driver, Object editTable, Object query) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) database;
        return FrameworkSQLiteDatabase.i(this.b, sQLiteDatabase, (SQLiteCursorDriver) driver, (String) editTable, (SQLiteQuery) query);
    }
}
