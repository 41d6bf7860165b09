/*
 * Runs one write for a single ImageEdit on the SQLite connection it receives, using the adapters
 * of an ImageEditDao_Impl. Op 0 inserts and returns the row id as a Long; every other op value
 * goes to the update adapter and returns null.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.sqlite.SQLiteConnection;

import com.telrotro.fonts.data.model.ImageEdit;

import kotlin.jvm.functions.Function1;

/**
 * Runs an insert or a delete/update of one {@link ImageEdit} on a connection, chosen by {@code op}.
 */
public final class ImageEditDaoCallable implements Function1 {
  public final ImageEditDao_Impl impl;

  public final ImageEdit imageEdit;

  public final int op;

  public ImageEditDaoCallable(final ImageEditDao_Impl _impl, final ImageEdit imageEdit,
      final int op) {
    this.op = op;
    this.impl = _impl;
    this.imageEdit = imageEdit;
  }

  @Override
  public final Object invoke(final Object p) {
    switch(op) {
      case 0: {
        SQLiteConnection _connection = (SQLiteConnection)p;
        Long _result = impl.__insertAdapter.insertAndReturnId(_connection, imageEdit);
        return _result;
      }
      // Covers every op except 0, so this callable has only two outcomes.
      default: {
        SQLiteConnection _connection = (SQLiteConnection)p;
        impl.__updateAdapter.handle(_connection, imageEdit);
        return null;
      }
    }
  }
}
