/*
 * Runs one write on a Clipboard item through ClipboardRepository as an RxJava Action, with mode
 * choosing the operation once run() is called.
 */
package com.telrotro.fonts.data.repository;

import com.telrotro.fonts.data.model.Clipboard;

import io.reactivex.rxjava3.functions.Action;

public final class ClipboardAction implements Action {
    public final int mode;
    public final ClipboardRepository repository;
    public final Clipboard clipboard;

    public ClipboardAction(ClipboardRepository repository, Clipboard clipboard, int mode) {
        this.mode = mode;
        this.repository = repository;
        this.clipboard = clipboard;
    }

    @Override
    public final void run() throws Throwable {
        // Mode 0 updates the item; any other value falls through to the delete below.
        switch (this.mode) {
            case 0: {
                this.repository.updateItemClipboardInternal(this.clipboard);
                return;
            }
        }
        this.repository.deleteItemClipboardInternal(this.clipboard);
    }
}
