/*
 * Binds an ImageEdit's id as the single parameter of a delete-by-id on image_edit, so the link and
 * the saved flag play no part in choosing the row.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.ImageEdit;

class ImageEditDeleteAdapter extends EntityDeleteOrUpdateAdapter<ImageEdit> {
  @Override
  public final void bind(@NonNull SQLiteStatement statement, @NonNull ImageEdit entity) {
    statement.bindLong(1, entity.getId());
  }

  @Override
  @NonNull
  public final String createQuery() {
    return "DELETE FROM `image_edit` WHERE `id` = ?";
  }
}
