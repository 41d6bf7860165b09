package com.telrotro.fonts.data.repository;

import com.telrotro.fonts.data.local.ThemeDb;

/** Holds the database for the updates that come from the servers; the injection graph makes it. */
public class UpdateApiRepository {
    public final ThemeDb themeDb;

    public UpdateApiRepository(ThemeDb themeDb) {
        this.themeDb = themeDb;
    }
}
