/*
 * Wraps one emoji repository read as a Callable so SymbolViewKeyBoard can run it through RxJava on
 * a background thread; the target board and the mode are fixed at construction.
 */
package com.android.inputmethod.keyboard.symbol;

import java.util.concurrent.Callable;

public final class RoomLoaderCallable implements Callable {
    public final int mode;
    public final SymbolViewKeyBoard board;

    public RoomLoaderCallable(SymbolViewKeyBoard board, int mode) {
        this.mode = mode;
        this.board = board;
    }

    // mode 0 loads the decorative texts, any other mode the emojis
    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                return SymbolViewKeyBoard.loadDecorativeTextRooms(this.board);
            default:
                return SymbolViewKeyBoard.loadEmojiRooms(this.board);
        }
    }
}
