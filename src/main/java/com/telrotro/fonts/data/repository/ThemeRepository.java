/*
 * Loads, stores and migrates keyboard themes: catalog themes (ThumbKeyboard) and user-built themes
 * (MyTheme) live in the ThemeDb DAOs, and are filled from a bundled thumb.json asset, copied over
 * from the older Realm store, or fetched from the remote theme API. Plain DAO methods run on the
 * caller's thread, while the Completable and Single wrappers move that work to RxJava schedulers.
 * PREMIUM_THEME_IDS starts as a built-in set and is replaced as a whole when
 * reloadListThemePremium reads the Remote Config value.
 */
package com.telrotro.fonts.data.repository;

import android.content.Context;

import com.telrotro.fonts.App;
import com.telrotro.fonts.common.models.RequestGetTheme;
import com.telrotro.fonts.common.models.ThemesList;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.main.previewtheme.ThemeLoadCallback;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

@Singleton
public class ThemeRepository {
    private final ThemeDb themeDb;

    @Inject
    public ThemeRepository(ThemeDb themeDb) {
        this.themeDb = themeDb;
    }
    /**
     * Black and white theme ids are exempt from the online-URL filter in
     * migrateRealmToRoomThemeDownload.
     */
    private final int ID_THEME_WHITE = 15;
    private final int ID_THEME_BLACk = 14;
    /**
     * Public and reassigned by reloadListThemePremium, so readers see the built-in ids until that
     * call and only the remote list after it.
     */
    public Set<Integer> PREMIUM_THEME_IDS = new HashSet<>(Arrays.asList(5045, 5042, 5041, 4040, 5039, 5038, 5037, 5036, 5035, 5034, 5031, 5025, 5021, 5007, 5001, 4017, 4015, 3042, 3039, 3038, 3036, 3035, 3033, 3032, 3031, 3030, 3029, 3028, 3027, 3026, 3024, 3023, 3020, 3016, 3015, 3002, 3001, 2028, 2006, 2005, 1009, 1006));

    List<ThumbKeyboard> getListThemeRoomDao() {
        return themeDb.getThemeKeyboardDao().getAll();
    }

    public void addItemThemeToRoom(ThumbKeyboard themeKeyboard) {
        themeDb.getThemeKeyboardDao().insert(themeKeyboard);
    }

    public void addItemsThemeOnlineToRoom(ArrayList<ThumbKeyboard> list) {
        themeDb.getThemeKeyboardDao().insertAll(list);
    }

    private void insertMyTheme(MyTheme myTheme){
        themeDb.getMyThemeKeyboardDao().insert(myTheme);
    }

    List<MyTheme> getMyThemeRoom(){
        return themeDb.getMyThemeKeyboardDao().getAll();
    }

    /**
     * The insert runs only once the Completable is subscribed, on the io scheduler, with
     * completion delivered on the Android main thread.
     */
    public Completable addMyThemeToRoom(MyTheme myTheme) {
        Completable completable = Completable.fromAction(() -> insertMyTheme(myTheme));
        return completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Parses the asset file and inserts every parsed theme; a null context or an unreadable asset
     * inserts an empty list.
     */
    public void addThemeAssetsToDb(Context context){
        ArrayList<ThumbKeyboard> list = getThemesLocal(context);
        themeDb.getThemeKeyboardDao().insertAll(list);
    }

    public Completable deleteMyThemeToRoom(int id) {
        Completable completable = Completable.fromAction(() -> themeDb.getMyThemeKeyboardDao().deleteById(id));
        return completable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Reads the user theme's button field as an int and returns 0 when the row is missing or
     * parsing throws, so a button value of "abc" also gives 0.
     */
    public int getIdButtonById(int id){
        try {
            MyTheme myTheme = themeDb.getMyThemeKeyboardDao().getById(id);
            Timber.d("NVQ setShader++++++  " + id + " // " + (myTheme != null));
            if (myTheme != null){
                return Integer.parseInt(myTheme.getButton());
            }
        } catch (Exception e){
            Timber.d("NVQ setShader++++++  " + e);
        }
        return 0;
    }

    /**
     * The stored customize flag chooses the table: true looks the id up in user themes
     * (linkThumb), false in catalog themes (image), and a missing row gives "".
     */
    public String getLinkThumbById(int id){
        if (MySharePreferences.getBoolean2("KEY_THEME_USING_IS_CUSTOMIZE")){
            MyTheme myTheme = themeDb.getMyThemeKeyboardDao().getById(id);
            if (myTheme != null){
                return myTheme.getLinkThumb();
            }
        } else {
            ThumbKeyboard themeKeyboard = themeDb.getThemeKeyboardDao().getById(id);
            if (themeKeyboard != null){
                return themeKeyboard.getImage();
            }
        }
        return "";

    }

    /** Reloads the keyboard's theme; the callback hears on the main thread when it is done. */
    public void loadTheme(ThemeLoadCallback callback) {
        RepositoryProvider.getEntryPoint().getResourceRepository().loadTheme(callback::onThemeLoadSuccess);
    }

    /**
     * Nothing is read until subscription, and the DAO call then runs on the computation scheduler;
     * no observeOn is set, so results arrive on that thread.
     */
    public Single<List<ThumbKeyboard>> getListThemeRoom() {
        return Single.fromCallable(this::getListThemeRoomDao).subscribeOn(Schedulers.computation());
    }

    public Single<List<MyTheme>> getListMyTheme() {
        return Single.fromCallable(this::getMyThemeRoom).subscribeOn(Schedulers.computation());
    }

    /**
     * Returns a fresh copy of every stored catalog theme; the passed list is returned unchanged
     * only when the DAO call throws.
     */
    public ArrayList<ThumbKeyboard> getListThemAfterReplace(ArrayList<ThumbKeyboard> list) {
        try {
            return new ArrayList<>(themeDb.getThemeKeyboardDao().getAll());
        } catch (Exception e){
            return list;
        }
    }

    public ArrayList<ThumbKeyboard> getThemesLocal(Context context) {
        ArrayList<ThumbKeyboard> listThemes = new ArrayList<>();
        if (context == null) {
            return listThemes;
        }
        JSONObject obj = null;
        InputStream is = null;
        try {
            is = context.getAssets().open("thumb.json");
            // The buffer is sized from available() and filled by a single read, and the bytes are
            // decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            String json = new String(buffer, StandardCharsets.UTF_8);
            try {
                obj = new JSONObject(json);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            // Theme categories as they are keyed in the asset file
            ArrayList<String> typeThemes = new ArrayList<>();
            typeThemes.add("Live");
            typeThemes.add("Black");
            typeThemes.add("White");
            typeThemes.add("Gradient");
            typeThemes.add("Other");

            for (String type: typeThemes) {
                // A JSON parse failure leaves obj null, so this call throws and the generic catch
                // returns the list empty; any failing entry stops the loops, keeping only the
                // themes added before it.
                JSONArray m_jArry = obj.getJSONArray(type);
                for (int i = 0; i < m_jArry.length(); i++) {
                    JSONObject jo_inside = m_jArry.getJSONObject(i);
                    String id = String.valueOf(jo_inside.getInt("id"));
                    String name = jo_inside.getString("name_keyboard");
                    String image = jo_inside.getString("image_keyboard");
                    String live = jo_inside.getString("live");
                    String news = jo_inside.getString("new");
                    String download = jo_inside.getString("download");
                    String fileName = jo_inside.getString("file_name");
                    String isPremium = "false";
                    // isNull is also true for a missing key, so themes without isPremium or isBest
                    // get "false".
                    if (!jo_inside.isNull("isPremium")) {
                        isPremium = jo_inside.getString("isPremium");
                    }
                    String isBest = "false";
                    if (!jo_inside.isNull("isBest")) {
                        isBest = jo_inside.getString("isBest");
                    }
                    // The JSON category name ("Live", "Black" and so on) is stored as the theme's
                    // type.
                    listThemes.add(new ThumbKeyboard(Integer.parseInt(id), image, name, live, news, download, fileName, isPremium, type,isBest,"","", true));
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        } catch (Exception e){
            Timber.d("Exception: " + e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return listThemes;
    }

    private List<ThumbKeyboard> getRealmItemTheme() {
        try {
            // refresh brings this instance up to the latest data before reading, and copyFromRealm
            // detaches the results so they stay usable after close in the finally block; any
            // failure yields an empty list.
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.refresh();
                RealmResults<ThumbKeyboard> realmResult = realm.where(ThumbKeyboard.class).findAll();
                return realm.copyFromRealm(realmResult);
            } finally {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private List<MyTheme> getRealmMyTheme() {
        try {
            Realm realm = Realm.getDefaultInstance();
            try {
                realm.refresh();
                // User themes are copied newest-id first, sorted by ID in descending order.
                RealmResults<MyTheme> realmResult = realm.where(MyTheme.class).sort(MyTheme.ID, Sort.DESCENDING).findAll();
                return realm.copyFromRealm(realmResult);
            } finally {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public void migrateRealmToRoomThemeDownload() {
        List<ThumbKeyboard> listRealm = getRealmItemTheme();
        ArrayList<ThumbKeyboard> listRemove = new ArrayList<>();
        // Only the black and white themes and themes with an online URL are migrated
        for (ThumbKeyboard item: listRealm) {
            int id = item.getId();
            // For example, ids 14 and 15 are always kept, id 3001 with an empty online URL is
            // dropped, and id 3001 with a URL is kept.
            if (id != ID_THEME_BLACk && id != ID_THEME_WHITE) {
                if (item.getUrlOnline().isEmpty()) {
                    listRemove.add(item);
                }
            }
        }
        // The filtered items are removed in a separate pass, since removing them from the list
        // while the for-each loop runs would throw ConcurrentModificationException.
        listRealm.removeAll(listRemove);
        themeDb.getThemeKeyboardDao().insertAll(listRealm);
    }

    public void migrateRealmToRoomMyTheme() {
        List<MyTheme> listMyTheme = getRealmMyTheme();
        themeDb.getMyThemeKeyboardDao().insertAll(listMyTheme);
    }

    /**
     * The request carries the stored last-load time (0 when never saved) and is sent with the
     * theme API key from the config repository.
     */
    public Single<ThemesList> getThemesOnline() {
        App.getInstance();
        long lastTimeLoadedData = MySharePreferences.getPreferences().getLong("LAST_TIME_LOADED_DATA", 0L);
        RequestGetTheme request = new RequestGetTheme(lastTimeLoadedData);
        return RepositoryProvider.getEntryPoint().getApiThemes().getThemesJSONNew(RepositoryProvider.getEntryPoint().getConfigRepository().getXApiKeyTheme(), request);
    }

    public void reloadListThemePremium() {
        String premiumIds = FirebaseRemoteConfig.getInstance().getString("premium_theme_ids");
        Set<Integer> ids;
        if (premiumIds != null && !StringsKt.isBlank(premiumIds)) {
            ArrayList<Integer> list = new ArrayList<>();
            // The value is split on commas, spaces, newlines and tabs, and tokens that are not
            // integers are dropped, so "5045, 3042\nabc" gives {5045, 3042}.
            for (String part : StringsKt.split(premiumIds, new String[]{",", " ", "\n", "\t"}, false, 0)) {
                Integer themeId = StringsKt.toIntOrNull(StringsKt.trim(part).toString());
                if (themeId != null) {
                    list.add(themeId);
                }
            }
            ids = CollectionsKt.toSet(list);
        } else {
            // A blank value leaves no theme marked premium, since the built-in ids are dropped as
            // well.
            ids = SetsKt.emptySet();
        }
        PREMIUM_THEME_IDS = ids;
    }
}
