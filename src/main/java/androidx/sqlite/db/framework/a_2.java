/*
 * Adapts a stored query holder into the platform SQLiteDatabase.CursorFactory, so that cursor
 * creation goes through static FrameworkSQLiteDatabase helpers. The code set at construction
 * decides whether the held object is cast as a SupportSQLiteQuery or as this package's b wrapper.
 */
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;

public final class a_2 implements SQLiteDatabase.CursorFactory {
    public final int a;
    public final Object b;

    public a_2(Object query, int kind) {
        this.a = kind;
        this.b = query;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        // a selects how b is interpreted.
        switch (this.a) {
            case 0:
                return FrameworkSQLiteDatabase.f((SupportSQLiteQuery) this.b, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
            // Every code other than 0 takes this branch, so the held object must then be a b, or
            // the cast throws.
            default:
                return FrameworkSQLiteDatabase.e((b) this.b, sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
