/*
 * Rx Action with two jobs chosen by kind. Kind 0 runs one-time startup setup and data migrations
 * for the given Context; any other kind saves the given Background through the view model's
 * background repository. Each startup step has its own preference flag, checked before the step
 * and written after it, so a finished step is skipped on later runs. If a step throws, run() exits
 * before writing that flag, leaving that step and every later one for the next run.
 */
package com.telrotro.fonts.ui.main;

import android.content.Context;

import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.PreferenceColorKeyboard;
import com.telrotro.fonts.data.repository.ThemeRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.orhanobut.hawk.Hawk;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

import timber.log.Timber;

public final class MigrationAction implements Action {
    public final Object value;

    public final MainViewModel model;

    public final int kind;

    public MigrationAction(MainViewModel model, Object value, int kind) {
        this.kind = kind;
        this.model = model;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Context context = (Context) value;
                ThemeRepository themeRepository = model.themeRepository;
                // Theme assets are seeded into the database first, and only on the first run. This
                // flag is written with putBoolean; the flags below use putBooleanValue.
                if (!MySharePreferences.getBoolean2("CHECK_START_ADD_THEME_DATABASE")) {
                    themeRepository.addThemeAssetsToDb(context);
                    MySharePreferences.putBoolean("CHECK_START_ADD_THEME_DATABASE", true);
                }
                // A non-empty downloaded-theme path is cleared, and the applied theme id is set to
                // "15" in both Hawk and the keyboard color preferences. The flag is written
                // whether or not a path was found.
                if (!MySharePreferences.getBoolean2("check_start_database_version_5_1")) {
                    String path = PreferenceColorKeyboard.getKeyboardColor(context, "PATH_THEME_DOWNLOADED", "");
                    if (!path.equals("")) {
                        Hawk.put("HAWK_ID_THEME_APPLY", "15");
                        PreferenceColorKeyboard.putKeyboardColor(context, "PATH_THEME_DOWNLOADED", "");
                        PreferenceColorKeyboard.putKeyboardColor(context, "THEM_ID", "15");
                    }
                    MySharePreferences.putBooleanValue("check_start_database_version_5_1", true);
                }
                // The font migration also sets update_font_premium_phase_19, so that flag turns
                // true together with the migration flag.
                if (!MySharePreferences.getBoolean2("migrate_realm_to_room_font")) {
                    RepositoryProvider.getEntryPoint().getFontRepository().migrateRealmToRoom();
                    MySharePreferences.putBooleanValue("update_font_premium_phase_19", true);
                    MySharePreferences.putBooleanValue("migrate_realm_to_room_font", true);
                }
                if (!MySharePreferences.getBoolean2("check_add_db_emoji_text_room")) {
                    // The decorative text import runs on the io scheduler and reports to
                    // DecorativeTextImportObserver on the main thread. This run neither waits for
                    // it nor writes a flag here. The catch sees only exceptions raised while
                    // subscribing; errors inside the action go to the observer.
                    try {
                        AddDecorativeTextAction addDecorativeTextAction = new AddDecorativeTextAction(context);
                        new CompletableFromAction(addDecorativeTextAction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DecorativeTextImportObserver(model, context));
                    } catch (Exception e) {
                        Timber.e(e);
                    }
                }
                // The remaining Realm-to-Room migrations run one after another, each through its
                // own repository and flag.
                if (!MySharePreferences.getBoolean2("migrate_realm_to_room_bg")) {
                    model.backgroundRepository.migrateRealmToRoom();
                    MySharePreferences.putBooleanValue("migrate_realm_to_room_bg", true);
                }
                if (!MySharePreferences.getBoolean2("migrate_realm_to_room_clipboard")) {
                    RepositoryProvider.getEntryPoint().getClipboardRepository().migrateRealmToRoom();
                    MySharePreferences.putBooleanValue("migrate_realm_to_room_clipboard", true);
                }
                if (!MySharePreferences.getBoolean2("migrate_realm_to_room_emoji_icon")) {
                    RepositoryProvider.getEntryPoint().getEmojiRepository().migrateRealmToRoom(context);
                    MySharePreferences.putBooleanValue("migrate_realm_to_room_emoji_icon", true);
                }
                if (!MySharePreferences.getBoolean2("migrate_realm_to_room_my_theme")) {
                    themeRepository.migrateRealmToRoomMyTheme();
                    MySharePreferences.putBooleanValue("migrate_realm_to_room_my_theme", true);
                }
                if (!MySharePreferences.getBoolean2("migrate_realm_to_room_theme_download")) {
                    themeRepository.migrateRealmToRoomThemeDownload();
                    MySharePreferences.putBooleanValue("migrate_realm_to_room_theme_download", true);
                }
                if (!MySharePreferences.getBoolean2("migrate_realm_to_room_image_edit")) {
                    model.imageEditRepository.migrateRealmToRoom();
                    MySharePreferences.putBooleanValue("migrate_realm_to_room_image_edit", true);
                }
                // Called on every kind 0 run, whatever the flags say; its return value is not used
                // here.
                RepositoryProvider.getEntryPoint().getEmojiRepository().getAllEmojiRecent();
                break;
            }
            default: {
                // For any kind other than 0, value must be a Background; otherwise the cast
                // throws.
                Background background = (Background) value;
                model.backgroundRepository.saveBackgroundToDb(background);
                break;
            }
        }
    }
}
