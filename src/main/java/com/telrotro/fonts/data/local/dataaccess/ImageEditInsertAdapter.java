/*
 * Binds an ImageEdit's id, link and saved flag to the three placeholders of an insert-or-replace
 * statement for image_edit.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import com.telrotro.fonts.data.model.ImageEdit;

class ImageEditInsertAdapter extends EntityInsertAdapter<ImageEdit> {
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
  }

  @Override
  @NonNull
  public final String createQuery() {
    // nullif turns an id of 0 into NULL so SQLite picks the key; an id of 4 instead replaces any
    // row already holding 4.
    return "INSERT OR REPLACE INTO `image_edit` (`id`,`link`,`is_saved`) VALUES (nullif(?, 0),?,?)";
  }
}
