/*
 * Opens the Room database through the factory that Hilt calls, AppModule_ProvideRoomDbFactory, so
 * these tests open the same file the app opens. One test writes a font and reads it back. The
 * other first builds a version-1 file by hand at that path, then checks that opening it through
 * the factory migrates it to version 18, keeps its row and yields tables the DAOs can use.
 */
package com.telrotro.fonts.data.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.test.core.app.ApplicationProvider;
import com.telrotro.fonts.data.model.EmojiRecent;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.di.AppModule;
import com.telrotro.fonts.di.AppModule_ProvideRoomDbFactory;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Room database that AppModule provides: a DAO round trip, and a user's update from version 1 to 18. */
@RunWith(RobolectricTestRunner.class)
public class ThemeDbTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * favorite and unlockUntil are set after the constructor so that the read shows those columns
     * survive too. Exactly one row is expected, so a row left behind in the table would fail here.
     */
    private ItemFont writeAndReadFont(ThemeDb db) {
        ItemFont font = new ItemFont("Abc", "demo", "cat", true, false, true);
        font.setFavorite(3);
        font.setUnlockUntil(123L);
        db.getFontDao().insertFonts(new ArrayList<>(List.of(font)));
        List<ItemFont> fonts = db.getFontDao().getAll();
        assertEquals(1, fonts.size());
        return fonts.get(0);
    }

    @Test
    public void providedDatabaseWritesAndReadsBackAFont() {
        ThemeDb db = AppModule_ProvideRoomDbFactory.provideRoomDb(new AppModule(), app);
        ItemFont read = writeAndReadFont(db);
        db.close();
        assertEquals("Abc", read.getTextFont());
        assertEquals(3, read.getFavorite());
        assertTrue(read.isPremium() && read.isPopular() && !read.isAdd());
        assertEquals(123L, read.getUnlockUntil());
    }

    @Test
    public void version1DatabaseMigratesTo18AndKeepsItsRows() {
        // The file must sit at the path and name the factory opens, or Room would create a new
        // database, no migration would run and the row with id 7 would be missing.
        File file = app.getDatabasePath(app.getPackageName());
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE art_db (id INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO art_db (id) VALUES (7)");
        // The version is stored in the file's header, and opening through the factory must take
        // the file from version 1 up to 18.
        old.setVersion(1);
        old.close();

        ThemeDb db = AppModule_ProvideRoomDbFactory.provideRoomDb(new AppModule(), app);
        assertEquals(123L, writeAndReadFont(db).getUnlockUntil());
        // The old row must survive the migration to 18 with the style_led column added and holding
        // "1".
        try (Cursor row = db.getOpenHelper().getReadableDatabase().query("SELECT id, style_led FROM art_db")) {
            assertTrue(row.moveToFirst());
            assertEquals(7, row.getInt(0));
            assertEquals("1", row.getString(1));
        }
        assertEquals(18, db.getOpenHelper().getReadableDatabase().getVersion());
        // EmojiRecent as the 14->15 step made it puts id first; reads go by column name
        db.getEmojiRecentDao().insert(new EmojiRecent("smile", 5, 2, 9L));
        EmojiRecent recent = db.getEmojiRecentDao().getAll().get(0);
        assertEquals("smile", recent.getLabelEmoji());
        assertEquals(5, recent.getCodeEmoji());
        assertEquals(9L, recent.getTimeRecentEmoji());
        db.close();
    }
}
