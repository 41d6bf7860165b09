/*
 * Binds a MyTheme to an update that rewrites all eleven my_theme columns for the row whose id
 * equals the theme's id. OR ABORT fails just this statement if a constraint is violated.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.MyTheme;

class MyThemeUpdateAdapter extends EntityDeleteOrUpdateAdapter<MyTheme> {
  @Override
  public final void bind(@NonNull SQLiteStatement statement, @NonNull MyTheme entity) {
    // Positions 1 to 11 follow the order of the SET list in createQuery and must stay aligned with
    // it.
    statement.bindLong(1, entity.getId());
    // Nullable text binds NULL when the getter returns null and the text otherwise.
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
    // volume_sound binds as a double, while percent_blur above binds as a whole number.
    statement.bindDouble(11, entity.getVolumeSound());
    // The id binds a second time for the WHERE clause and equals position 1, so the row keeps its
    // key. An id that no row holds makes the update touch nothing.
    statement.bindLong(12, entity.getId());
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE OR ABORT `my_theme` SET `id` = ?,`name` = ?,`link_thumb` = ?,`background` = ?,`percent_blur` = ?,`button` = ?,`color_text_start` = ?,`color_text_end` = ?,`effect` = ?,`sound` = ?,`volume_sound` = ? WHERE `id` = ?";
  }
}
