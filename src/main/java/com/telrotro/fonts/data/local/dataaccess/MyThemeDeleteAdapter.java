/*
 * Binds a MyTheme's id as the only parameter of a delete on my_theme, so that row is removed
 * whatever the theme's other field values are.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.MyTheme;

class MyThemeDeleteAdapter extends EntityDeleteOrUpdateAdapter<MyTheme> {
  @Override
  public final void bind(@NonNull SQLiteStatement statement, @NonNull MyTheme entity) {
    statement.bindLong(1, entity.getId());
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `my_theme` WHERE `id` = ?";
  }
}
