/*
 * Room database declaration: it lists the entity classes, exposes one abstract DAO getter per
 * data-access interface and defines a chain of Migration objects. Each migration carries the
 * SQLite schema from version N to N+1 when given to a Room builder. Room runs these steps in
 * order, so a device at version 3 passes through 3→4, 4→5 and so on up to 18. The last two steps
 * share ensureUnlockUntilColumn, which adds a column only when it is absent. This lets either step
 * run on databases that already have the column.
 */
package com.telrotro.fonts.data.local;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.common.models.LanguageEntity;
import com.telrotro.fonts.data.local.dataaccess.BackgroundDao;
import com.telrotro.fonts.data.local.dataaccess.ClipboardDao;
import com.telrotro.fonts.data.local.dataaccess.DecorativeTextDao;
import com.telrotro.fonts.data.local.dataaccess.EmojiDao;
import com.telrotro.fonts.data.local.dataaccess.EmojiIconDao;
import com.telrotro.fonts.data.local.dataaccess.EmojiRecentDao;
import com.telrotro.fonts.data.local.dataaccess.FontDao;
import com.telrotro.fonts.data.local.dataaccess.ImageEditDao;
import com.telrotro.fonts.data.local.dataaccess.LanguageDao;
import com.telrotro.fonts.data.local.dataaccess.MyThemeKeyboardDao;
import com.telrotro.fonts.data.local.dataaccess.ThemeKeyboardDao;
import com.telrotro.fonts.data.model.Clipboard;
import com.telrotro.fonts.data.model.DecorativeTextRoom;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.data.model.EmojiRecent;
import com.telrotro.fonts.data.model.EmojiRoom;
import com.telrotro.fonts.data.model.EmojiSearch;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.model.ThumbKeyboard;

/**
 * The version here must equal the highest migration target; raising it requires a new Migration
 * ending at that number. exportSchema = false tells Room not to write schema JSON files at build
 * time.
 */
@Database(
        version = 18,
        entities = {
                LanguageEntity.class,
                EmojiRecent.class,
                EmojiSearch.class,
                DecorativeTextRoom.class,
                EmojiRoom.class,
                Background.class,
                Clipboard.class,
                EmojiIcon.class,
                MyTheme.class,
                ImageEdit.class,
                ThumbKeyboard.class,
                ItemFont.class
        },
        exportSchema = false)
public abstract class ThemeDb extends RoomDatabase {

    // Room generates the implementations of these abstract getters. Each returns the DAO for its
    // entity tables in this database.
    public abstract LanguageDao getLanguageDao();

    public abstract EmojiRecentDao getEmojiRecentDao();

    public abstract FontDao getFontDao();

    public abstract DecorativeTextDao getDecorativeTextDao();

    public abstract EmojiDao getEmojiDao();

    public abstract BackgroundDao getBackgroundDao();

    public abstract ClipboardDao getClipboardDao();

    public abstract EmojiIconDao getEmojiIconDao();

    public abstract MyThemeKeyboardDao getMyThemeKeyboardDao();

    public abstract ImageEditDao getImageEditDao();

    public abstract ThemeKeyboardDao getThemeKeyboardDao();

    // Makes no schema change; it only lets Room step from version 1 to 2 without a destructive
    // rebuild.
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    // Adds styling columns to art_db one by one. NOT NULL columns carry defaults so existing rows
    // stay valid after the ALTER.
    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE art_db ADD COLUMN stoke_width REAL NOT NULL DEFAULT -1");
            database.execSQL("ALTER TABLE art_db ADD COLUMN font_size TEXT");
            // This statement's SQL comes from a string resource, so App.getInstance() must be
            // available while the migration runs.
            database.execSQL(App.getInstance().getString(R.string.alter_table_art_db_add_column_cross));
            database.execSQL("ALTER TABLE art_db ADD COLUMN range REAL NOT NULL DEFAULT 50");
            database.execSQL("ALTER TABLE art_db ADD COLUMN speed REAL NOT NULL DEFAULT 50");
            database.execSQL("ALTER TABLE art_db ADD COLUMN background_color TEXT DEFAULT -1");
            database.execSQL("ALTER TABLE art_db ADD COLUMN alpha REAL NOT NULL DEFAULT 50");
            database.execSQL("ALTER TABLE art_db ADD COLUMN style TEXT DEFAULT 'style_stroke'");
            database.execSQL("ALTER TABLE art_db ADD COLUMN radius REAL NOT NULL DEFAULT 50");
            database.execSQL("ALTER TABLE art_db ADD COLUMN font TEXT");
        }
    };

    // Adds a style_led column to art_db and creates a language table.
    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE art_db ADD COLUMN style_led TEXT DEFAULT '1'");
            // The resource string supplies the start of the CREATE TABLE statement. The appended
            // text begins with a comma and ends with the closing parenthesis, so the resource must
            // end just before the next column.
            database.execSQL(App.getInstance().getString(R.string.create_table_lang_db_vvv)
                    + ", name TEXT, locale TEXT, extra_values TEXT, subtype_mode TEXT, display_name TEXT, prefer_subtype TEXT, icon_res INTEGER NOT NULL DEFAULT 0, name_res INTEGER  NOT NULL DEFAULT 0, subtype_id INTEGER NOT NULL DEFAULT 0, is_auxiliary INTEGER NOT NULL DEFAULT 0, is_ascii INTEGER NOT NULL DEFAULT 0, is_enabled INTEGER NOT NULL DEFAULT 0, subtype_tag TEXT, override_enable INTEGER NOT NULL DEFAULT 0)");
        }
    };

    // Each of these single-column steps adds a flag or id to art_db with a default, so existing
    // rows get a defined value.
    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE art_db ADD COLUMN background_color_save TEXT DEFAULT 0");
        }
    };
    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE art_db ADD COLUMN is_theme_default INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE art_db ADD COLUMN is_ads_video_reward INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE art_db ADD COLUMN is_ads_fullscreen INTEGER NOT NULL DEFAULT 1");
        }
    };
    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE art_db ADD COLUMN iid INTEGER NOT NULL DEFAULT 0");
        }
    };

    // Like the 1→2 step, this makes no schema change and only advances the version.
    public static final Migration migration8To9 = new Migration(8, 9) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
        }
    };

    // IF NOT EXISTS keeps this from failing when ThemeEntityTable is already present.
    public static final Migration migration9To10 = new Migration(9, 10) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS ThemeEntityTable (id TEXT PRIMARY KEY NOT NULL DEFAULT '',name TEXT,isTopTheme TEXT,isHotTheme TEXT,urlCoverTopTheme TEXT,downloadCount INTEGER ,preview TEXT,purchase TEXT,typeKeyboard TEXT,urlTheme TEXT,viewAds TEXT)");
        }
    };
    // Creates ThemeObjectTable keyed by id_theme, also guarded by IF NOT EXISTS.
    public static final Migration migration10To11 = new Migration(10, 11) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS ThemeObjectTable (id_theme TEXT PRIMARY KEY NOT NULL DEFAULT '',categoryName TEXT,downloadCount INTEGER NOT NULL DEFAULT null,idCategory INTEGER NOT NULL DEFAULT null,isHot TEXT,isPurchase INTEGER DEFAULT null ,preview TEXT,previewThumb TEXT,themeName TEXT,urlTheme TEXT,isLoading INTEGER DEFAULT null)");
        }
    };
    // NOT NULL DEFAULT 0 fills sortKey for every existing row.
    public static final Migration migration11To12 = new Migration(11, 12) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ThemeObjectTable ADD COLUMN sortKey INTEGER NOT NULL DEFAULT 0");
        }
    };
    public static final Migration migration12To13 = new Migration(12, 13) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE ThemeObjectTable ADD COLUMN update_change INTEGER NOT NULL DEFAULT 0");
        }
    };
    // Unlike the earlier CREATE statements, this one has no IF NOT EXISTS, so it throws if
    // StickerTable already exists.
    public static final Migration migration13To14 = new Migration(13, 14) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE StickerTable(id_sticker INTEGER not null,name_sticker TEXT,thumb_sticker TEXT,link_sticker TEXT,id_category INTEGER not null,category_name TEXT,isDownload INTEGER not null,PRIMARY KEY('id_sticker'))");
        }
    };
    // Creates the recent-emoji and emoji-search tables, each keyed by an integer id. Neither
    // statement uses IF NOT EXISTS, so both fail if the table is already present.
    public static final Migration migration14To15 = new Migration(14, 15) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE EmojiRecent(id INTEGER not null,labelEmoji TEXT not null,codeEmoji INTERGER not null,categories INTERGER not null,timeRecentEmoji INTERGER not null,PRIMARY KEY('id'))");
            database.execSQL("CREATE TABLE EmojiSearchTable(id INTEGER NOT NULL,content TEXT not null,title TEXT not null,type  INTEGER not null,PRIMARY KEY('id'))");
        }
    };

    // Creates the tables for decorative text, emoji, backgrounds, clipboard, emoji icons, custom
    // themes, edited images, keyboard themes and fonts in one step. A failure in any statement
    // aborts this migration.
    public static final Migration migration15To16 = new Migration(15, 16) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE decorative_text (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, character TEXT, is_premium INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE emoji (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT, character TEXT)");
            database.execSQL("CREATE TABLE background (path_downloaded TEXT PRIMARY KEY NOT NULL DEFAULT '', path_online TEXT, file_name TEXT, is_downloaded INTEGER NOT NULL, is_in_assets INTEGER NOT NULL, link_thumb TEXT, is_image_from_device INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE clip_board (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT, pin INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE emoji_icon (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, content TEXT, title TEXT, favorite INTEGER NOT NULL, type INTEGER NOT NULL, count_favorite INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE my_theme (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT, link_thumb TEXT, background TEXT, percent_blur INTEGER NOT NULL, button TEXT, color_text_start TEXT, color_text_end TEXT, effect TEXT, sound TEXT, volume_sound REAL NOT NULL)");
            database.execSQL("CREATE TABLE image_edit (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, link TEXT, is_saved INTEGER NOT NULL)");
            database.execSQL("CREATE TABLE theme_key_board (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, image TEXT, name TEXT, is_live TEXT, is_new TEXT, down TEXT, file_name TEXT, is_premium TEXT, filter_categories TEXT, is_best TEXT, url_online TEXT, path_download TEXT, is_downloaded INTEGER NOT NULL)");
            // item_font is keyed by text_font, so two fonts with the same text cannot coexist.
            // unlockUntil is added later by ensureUnlockUntilColumn.
            database.execSQL("CREATE TABLE item_font (text_font TEXT PRIMARY KEY NOT NULL, favorite INTEGER NOT NULL, text_demo TEXT, filter_categories TEXT, is_premium INTEGER NOT NULL, is_add INTEGER NOT NULL, is_popular INTEGER NOT NULL, date_modify INTEGER NOT NULL)");
        }
    };

    // First removes duplicate rows from emoji and emoji_icon, then makes sure item_font has
    // unlockUntil.
    public static final Migration migration16To17 = new Migration(16, 17) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            // Keeps the lowest id for each character and deletes the rest. For example, rows id 3
            // and id 7 both holding the same character leave only row 3. GROUP BY treats NULL
            // characters as one group, so one NULL row survives.
            String deleteDuplicatesEmoji = "    DELETE FROM emoji\n    WHERE id NOT IN (\n        SELECT MIN(id)\n        FROM emoji\n        GROUP BY character\n    )\n";
            database.execSQL(deleteDuplicatesEmoji);

            // Same rule for emoji_icon, grouped by content instead of character.
            String deleteDuplicatesEmojiIcon = "    DELETE FROM emoji_icon\n    WHERE id NOT IN (\n        SELECT MIN(id)\n        FROM emoji_icon\n        GROUP BY content\n    )\n";
            database.execSQL(deleteDuplicatesEmojiIcon);

            ensureUnlockUntilColumn(database);
        }
    };

    // Repeats the column check so that any version-17 database, whether it got the column in 16→17
    // or not, ends up with unlockUntil. Because the helper adds the column only when absent,
    // running it again adds nothing.
    public static final Migration migration17To18 = new Migration(17, 18) {
        @Override
        public final void migrate(@NonNull SupportSQLiteDatabase database) {
            ensureUnlockUntilColumn(database);
        }
    };

    public static void ensureUnlockUntilColumn(SupportSQLiteDatabase database) {
        boolean hasUnlockUntil = false;
        try (Cursor cursor = database.query("PRAGMA table_info(`item_font`)")) {
            int nameIndex = cursor.getColumnIndexOrThrow("name");
            while (cursor.moveToNext()) {
                String columnName = cursor.getString(nameIndex);
                // Exact, case-sensitive match against the column name; the loop stops at the first
                // hit.
                if ("unlockUntil".equals(columnName)) {
                    hasUnlockUntil = true;
                    break;
                }
            }
        }
        // NOT NULL needs the DEFAULT 0 so that existing font rows get a value when the column is
        // added.
        if (!hasUnlockUntil) {
            String addColumnSql = "ALTER TABLE item_font\n" +
                    "ADD COLUMN unlockUntil INTEGER NOT NULL DEFAULT 0\n";
            database.execSQL(addColumnSql);
        }
    }

}
