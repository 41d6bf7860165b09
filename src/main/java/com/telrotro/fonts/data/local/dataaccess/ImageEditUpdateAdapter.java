/*
 * Binds an ImageEdit to an update of image_edit that rewrites all three columns of the row whose
 * id matches the entity's.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.ImageEdit;

class ImageEditUpdateAdapter extends EntityDeleteOrUpdateAdapter<ImageEdit> {
  @Override
  public final void bind(@NonNull SQLiteStatement statement, @NonNull ImageEdit entity) {
    statement.bindLong(1, entity.getId());
    if (entity.getLink() == null) {
      statement.bindNull(2);
    } else {
      statement.bindText(2, entity.getLink());
    }
    final int _tmp = entity.isSaved() ? 1 : 0;
    statement.bindLong(3, _tmp);
    // The id is bound twice, once as the new value and once as the WHERE key, so an update never
    // moves a row to a different id.
    statement.bindLong(4, entity.getId());
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "UPDATE OR ABORT `image_edit` SET `id` = ?,`link` = ?,`is_saved` = ? WHERE `id` = ?";
  }
}
