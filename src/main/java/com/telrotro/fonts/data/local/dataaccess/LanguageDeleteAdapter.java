/*
 * Binds a LanguageEntity's id as the only parameter of a delete on lang_db, so the entity's other
 * field values play no part in choosing the row removed.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.common.models.LanguageEntity;

class LanguageDeleteAdapter extends EntityDeleteOrUpdateAdapter<LanguageEntity> {
  @Override
  public final void bind(@NonNull SQLiteStatement statement, @NonNull LanguageEntity entity) {
    statement.bindLong(1, entity.id);
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `lang_db` WHERE `id` = ?";
  }
}
