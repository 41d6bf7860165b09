/*
 * Binds a LanguageEntity's fifteen fields, in column order, to the insert-or-replace statement for
 * lang_db. Positions 1 to 15 must match the column list in createQuery.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.common.models.LanguageEntity;

class LanguageInsertAdapter extends EntityInsertAdapter<LanguageEntity> {
  @Override
  public final void bind(@NonNull SQLiteStatement statement, @NonNull LanguageEntity entity) {
    statement.bindLong(1, entity.id);
    // Each text field binds NULL when the field is null and its text otherwise.
    if (entity.name == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.name);
    }
    if (entity.displayName == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.displayName);
    }
    if (entity.locale == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.locale);
    }
    if (entity.extraValues == null) {
      statement.bindNull(5);
    } else {
      statement.bindText(5, entity.extraValues);
    }
    // Booleans go in as 1 or 0 because SQLite has no boolean type; reads turn any non-zero value
    // back into true.
    final int _tmp = entity.isAscii ? 1 : 0;
    statement.bindLong(6, _tmp);
    final int _tmp_1 = entity.isEnabled ? 1 : 0;
    statement.bindLong(7, _tmp_1);
    final int _tmp_2 = entity.isAuxiliary ? 1 : 0;
    statement.bindLong(8, _tmp_2);
    // The two resource ids and the subtype id bind as plain integers at positions 9 to 11.
    statement.bindLong(9, entity.iconRes);
    statement.bindLong(10, entity.nameRes);
    statement.bindLong(11, entity.subtypeId);
    if (entity.subtypeTag == null) {
      statement.bindNull(12);
    } else {
      statement.bindText(12, entity.subtypeTag);
    }
    if (entity.subtypeMode == null) {
      statement.bindNull(13);
    } else {
      statement.bindText(13, entity.subtypeMode);
    }
    final int _tmp_3 = entity.overrideEnable ? 1 : 0;
    statement.bindLong(14, _tmp_3);
    if (entity.prefSubtype == null) {
      statement.bindNull(15);
    } else {
      statement.bindText(15, entity.prefSubtype);
    }
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif maps an id of 0 to NULL so SQLite assigns a fresh key; a non-zero id such as 12
    // replaces the row already stored under 12.
    return "INSERT OR REPLACE INTO `lang_db` (`id`,`name`,`display_name`,`locale`,`extra_values`,`is_ascii`,`is_enabled`,`is_auxiliary`,`icon_res`,`name_res`,`subtype_id`,`subtype_tag`,`subtype_mode`,`override_enable`,`prefer_subtype`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }
}
