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

  public static ThemeDb provideRoomDb(AppModule instance, Application application) {
    // The database file is named after the application package, so renaming the package leaves the
    // existing data behind. The migrations chain schema versions 1 through 18 one step at a time.
    // A stored version with no path to the current one is dropped and rebuilt, losing its rows.
    // Queries may run on the main thread.
    ThemeDb themeDb = Room.databaseBuilder(application, ThemeDb.class, application.getPackageName())
            .fallbackToDestructiveMigration()
            .addMigrations(ThemeDb.MIGRATION_1_2, ThemeDb.MIGRATION_2_3, ThemeDb.MIGRATION_3_4,
                    ThemeDb.MIGRATION_4_5, ThemeDb.MIGRATION_5_6, ThemeDb.MIGRATION_6_7,
                    ThemeDb.MIGRATION_7_8, ThemeDb.MIGRATION_8_9, ThemeDb.MIGRATION_9_10,
                    ThemeDb.MIGRATION_10_11, ThemeDb.MIGRATION_11_12, ThemeDb.MIGRATION_12_13, ThemeDb.MIGRATION_13_14,
                    ThemeDb.MIGRATION_14_15, ThemeDb.MIGRATION_15_16)
            .addMigrations(ThemeDb.MIGRATION_16_17, ThemeDb.MIGRATION_17_18)
            .addCallback(new RoomDatabase.Callback() {
            }).fallbackToDestructiveMigration().allowMainThreadQueries().build();
    // Keeps Dagger's rule that a provider not marked @Nullable never hands out null.
    if (themeDb == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return themeDb;
  }
}
