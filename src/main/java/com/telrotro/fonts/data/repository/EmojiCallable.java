/*
 * Wraps one of three EmojiRepository queries as a Callable, so the query only runs when call() is
 * invoked, with mode picking which one.
 */
package com.telrotro.fonts.data.repository;

import java.util.concurrent.Callable;

public final class EmojiCallable implements Callable {
    public final int mode;
    public final EmojiRepository repository;

    public EmojiCallable(EmojiRepository repository, int mode) {
        this.mode = mode;
        this.repository = repository;
    }

    @Override
    public final Object call() throws Exception {
        // Mode 0 calls queryAllEmojiRecent and 1 calls queryListEmojiIconFavorite; any other value
        // falls back to queryLoadAllDataEmojiForApp.
        switch (this.mode) {
            case 0: {
                return this.repository.queryAllEmojiRecent();
            }
            case 1: {
                return this.repository.queryListEmojiIconFavorite();
            }
        }
        return this.repository.queryLoadAllDataEmojiForApp();
    }
}
