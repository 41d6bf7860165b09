/*
 * Keeps the user's backgrounds in Room and copies older Realm ones into it. getListBackground puts
 * the Room rows first, reversed, and then the locally bundled ones from LoadDataLocal.
 */
package com.telrotro.fonts.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.data.local.ThemeDb;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BackgroundRepository {

    SharedPreferences mPrefs;
    public ThemeDb themeDb;
    public LoadDataLocal loadDataLocal;

    @Inject
    public BackgroundRepository(SharedPreferences prefs, ThemeDb db, LoadDataLocal load) {
        this.mPrefs = prefs;
        this.themeDb = db;
        this.loadDataLocal = load;
    }

    /**
     * Copies Realm rows whose pathDownloaded starts with /data into detached objects, so they stay
     * usable after the try block closes the Realm; refresh first picks up other threads' writes,
     * and any exception yields an empty list.
     */
    private List<Background> getRealmItemBackground() {
        List<Background> listFilter = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.refresh();
            listFilter.addAll(realm.copyFromRealm(
                    realm.where(Background.class)
                            .beginsWith("pathDownloaded", "/data")
                            .findAll()
            ));
            return listFilter;
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public List<Background> getListBackground(Context context) {
        List<Background> listMy = themeDb.getBackgroundDao().getAll();
        // Reversal works in place, so for DAO order [a, b, c] and local [l] the result is [c, b,
        // a, l].
        Collections.reverse(listMy);
        listMy.addAll(loadDataLocal.getBackgroundLocal(context));
        return listMy;
    }

    public void migrateRealmToRoom() {
        List<Background> list = getRealmItemBackground();
        themeDb.getBackgroundDao().insertBackgroundList(list);
    }

    public void saveBackgroundToDb(Background background) {
        themeDb.getBackgroundDao().insertBackgrounds(background);
    }
}
