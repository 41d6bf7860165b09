/*
 * Builds the concrete Room database behind ThemeDb: it declares schema version 18 with twelve app
 * tables, creates or drops them, checks that each table on disk matches the expected layout, and
 * hands out one lazily built DAO object per data-access interface. Room drives the delegate from
 * createOpenDelegate while opening the file: createAllTables runs for a new database, onOpen wires
 * change tracking to the connection, and onValidateSchema compares each table in a fixed order.
 * The same twelve table names also appear in dropAllTables, createInvalidationTracker and
 * clearAllTables, so all four lists must stay in step with the CREATE statements. The DAO getters
 * share this object's monitor and the volatile fields that cache each instance.
 */
package com.telrotro.fonts.data.local;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.RoomOpenDelegateMarker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.telrotro.fonts.data.local.dataaccess.BackgroundDao;
import com.telrotro.fonts.data.local.dataaccess.BackgroundDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.ClipboardDao;
import com.telrotro.fonts.data.local.dataaccess.ClipboardDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.DecorativeTextDao;
import com.telrotro.fonts.data.local.dataaccess.DecorativeTextDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.EmojiDao;
import com.telrotro.fonts.data.local.dataaccess.EmojiDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.EmojiIconDao;
import com.telrotro.fonts.data.local.dataaccess.EmojiIconDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.EmojiRecentDao;
import com.telrotro.fonts.data.local.dataaccess.EmojiRecentDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.EmojiSearchDao;
import com.telrotro.fonts.data.local.dataaccess.FontDao;
import com.telrotro.fonts.data.local.dataaccess.FontDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.ImageEditDao;
import com.telrotro.fonts.data.local.dataaccess.ImageEditDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.LanguageDao;
import com.telrotro.fonts.data.local.dataaccess.LanguageDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.MyThemeKeyboardDao;
import com.telrotro.fonts.data.local.dataaccess.MyThemeKeyboardDao_Impl;
import com.telrotro.fonts.data.local.dataaccess.ThemeKeyboardDao;
import com.telrotro.fonts.data.local.dataaccess.ThemeKeyboardDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that supplies the schema delegate, the change tracker, the
 * table-clearing list, the converter and migration metadata, and the cached DAO instances the
 * abstract ThemeDb getters promise. Each overridden method builds its result from literal table
 * and column data, so any change to an entity's fields must be mirrored in the CREATE SQL, in the
 * expected column maps and in the table-name lists together, or opening an existing database will
 * fail validation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ThemeDb_Impl extends ThemeDb {

    public static final int DEFAULT_INDEX = 0;

    // Cache for the language DAO, filled on the first getLanguageDao call. Like the ten fields
    // below, it is volatile so a reference written inside the synchronized block is seen by
    // threads that read it on the unlocked fast path; the shown code never resets any of them to
    // null.
    public volatile LanguageDao_Impl languageDao;
    public volatile EmojiRecentDao_Impl emojiRecentDao;
    public volatile DecorativeTextDao_Impl decorativeTextDao;
    public volatile EmojiDao_Impl emojiDao;
    public volatile BackgroundDao_Impl backgroundDao;
    public volatile ClipboardDao_Impl clipboardDao;
    public volatile EmojiIconDao_Impl emojiIconDao;
    public volatile MyThemeKeyboardDao_Impl myThemeKeyboardDao;
    public volatile ImageEditDao_Impl imageEditDao;
    public volatile ThemeKeyboardDao_Impl themeKeyboardDao;
    // Last of the eleven DAO caches; each one holds at most one instance, built with this database
    // as its argument, for the lifetime of this object.
    public volatile FontDao_Impl fontDao;

    // Returns the delegate Room uses while opening the file; a new anonymous delegate is built on
    // each call, and all of its callbacks work only through the connection they are handed plus
    // this database's tracker.
    @NonNull
    @Override
    public final RoomOpenDelegateMarker createOpenDelegate() {
        // The first argument is the schema version, 18, and the two strings are identity hashes
        // that Room compares with the value stored in room_master_table when an existing file is
        // opened; the first one is the same string written by the INSERT in createAllTables, so
        // the two must always be changed together.
        final RoomOpenDelegateMarker _openDelegate = new RoomOpenDelegate(18, "f4cde9c4ab84d0d514d6bb23fb6dff12", "c65543cba2f45b108590e6965d4226f5") {
            // Runs the twelve CREATE statements and then records the identity hash; IF NOT EXISTS
            // makes each statement a no-op for a table that already exists instead of an error, so
            // a partly built file does not abort creation.
            @Override
            public void createAllTables(@NonNull SQLiteConnection connection) {
                // Fifteen columns; only id is the primary key, and it uses AUTOINCREMENT, so
                // SQLite hands out ids above the largest ever used and never reuses the id of a
                // deleted row. The nullable TEXT columns and the NOT NULL INTEGER columns here
                // must match the notNull flags in the lang_db validation map exactly.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `lang_db` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `display_name` TEXT, `locale` TEXT, `extra_values` TEXT, `is_ascii` INTEGER NOT NULL, `is_enabled` INTEGER NOT NULL, `is_auxiliary` INTEGER NOT NULL, `icon_res` INTEGER NOT NULL, `name_res` INTEGER NOT NULL, `subtype_id` INTEGER NOT NULL, `subtype_tag` TEXT, `subtype_mode` TEXT, `override_enable` INTEGER NOT NULL, `prefer_subtype` TEXT)");
                // Here id is the last column rather than the first; column order in the SQL has no
                // effect on validation, because the expected columns are kept in a map keyed by
                // name.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `EmojiRecent` (`labelEmoji` TEXT NOT NULL, `codeEmoji` INTEGER NOT NULL, `categories` INTEGER NOT NULL, `timeRecentEmoji` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // All four columns are NOT NULL, so an insert with a null content, title or type
                // is rejected by SQLite rather than stored.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `EmojiSearchTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `title` TEXT NOT NULL, `type` INTEGER NOT NULL)");
                // The character column may be null while is_premium may not; the validation map
                // below marks them false and true to match.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `decorative_text` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `character` TEXT, `is_premium` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `emoji` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `character` TEXT)");
                // The primary key is the TEXT column path_downloaded and not an integer id, so two
                // rows with the same downloaded path cannot coexist; what happens on a clash
                // depends on the conflict strategy of the DAO that inserts.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `background` (`path_downloaded` TEXT NOT NULL, `path_online` TEXT, `file_name` TEXT, `is_downloaded` INTEGER NOT NULL, `is_in_assets` INTEGER NOT NULL, `link_thumb` TEXT, `is_image_from_device` INTEGER NOT NULL, PRIMARY KEY(`path_downloaded`))");
                // As with the other AUTOINCREMENT tables, deleting the row with id 5 and inserting
                // again yields an id of at least 6, never 5 again.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `clip_board` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `pin` INTEGER NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `emoji_icon` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT, `title` TEXT, `favorite` INTEGER NOT NULL, `type` INTEGER NOT NULL, `count_favorite` INTEGER NOT NULL)");
                // volume_sound is the only REAL column in the schema; it is declared NOT NULL, and
                // its validation entry must keep the type REAL, since an entity field stored as an
                // integer type would produce INTEGER and fail the comparison.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `my_theme` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `link_thumb` TEXT, `background` TEXT, `percent_blur` INTEGER NOT NULL, `button` TEXT, `color_text_start` TEXT, `color_text_end` TEXT, `effect` TEXT, `sound` TEXT, `volume_sound` REAL NOT NULL)");
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `image_edit` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `link` TEXT, `is_saved` INTEGER NOT NULL)");
                // Every column named is_ here is nullable TEXT, unlike is_downloaded, which is the
                // only NOT NULL INTEGER besides id; code reading these columns has to cope with
                // null or arbitrary strings.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `theme_key_board` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `name` TEXT, `is_live` TEXT, `is_new` TEXT, `down` TEXT, `file_name` TEXT, `is_premium` TEXT, `filter_categories` TEXT, `is_best` TEXT, `url_online` TEXT, `path_download` TEXT, `is_downloaded` INTEGER NOT NULL)");
                // Keyed by the TEXT column text_font, so each font text can appear in at most one
                // row; all other INTEGER columns, including date_modify and unlockUntil, are NOT
                // NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `item_font` (`text_font` TEXT NOT NULL, `favorite` INTEGER NOT NULL, `text_demo` TEXT, `filter_categories` TEXT, `is_premium` INTEGER NOT NULL, `is_add` INTEGER NOT NULL, `is_popular` INTEGER NOT NULL, `date_modify` INTEGER NOT NULL, `unlockUntil` INTEGER NOT NULL, PRIMARY KEY(`text_font`))");
                // Bookkeeping table that holds a single row with the stored identity hash; it is
                // not part of any table list in this class and is not dropped by dropAllTables.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE overwrites the fixed row instead of failing on a duplicate
                // primary key, so running creation again still leaves exactly one identity row.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f4cde9c4ab84d0d514d6bb23fb6dff12')");
            }

            // Drops exactly the twelve app tables created above and leaves room_master_table in
            // place; IF EXISTS keeps a table that is already gone from aborting the remaining
            // drops.
            @Override
            public void dropAllTables(@NonNull SQLiteConnection connection) {
                // The order of drops does not matter here, because none of the tables declares a
                // foreign key that would tie one drop to another.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `lang_db`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `EmojiRecent`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `EmojiSearchTable`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `decorative_text`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `emoji`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `background`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `clip_board`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `emoji_icon`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `my_theme`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `image_edit`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `theme_key_board`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `item_font`");
            }

            // Intentionally empty; all tables are made in createAllTables, so nothing further is
            // needed after creation.
            @Override
            public void onCreate(@NonNull SQLiteConnection connection) {
            }

            // Runs on each open of the database, after creation or migration has finished.
            @Override
            public void onOpen(@NonNull SQLiteConnection connection) {
                // Connects the invalidation tracker built by createInvalidationTracker to this
                // connection, so later writes to the twelve listed tables can notify observing
                // queries; without it, observed results would not refresh after changes.
                internalInitInvalidationTracker(connection);
            }

            // Runs before any migration steps on an existing file.
            @Override
            public void onPreMigrate(@NonNull SQLiteConnection connection) {
                // Removes any full-text-search sync triggers first, so migration steps that
                // rewrite tables do not fire them; none of the CREATE statements above declares a
                // virtual table.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Intentionally empty; no work is needed after migrations finish.
            @Override
            public void onPostMigrate(@NonNull SQLiteConnection connection) {
            }

            // Compares each of the twelve tables as read from disk with the layout the entities
            // expect, in the same order as the CREATE statements, and returns at the first
            // mismatch; if lang_db and item_font both differ, only lang_db is reported. A false
            // result carries a message naming the table, its entity class, and both the expected
            // and found descriptions, and Room treats it as a failed migration, so the open does
            // not proceed.
            @NonNull
            @Override
            public ValidationResult onValidateSchema(@NonNull SQLiteConnection connection) {
                // The capacity argument 15 equals the column count but is only a sizing hint: a
                // HashMap with capacity 15 gets a table of 16 slots and a resize threshold of 12
                // at the default load factor, so the thirteenth put grows it to 32.
                final HashMap<String, TableInfo.Column> _columnsLangDb = new HashMap<String, TableInfo.Column>(15);
                // The arguments are column name, declared type, NOT NULL flag, position in the
                // primary key (1 for the first key column, 0 for none) and default value, so this
                // entry matches `id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL`, while the name
                // entry below, with false and 0, matches a plain nullable TEXT column.
                _columnsLangDb.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("display_name", new TableInfo.Column("display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("locale", new TableInfo.Column("locale", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("extra_values", new TableInfo.Column("extra_values", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("is_ascii", new TableInfo.Column("is_ascii", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("is_enabled", new TableInfo.Column("is_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("is_auxiliary", new TableInfo.Column("is_auxiliary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("icon_res", new TableInfo.Column("icon_res", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("name_res", new TableInfo.Column("name_res", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("subtype_id", new TableInfo.Column("subtype_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("subtype_tag", new TableInfo.Column("subtype_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("subtype_mode", new TableInfo.Column("subtype_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("override_enable", new TableInfo.Column("override_enable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLangDb.put("prefer_subtype", new TableInfo.Column("prefer_subtype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // An empty set of foreign keys means the on-disk table must have none either; the
                // same holds for the empty index set below, because both sets are compared when
                // the two table descriptions are checked for equality.
                final HashSet<TableInfo.ForeignKey> _foreignKeysLangDb = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLangDb = new HashSet<TableInfo.Index>(0);
                // Expected description of lang_db built from the four pieces above; nothing is
                // read from disk until the next step.
                final TableInfo _infoLangDb = new TableInfo("lang_db", _columnsLangDb, _foreignKeysLangDb, _indicesLangDb);
                // Reads the live columns, foreign keys and indices of lang_db through the same
                // connection; a table missing on disk yields a description with no columns, which
                // then fails the comparison.
                final TableInfo _existingLangDb = TableInfo.read(connection, "lang_db");
                // Equality covers the table name, every column's type, nullability and key
                // position, the foreign keys and the indices, so even a nullability change on one
                // column fails the check.
                if (!_infoLangDb.equals(_existingLangDb)) {
                    // The message lists the table and the entity class it maps to, then both
                    // descriptions, so a maintainer can diff Expected against Found to see which
                    // column changed.
                    return new ValidationResult(false, "lang_db(com.telrotro.fonts.common.models.LanguageEntity).\n"
                            + " Expected:\n" + _infoLangDb + "\n"
                            + " Found:\n" + _existingLangDb);
                }
                // Five columns, matching the EmojiRecent CREATE statement; labelEmoji is the only
                // TEXT column and, like every column in this table, is NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsEmojiRecent = new HashMap<String, TableInfo.Column>(5);
                _columnsEmojiRecent.put("labelEmoji", new TableInfo.Column("labelEmoji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiRecent.put("codeEmoji", new TableInfo.Column("codeEmoji", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiRecent.put("categories", new TableInfo.Column("categories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiRecent.put("timeRecentEmoji", new TableInfo.Column("timeRecentEmoji", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Put last to mirror the CREATE statement, but order is irrelevant because lookups
                // are by name; the key position 1 is what marks id as the primary key.
                _columnsEmojiRecent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmojiRecent = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmojiRecent = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEmojiRecent = new TableInfo("EmojiRecent", _columnsEmojiRecent, _foreignKeysEmojiRecent, _indicesEmojiRecent);
                final TableInfo _existingEmojiRecent = TableInfo.read(connection, "EmojiRecent");
                if (!_infoEmojiRecent.equals(_existingEmojiRecent)) {
                    return new ValidationResult(false, "EmojiRecent(com.telrotro.fonts.data.model.EmojiRecent).\n"
                            + " Expected:\n" + _infoEmojiRecent + "\n"
                            + " Found:\n" + _existingEmojiRecent);
                }
                // Every entry here uses true for NOT NULL, mirroring the all-NOT NULL CREATE
                // statement for EmojiSearchTable.
                final HashMap<String, TableInfo.Column> _columnsEmojiSearchTable = new HashMap<String, TableInfo.Column>(4);
                _columnsEmojiSearchTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiSearchTable.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiSearchTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiSearchTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmojiSearchTable = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmojiSearchTable = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEmojiSearchTable = new TableInfo("EmojiSearchTable", _columnsEmojiSearchTable, _foreignKeysEmojiSearchTable, _indicesEmojiSearchTable);
                final TableInfo _existingEmojiSearchTable = TableInfo.read(connection, "EmojiSearchTable");
                if (!_infoEmojiSearchTable.equals(_existingEmojiSearchTable)) {
                    return new ValidationResult(false, "EmojiSearchTable(com.telrotro.fonts.data.model.EmojiSearch).\n"
                            + " Expected:\n" + _infoEmojiSearchTable + "\n"
                            + " Found:\n" + _existingEmojiSearchTable);
                }
                // Three columns for decorative_text; changing character to NOT NULL in one place
                // but not the other would make every existing file fail this check.
                final HashMap<String, TableInfo.Column> _columnsDecorativeText = new HashMap<String, TableInfo.Column>(3);
                _columnsDecorativeText.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDecorativeText.put("character", new TableInfo.Column("character", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDecorativeText.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysDecorativeText = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDecorativeText = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDecorativeText = new TableInfo("decorative_text", _columnsDecorativeText, _foreignKeysDecorativeText, _indicesDecorativeText);
                final TableInfo _existingDecorativeText = TableInfo.read(connection, "decorative_text");
                if (!_infoDecorativeText.equals(_existingDecorativeText)) {
                    return new ValidationResult(false, "decorative_text(com.telrotro.fonts.data.model.DecorativeTextRoom).\n"
                            + " Expected:\n" + _infoDecorativeText + "\n"
                            + " Found:\n" + _existingDecorativeText);
                }
                // The emoji table has the same shape as decorative_text minus is_premium: an id
                // key plus two nullable TEXT columns.
                final HashMap<String, TableInfo.Column> _columnsEmoji = new HashMap<String, TableInfo.Column>(3);
                _columnsEmoji.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmoji.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmoji.put("character", new TableInfo.Column("character", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmoji = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmoji = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEmoji = new TableInfo("emoji", _columnsEmoji, _foreignKeysEmoji, _indicesEmoji);
                final TableInfo _existingEmoji = TableInfo.read(connection, "emoji");
                if (!_infoEmoji.equals(_existingEmoji)) {
                    return new ValidationResult(false, "emoji(com.telrotro.fonts.data.model.EmojiRoom).\n"
                            + " Expected:\n" + _infoEmoji + "\n"
                            + " Found:\n" + _existingEmoji);
                }
                // Seven columns for background, the first of two tables in this schema whose
                // primary key is not id.
                final HashMap<String, TableInfo.Column> _columnsBackground = new HashMap<String, TableInfo.Column>(7);
                // TEXT with NOT NULL and key position 1, matching `path_downloaded TEXT NOT NULL`
                // together with `PRIMARY KEY(path_downloaded)` in the CREATE statement.
                _columnsBackground.put("path_downloaded", new TableInfo.Column("path_downloaded", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackground.put("path_online", new TableInfo.Column("path_online", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackground.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackground.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackground.put("is_in_assets", new TableInfo.Column("is_in_assets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackground.put("link_thumb", new TableInfo.Column("link_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackground.put("is_image_from_device", new TableInfo.Column("is_image_from_device", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBackground = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBackground = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBackground = new TableInfo("background", _columnsBackground, _foreignKeysBackground, _indicesBackground);
                final TableInfo _existingBackground = TableInfo.read(connection, "background");
                if (!_infoBackground.equals(_existingBackground)) {
                    return new ValidationResult(false, "background(com.telrotro.fonts.common.models.Background).\n"
                            + " Expected:\n" + _infoBackground + "\n"
                            + " Found:\n" + _existingBackground);
                }
                // Three columns for clip_board; pin is NOT NULL INTEGER while content may be null.
                final HashMap<String, TableInfo.Column> _columnsClipBoard = new HashMap<String, TableInfo.Column>(3);
                _columnsClipBoard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClipBoard.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsClipBoard.put("pin", new TableInfo.Column("pin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysClipBoard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesClipBoard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoClipBoard = new TableInfo("clip_board", _columnsClipBoard, _foreignKeysClipBoard, _indicesClipBoard);
                final TableInfo _existingClipBoard = TableInfo.read(connection, "clip_board");
                if (!_infoClipBoard.equals(_existingClipBoard)) {
                    return new ValidationResult(false, "clip_board(com.telrotro.fonts.data.model.Clipboard).\n"
                            + " Expected:\n" + _infoClipBoard + "\n"
                            + " Found:\n" + _existingClipBoard);
                }
                // Six columns for emoji_icon; favorite, type and count_favorite are NOT NULL
                // INTEGERs, so inserts must always supply numbers for them.
                final HashMap<String, TableInfo.Column> _columnsEmojiIcon = new HashMap<String, TableInfo.Column>(6);
                _columnsEmojiIcon.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiIcon.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiIcon.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiIcon.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiIcon.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEmojiIcon.put("count_favorite", new TableInfo.Column("count_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEmojiIcon = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEmojiIcon = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEmojiIcon = new TableInfo("emoji_icon", _columnsEmojiIcon, _foreignKeysEmojiIcon, _indicesEmojiIcon);
                final TableInfo _existingEmojiIcon = TableInfo.read(connection, "emoji_icon");
                if (!_infoEmojiIcon.equals(_existingEmojiIcon)) {
                    return new ValidationResult(false, "emoji_icon(com.telrotro.fonts.data.model.EmojiIcon).\n"
                            + " Expected:\n" + _infoEmojiIcon + "\n"
                            + " Found:\n" + _existingEmojiIcon);
                }
                // Eleven columns for my_theme, matching the count in its CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsMyTheme = new HashMap<String, TableInfo.Column>(11);
                _columnsMyTheme.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyTheme.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyTheme.put("link_thumb", new TableInfo.Column("link_thumb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyTheme.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyTheme.put("percent_blur", new TableInfo.Column("percent_blur", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyTheme.put("button", new TableInfo.Column("button", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyTheme.put("color_text_start", new TableInfo.Column("color_text_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyTheme.put("color_text_end", new TableInfo.Column("color_text_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyTheme.put("effect", new TableInfo.Column("effect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMyTheme.put("sound", new TableInfo.Column("sound", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // REAL with NOT NULL; this is the single floating-point column checked anywhere in
                // this method.
                _columnsMyTheme.put("volume_sound", new TableInfo.Column("volume_sound", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMyTheme = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMyTheme = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMyTheme = new TableInfo("my_theme", _columnsMyTheme, _foreignKeysMyTheme, _indicesMyTheme);
                final TableInfo _existingMyTheme = TableInfo.read(connection, "my_theme");
                if (!_infoMyTheme.equals(_existingMyTheme)) {
                    return new ValidationResult(false, "my_theme(com.telrotro.fonts.data.model.MyTheme).\n"
                            + " Expected:\n" + _infoMyTheme + "\n"
                            + " Found:\n" + _existingMyTheme);
                }
                // Three columns for image_edit: an id key, a nullable link and a NOT NULL
                // is_saved.
                final HashMap<String, TableInfo.Column> _columnsImageEdit = new HashMap<String, TableInfo.Column>(3);
                _columnsImageEdit.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageEdit.put("link", new TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsImageEdit.put("is_saved", new TableInfo.Column("is_saved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysImageEdit = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesImageEdit = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoImageEdit = new TableInfo("image_edit", _columnsImageEdit, _foreignKeysImageEdit, _indicesImageEdit);
                final TableInfo _existingImageEdit = TableInfo.read(connection, "image_edit");
                if (!_infoImageEdit.equals(_existingImageEdit)) {
                    return new ValidationResult(false, "image_edit(com.telrotro.fonts.data.model.ImageEdit).\n"
                            + " Expected:\n" + _infoImageEdit + "\n"
                            + " Found:\n" + _existingImageEdit);
                }
                // Thirteen columns for theme_key_board; with capacity 13 the map gets 16 slots and
                // a threshold of 12, so it grows once during these puts.
                final HashMap<String, TableInfo.Column> _columnsThemeKeyBoard = new HashMap<String, TableInfo.Column>(13);
                _columnsThemeKeyBoard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Declared TEXT and nullable, matching the CREATE statement; a change of the
                // entity field to a numeric type would turn this into INTEGER and fail validation.
                _columnsThemeKeyBoard.put("is_live", new TableInfo.Column("is_live", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("is_new", new TableInfo.Column("is_new", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("down", new TableInfo.Column("down", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("is_premium", new TableInfo.Column("is_premium", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("filter_categories", new TableInfo.Column("filter_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("is_best", new TableInfo.Column("is_best", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("url_online", new TableInfo.Column("url_online", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsThemeKeyBoard.put("path_download", new TableInfo.Column("path_download", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The one NOT NULL INTEGER in this table besides the key.
                _columnsThemeKeyBoard.put("is_downloaded", new TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysThemeKeyBoard = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesThemeKeyBoard = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoThemeKeyBoard = new TableInfo("theme_key_board", _columnsThemeKeyBoard, _foreignKeysThemeKeyBoard, _indicesThemeKeyBoard);
                final TableInfo _existingThemeKeyBoard = TableInfo.read(connection, "theme_key_board");
                if (!_infoThemeKeyBoard.equals(_existingThemeKeyBoard)) {
                    // The entity class named in the message differs in wording from the table
                    // name; the text is only used for the error report and does not affect the
                    // comparison.
                    return new ValidationResult(false, "theme_key_board(com.telrotro.fonts.data.model.ThumbKeyboard).\n"
                            + " Expected:\n" + _infoThemeKeyBoard + "\n"
                            + " Found:\n" + _existingThemeKeyBoard);
                }
                // Nine columns for item_font, the second table keyed by a TEXT column.
                final HashMap<String, TableInfo.Column> _columnsItemFont = new HashMap<String, TableInfo.Column>(9);
                // NOT NULL TEXT at key position 1, matching `PRIMARY KEY(text_font)`.
                _columnsItemFont.put("text_font", new TableInfo.Column("text_font", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemFont.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemFont.put("text_demo", new TableInfo.Column("text_demo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemFont.put("filter_categories", new TableInfo.Column("filter_categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemFont.put("is_premium", new TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemFont.put("is_add", new TableInfo.Column("is_add", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemFont.put("is_popular", new TableInfo.Column("is_popular", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsItemFont.put("date_modify", new TableInfo.Column("date_modify", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The only column name in this table written in camel case; the validation key
                // must use exactly the same spelling as the SQL, because the lookup is by name.
                _columnsItemFont.put("unlockUntil", new TableInfo.Column("unlockUntil", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysItemFont = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesItemFont = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoItemFont = new TableInfo("item_font", _columnsItemFont, _foreignKeysItemFont, _indicesItemFont);
                final TableInfo _existingItemFont = TableInfo.read(connection, "item_font");
                // Last comparison; reaching it means the eleven earlier tables already matched.
                if (!_infoItemFont.equals(_existingItemFont)) {
                    return new ValidationResult(false, "item_font(com.telrotro.fonts.data.model.ItemFont).\n"
                            + " Expected:\n" + _infoItemFont + "\n"
                            + " Found:\n" + _existingItemFont);
                }
                // Success with no message, reached only when all twelve tables matched their
                // expected layouts.
                return new ValidationResult(true, null);
            }
        };
        // Handed back as the library's marker type; Room drives the callbacks from here.
        return _openDelegate;
    }

    // Builds the tracker that records writes to the listed tables so that observing queries can be
    // rerun.
    @NonNull
    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Empty because no table here has a shadow content table that needs mapping to another
        // name.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty because the schema declares no views, so no view has to be linked to its
        // underlying tables.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only these twelve names are tracked; a query that observes a table not in this list
        // cannot be registered with the tracker, so a new entity table has to be added here as
        // well.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "lang_db", "EmojiRecent", "EmojiSearchTable", "decorative_text", "emoji", "background", "clip_board", "emoji_icon", "my_theme", "image_edit", "theme_key_board", "item_font");
    }

    // Deletes the rows of every app table but keeps the tables and room_master_table, so the
    // schema and identity hash survive.
    @Override
    public final void clearAllTables() {
        // The false argument says the schema has no foreign keys, so clearing need not switch off
        // foreign-key enforcement; the deletes can run in any table order because no table refers
        // to another.
        performClear(false, "lang_db", "EmojiRecent", "EmojiSearchTable", "decorative_text", "emoji", "background", "clip_board", "emoji_icon", "my_theme", "image_edit", "theme_key_board", "item_font");
    }

    // Tells Room which type converter classes each DAO interface needs; the map is rebuilt on each
    // call.
    @NonNull
    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Holds twelve entries, one per DAO interface, each mapped to an empty list.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // An empty list means this DAO's queries need no converter classes, so none has to be
        // supplied when the database is built.
        _typeConvertersMap.put(LanguageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmojiRecentDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmojiSearchDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(DecorativeTextDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmojiDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(BackgroundDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ClipboardDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(EmojiIconDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MyThemeKeyboardDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ImageEditDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ThemeKeyboardDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FontDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    // Returns a new empty set, so no auto-migration spec classes have to be supplied when the
    // database is built.
    @NonNull
    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    // Ignores the specs map it receives and returns a new, empty list on each call, so this class
    // itself contributes no automatic migration steps between schema versions.
    @NonNull
    @Override
    public final List<Migration> getAutoMigrations(
            @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        final List<Migration> _autoMigrations = new ArrayList<Migration>();
        return _autoMigrations;
    }

    // Lazily creates the language DAO with double-checked locking: the first null check skips the
    // lock once the field is set, and the second, inside the lock, stops two threads that both saw
    // null from each building an instance.
    @Override
    public final LanguageDao getLanguageDao() {
        // Fast path without locking; the volatile read guarantees a non-null value here refers to
        // a fully constructed object.
        if (languageDao != null) {
            return languageDao;
        } else {
            // Locks on this database object, the same monitor every DAO getter uses, so first-time
            // creation of different DAOs runs one at a time.
            synchronized(this) {
                // Rechecked under the lock, because another thread may have filled the field
                // between the unlocked check and acquiring the monitor.
                if(languageDao == null) {
                    languageDao = new LanguageDao_Impl(this);
                }
                // Returned inside the lock, so the caller always gets the single instance stored
                // in the field, whether this thread built it or another did.
                return languageDao;
            }
        }
    }

    // Same double-checked pattern as getLanguageDao, caching one EmojiRecentDao_Impl built with
    // this database.
    @Override
    public final EmojiRecentDao getEmojiRecentDao() {
        if (emojiRecentDao != null) {
            return emojiRecentDao;
        } else {
            synchronized(this) {
                if(emojiRecentDao == null) {
                    emojiRecentDao = new EmojiRecentDao_Impl(this);
                }
                return emojiRecentDao;
            }
        }
    }

    // Same pattern, caching one DecorativeTextDao_Impl; later calls return the stored instance
    // without locking.
    @Override
    public final DecorativeTextDao getDecorativeTextDao() {
        if (decorativeTextDao != null) {
            return decorativeTextDao;
        } else {
            synchronized(this) {
                if(decorativeTextDao == null) {
                    decorativeTextDao = new DecorativeTextDao_Impl(this);
                }
                return decorativeTextDao;
            }
        }
    }

    // Same pattern for the emoji DAO; the lock is taken only while the field is still null.
    @Override
    public final EmojiDao getEmojiDao() {
        if (emojiDao != null) {
            return emojiDao;
        } else {
            synchronized(this) {
                if(emojiDao == null) {
                    emojiDao = new EmojiDao_Impl(this);
                }
                return emojiDao;
            }
        }
    }

    // Same pattern for the background DAO, which works on the table keyed by path_downloaded.
    @Override
    public final BackgroundDao getBackgroundDao() {
        if (backgroundDao != null) {
            return backgroundDao;
        } else {
            synchronized(this) {
                if(backgroundDao == null) {
                    backgroundDao = new BackgroundDao_Impl(this);
                }
                return backgroundDao;
            }
        }
    }

    // Same pattern for the clipboard DAO; repeated calls from any thread return the one cached
    // object.
    @Override
    public final ClipboardDao getClipboardDao() {
        if (clipboardDao != null) {
            return clipboardDao;
        } else {
            synchronized(this) {
                if(clipboardDao == null) {
                    clipboardDao = new ClipboardDao_Impl(this);
                }
                return clipboardDao;
            }
        }
    }

    // Same pattern for the emoji icon DAO.
    @Override
    public final EmojiIconDao getEmojiIconDao() {
        if (emojiIconDao != null) {
            return emojiIconDao;
        } else {
            synchronized(this) {
                if(emojiIconDao == null) {
                    emojiIconDao = new EmojiIconDao_Impl(this);
                }
                return emojiIconDao;
            }
        }
    }

    // Same pattern for the DAO returned as MyThemeKeyboardDao.
    @Override
    public final MyThemeKeyboardDao getMyThemeKeyboardDao() {
        if (myThemeKeyboardDao != null) {
            return myThemeKeyboardDao;
        } else {
            synchronized(this) {
                if(myThemeKeyboardDao == null) {
                    myThemeKeyboardDao = new MyThemeKeyboardDao_Impl(this);
                }
                return myThemeKeyboardDao;
            }
        }
    }

    // Same pattern for the image edit DAO.
    @Override
    public final ImageEditDao getImageEditDao() {
        if (imageEditDao != null) {
            return imageEditDao;
        } else {
            synchronized(this) {
                if(imageEditDao == null) {
                    imageEditDao = new ImageEditDao_Impl(this);
                }
                return imageEditDao;
            }
        }
    }

    // Same pattern for the DAO returned as ThemeKeyboardDao.
    @Override
    public final ThemeKeyboardDao getThemeKeyboardDao() {
        if (themeKeyboardDao != null) {
            return themeKeyboardDao;
        } else {
            synchronized(this) {
                if(themeKeyboardDao == null) {
                    themeKeyboardDao = new ThemeKeyboardDao_Impl(this);
                }
                return themeKeyboardDao;
            }
        }
    }

    // Last of the eleven lazy getters, caching one FontDao_Impl; like the others it passes this
    // database to the DAO's constructor.
    @Override
    public final FontDao getFontDao() {
        if (fontDao != null) {
            return fontDao;
        } else {
            synchronized(this) {
                if(fontDao == null) {
                    // Built at most once while the monitor is held; a concurrent caller waiting on
                    // the lock finds the field set and skips construction.
                    fontDao = new FontDao_Impl(this);
                }
                return fontDao;
            }
        }
    }
}
