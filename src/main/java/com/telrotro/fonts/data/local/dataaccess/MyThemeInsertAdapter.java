/*
 * Binds the eleven MyTheme fields, in column order, to the insert-or-replace statement for
 * my_theme. Positions 1 to 11 must line up with the column list in createQuery.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.MyTheme;

class MyThemeInsertAdapter extends EntityInsertAdapter<MyTheme> {
  @Override
  public final void bind(@NonNull SQLiteStatement statement, @NonNull MyTheme entity) {
    statement.bindLong(1, entity.getId());
    // Text fields bind NULL when their getter returns null and the text otherwise.
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getName());
    }
    if (entity.getLinkThumb() == null) {
      statement.bindNull(3);
    } else {
      statement.bindText(3, entity.getLinkThumb());
    }
    if (entity.getBackground() == null) {
      statement.bindNull(4);
    } else {
      statement.bindText(4, entity.getBackground());
    }
    // The blur percentage binds as a whole number.
    statement.bindLong(5, entity.getPercentBlur());
    if (entity.getButton() == null) {
      statement.bindNull(6);
    } else {
      statement.bindText(6, entity.getButton());
    }
    if (entity.getColorTextStart() == null) {
      statement.bindNull(7);
    } else {
      statement.bindText(7, entity.getColorTextStart());
    }
    if (entity.getColorTextEnd() == null) {
      statement.bindNull(8);
    } else {
      statement.bindText(8, entity.getColorTextEnd());
    }
    if (entity.getEffect() == null) {
      statement.bindNull(9);
    } else {
      statement.bindText(9, entity.getEffect());
    }
    if (entity.getSound() == null) {
      statement.bindNull(10);
    } else {
      statement.bindText(10, entity.getSound());
    }
    // The sound volume binds as a double, so a value such as 0.75 is stored unrounded.
    statement.bindDouble(11, entity.getVolumeSound());
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif sends an id of 0 as NULL so SQLite assigns the key; an id such as 3 replaces the
    // existing row 3.
    return "INSERT OR REPLACE INTO `my_theme` (`id`,`name`,`link_thumb`,`background`,`percent_blur`,`button`,`color_text_start`,`color_text_end`,`effect`,`sound`,`volume_sound`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
  }
}
