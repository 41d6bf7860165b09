/*
 * Runs one write for a single Clipboard on the SQLite connection it is given, using the adapters
 * held by a ClipboardDao_Impl. The op code picks the write: 0 inserts and returns the new row id
 * as a Long, 1 deletes, and any other value updates. Delete and update return null.
 */
package com.telrotro.fonts.data.local.dataaccess;

import androidx.sqlite.SQLiteConnection;

import com.telrotro.fonts.data.model.Clipboard;

import kotlin.jvm.functions.Function1;

/**
 * Runs an insert, delete or update of one {@link Clipboard} on a connection, chosen by {@code op}.
 */
public final class ClipboardDaoCallable implements Function1 {
  public final ClipboardDao_Impl impl;

  public final Clipboard clipboard;

  public final int op;

  public ClipboardDaoCallable(final ClipboardDao_Impl _impl, final Clipboard clipboard,
      final int op) {
    this.op = op;
    this.impl = _impl;
    this.clipboard = clipboard;
  }

  @Override
  public final Object invoke(final Object p) {
    // The argument is cast to SQLiteConnection in every branch, so passing anything else throws
    // ClassCastException.
    switch(op) {
      case 0: {
        SQLiteConnection _connection = (SQLiteConnection)p;
        Long _result = impl.__insertAdapterOfClipboard.insertAndReturnId(_connection, clipboard);
        return _result;
      }
      case 1: {
        SQLiteConnection _connection = (SQLiteConnection)p;
        impl.__deleteAdapterOfClipboard.handle(_connection, clipboard);
        return null;
      }
      default: {
        SQLiteConnection _connection = (SQLiteConnection)p;
        impl.__updateAdapterOfClipboard.handle(_connection, clipboard);
        return null;
      }
    }
  }
}
