/*
 * Defers one of two ThemeRepository reads until call: mode 0 reads the theme list through the Room
 * DAO, and any other mode calls getMyThemeRoom.
 */
package com.telrotro.fonts.data.repository;

import java.util.concurrent.Callable;

public final class ThemeRepositoryCallable implements Callable {
    public final int mode;
    public final ThemeRepository repository;

    public ThemeRepositoryCallable(ThemeRepository themeRepository, int i) {
        this.mode = i;
        this.repository = themeRepository;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // The mode is checked on each call, but it is final, so every call on one instance takes
        // the same branch.
        switch (this.mode) {
            case 0:
                return this.repository.getListThemeRoomDao();
            default:
                return this.repository.getMyThemeRoom();
        }
    }
}
