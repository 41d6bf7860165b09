package com.telrotro.fonts.common.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A keyboard language (one input-method subtype) and whether the user has it on (Room table
 * lang_db). indexList is the place of the matching system locale, not stored.
 */
@Entity(tableName = "lang_db")
public class LanguageEntity {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "name")
    public String name;

    @ColumnInfo(name = "display_name")
    public String displayName;

    @ColumnInfo(name = "locale")
    public String locale;

    @ColumnInfo(name = "extra_values")
    public String extraValues;

    @ColumnInfo(name = "is_ascii")
    public boolean isAscii;

    @ColumnInfo(name = "is_enabled")
    public boolean isEnabled;

    @ColumnInfo(name = "is_auxiliary")
    public boolean isAuxiliary;

    @ColumnInfo(name = "icon_res")
    public int iconRes;

    @ColumnInfo(name = "name_res")
    public int nameRes;

    @ColumnInfo(name = "subtype_id")
    public int subtypeId;

    @ColumnInfo(name = "subtype_tag")
    public String subtypeTag;

    @ColumnInfo(name = "subtype_mode")
    public String subtypeMode;

    @ColumnInfo(name = "override_enable")
    public boolean overrideEnable;

    @ColumnInfo(name = "prefer_subtype")
    public String prefSubtype;

    @Ignore
    public int indexList = -1;
}
