/*
 * Builds the ThemeDb Room database for injection. provideRoomDb names the database after the
 * application package, registers the schema migrations from version 1 through 18, and allows
 * queries on the main thread. The factory itself keeps no fields or cached instance.
 */
package com.telrotro.fonts.di;

import android.app.Application;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telrotro.fonts.data.local.ThemeDb;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRoomDbFactory implements Factory<ThemeDb> {
  @Override
  public ThemeDb get() {
    throw null;
  }

  /**
   * Migrations run in chain order, so a database at version 5 steps through 5→6 and on to 17→18;
   * if Room finds no path, fallbackToDestructiveMigration drops and recreates the tables instead
   * of failing.
   */
  public static ThemeDb provideRoomDb(AppModule instance, Application application) {
    ThemeDb themeDb = Room.databaseBuilder(application, ThemeDb.class, application.getPackageName())
            .fallbackToDestructiveMigration()
            .addMigrations(ThemeDb.migration1To2, ThemeDb.migration2To3, ThemeDb.migration3To4,
                    ThemeDb.migration4To5, ThemeDb.migration5To6, ThemeDb.migration6To7,
                    ThemeDb.migration7To8, ThemeDb.migration8To9, ThemeDb.migration9To10,
                    ThemeDb.migration10To11, ThemeDb.migration11To12, ThemeDb.migration12To13, ThemeDb.migration13To14,
                    ThemeDb.migration14To15, ThemeDb.migration15To16)
            .addMigrations(ThemeDb.migration16To17, ThemeDb.migration17To18)
            .addCallback(new RoomDatabase.Callback() {
            }).fallbackToDestructiveMigration().allowMainThreadQueries().build();
    // Enforces Dagger's rule that a non-@Nullable provider cannot yield null, so the failure
    // surfaces at injection time rather than at first use.
    if (themeDb == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return themeDb;
  }
}
