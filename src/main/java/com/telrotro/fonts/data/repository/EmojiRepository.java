/*
 * Loads emoji data from bundled JSON assets into public in-memory lists and maps that keyboard
 * code reads, and keeps recent and favourite emoji in the Room-backed ThemeDb. It also moves older
 * Realm and SQLite data into Room. queryLoadAllDataEmojiForApp runs the loaders in order: variant
 * map, then per-category key lists through addEmoji, then the search list, then the tab list. A
 * recent-emoji write goes through insetEmojiKb, and the recents list is reloaded 200 ms after the
 * last write through a main-thread handler. Only listTabHostEmoji is guarded by a lock; the other
 * shared collections are mutated from io-thread callbacks.
 */
package com.telrotro.fonts.data.repository;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.android.inputmethod.compat.BuildCompatUtils;
import com.android.inputmethod.keyboard.internal.CodesArrayParser;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ModelTabEmoji;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.local.dbversion1.DecorativeDAO;
import com.telrotro.fonts.data.local.dbversion1.EmojiDAO;
import com.telrotro.fonts.data.local.dbversion1.Version1SqliteOpenHelper;
import com.telrotro.fonts.data.model.DecorativeTextRoom;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.data.model.EmojiRecent;
import com.telrotro.fonts.data.model.EmojiRoom;
import com.telrotro.fonts.data.model.EmojiSearch;
import com.telrotro.fonts.data.model.KeyEmoji;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.util.CommonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * One shared instance holds every cached list, so all screens and the keyboard see the same data.
 * Each loader appends into these fields rather than replacing them.
 */
@Singleton
public class EmojiRepository {

    /**
     * Holds only the subscription made by getAllEmojiRecent, so a new reload can dispose the one
     * still running.
     */
    private final CompositeDisposable compoDisposable = new CompositeDisposable();

    public ThemeDb themeDb;

    SharedPreferences mPrefs;

    /**
     * Per-category key lists filled by addEmoji. A label lands in at most one of them because
     * keyEmojiHashMap is shared across categories. The recent list is instead replaced wholesale
     * by getAllEmojiRecent.
     */
    public ArrayList<KeyEmoji> keyEmojiArrayListEmoticons = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListRecent = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListSmileyPeople = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListPeople = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListFoodDrink = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListTravelPlace = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListActivity = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListObjects = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListSymbols = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListFlags = new ArrayList<>();
    public ArrayList<KeyEmoji> keyEmojiArrayListAnimalNature = new ArrayList<>();

    /**
     * Works as a set of every label already added to any category list; keys and values are the
     * same string.
     */
    public HashMap<String, String> keyEmojiHashMap = new HashMap<>();
    /**
     * Maps a lowercase emoji name to its lowercase variant codes, with at least two entries per
     * name.
     */
    public HashMap<String, List<String>> emojiMultipleHashMap = new HashMap<>();

    /**
     * Also the monitor object: every read or write of this list happens inside synchronized
     * (listTabHostEmoji).
     */
    public final ArrayList<ModelTabEmoji> listTabHostEmoji = new ArrayList<>();
    /**
     * emojiSearchOnKb is the full search source loaded from JSON; emojiSearchOnKbResult is rebuilt
     * by each searchEmoji call.
     */
    public ArrayList<EmojiSearch> emojiSearchOnKb = new ArrayList<>();
    public ArrayList<EmojiSearch> emojiSearchOnKbResult = new ArrayList<>();

    @Inject
    public EmojiRepository(SharedPreferences mPrefs, ThemeDb themeDb) {
        this.mPrefs = mPrefs;
        this.themeDb = themeDb;
    }


    /**
     * Reads favourites on the io scheduler and delivers them on the main thread, copied into an
     * ArrayList.
     */
    public Single<ArrayList<EmojiIcon>> getListEmojiIconFavorite() {
        return Single.fromCallable(this::queryListEmojiIconFavorite)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Passes the DAO Flowable through for one type. Only subscribeOn is set, unlike the Single
     * helpers, which also add observeOn to the main thread.
     */
    public Flowable<List<EmojiIcon>> getListEmojiIconRx(int i) {
        return themeDb.getEmojiIconDao().getByType(i)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns an empty or partial list if Realm fails. refresh makes the instance see the latest
     * committed data, and copyFromRealm detaches the objects so they stay usable after
     * try-with-resources closes the instance.
     */
    private List<EmojiIcon> getListEmojiIconRealm() {
        List<EmojiIcon> result = new ArrayList<>();
        try {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.refresh();
                result.addAll(realm.copyFromRealm(realm.where(EmojiIcon.class).findAll()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses one asset file as a JSON array of EmojiIcon. Any failure, including a missing file,
     * returns an empty list, because results are added only after a successful parse.
     */
    private List<EmojiIcon> readJsonEmojiIcon(Context context, String fileName) {
        List<EmojiIcon> result = new ArrayList<>();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by one read call before decoding as
            // UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            String json = new String(buffer, StandardCharsets.UTF_8);
            List<EmojiIcon> emojiIcons = new Gson().fromJson(json, new TypeToken<List<EmojiIcon>>() {
            }.getType());
            if (emojiIcons != null) {
                result.addAll(emojiIcons);
            }
        } catch (Exception e) {
            Timber.e(e);
        } finally {
            // The stream is closed in finally, so it is released whether parsing succeeded or
            // threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }

    // chuyển emojiIcon từ realm sang room
    public void migrateRealmToRoom(Context context) {
        // Chooses the source by two preference flags, which this method reads but never sets. If
        // check_realm_emoji_icon is false, both JSON assets are loaded, phase 9 first. Otherwise
        // the Realm contents are loaded, plus the phase 9 asset when
        // check_realm_emoji_icon_phase_9 is false. Example: flags (true, false) gives phase 9 JSON
        // plus Realm icons.
        ArrayList<EmojiIcon> list = new ArrayList<>();

        boolean isUpdateEmoji = !MySharePreferences.getBoolean2("check_realm_emoji_icon");
        if (isUpdateEmoji) {
            list.addAll(readJsonEmojiIcon(context, "emoji/emoji_icon_phase9.json"));
            list.addAll(readJsonEmojiIcon(context, "emoji/emoji_icon.json"));
        } else {
            boolean isEmojiPhase9 = MySharePreferences.getBoolean2("check_realm_emoji_icon_phase_9");
            if (!isEmojiPhase9) {
                list.addAll(readJsonEmojiIcon(context, "emoji/emoji_icon_phase9.json"));
            }
            list.addAll(getListEmojiIconRealm());
        }
        Timber.d("alice " + "insertAll:" +  list.size() + "");
        // Inserts the combined list in one call; how duplicate rows are handled is decided by the
        // DAO.
        themeDb.getEmojiIconDao().insertEmojiIcons(list);
    }

    public void searchEmoji(String keyContent)  {
        // The previous results are cleared first, so an empty query leaves an empty result list.
        emojiSearchOnKbResult.clear();
        if (keyContent.isEmpty()) {
            return;
        }   
        final HashMap<String, String> hashMap = new HashMap<>();
        // Case-insensitive substring match on the title, keeping only the first entry per content.
        // Example: "smile" matching two titles that share one content string adds only the earlier
        // entry.
        for (int i = 0; i < emojiSearchOnKb.size(); ++i) {
            if (emojiSearchOnKb.get(i).getTitle().toLowerCase().contains(keyContent.toLowerCase()) && !hashMap.containsKey(emojiSearchOnKb.get(i).getContent())) {
                hashMap.put(emojiSearchOnKb.get(i).getContent(), emojiSearchOnKb.get(i).getContent());
                emojiSearchOnKbResult.add(emojiSearchOnKb.get(i));
            }
        }
    }

    /**
     * Runs saveFavorite on io and completes on the main thread. The whole icon row is written as
     * passed, so the caller sets the favourite state on the object beforehand.
     */
    public Completable updateFavorite(EmojiIcon emojiIcon) {
        return Completable.fromAction(() -> saveFavorite(emojiIcon))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // used for Android 9 (API 28) and below
    public void loadEmojiMultipleV28() throws JSONException {
        // The asset holds an array of objects, each with a name and a data array of codes.
        JSONArray data = CommonUtil.getDataAssetLocal(App.getInstance(),
                "emoji/emojisMultipleV28.json", "EmojiMultipleV28");
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                String nameEmoji = (data.getJSONObject(i).getString("name")).toLowerCase();
                JSONArray dataEmoji = data.getJSONObject(i).getJSONArray("data");
                ArrayList<String> listEmoji = new ArrayList<>();

                for (int j = 0; j < dataEmoji.length(); j++) {
                    // A variant is kept only if canShowFlagEmoji accepts its parsed label. This
                    // filter is applied on every SDK level here.
                    String labelEmoji = CodesArrayParser.parseLabel(dataEmoji.get(j).toString());
                    if (CommonUtil.canShowFlagEmoji(labelEmoji)) {
                        listEmoji.add(dataEmoji.get(j).toString().toLowerCase());
                    }
                }
                // The first entry for a lowercase name wins, and a name is stored only with at
                // least two surviving variants. Example: five codes with one filtered out stores
                // four; a single surviving code stores nothing.
                if (!emojiMultipleHashMap.containsKey(nameEmoji) && listEmoji.size() > 1) {
                    emojiMultipleHashMap.put(nameEmoji, listEmoji);
                }
            }
        }
    }

    public void loadEmojiMultiple() throws JSONException {

        JSONArray data = CommonUtil.getDataAssetLocal(App.getInstance(),
                "emoji/emojisMultiple.json", "EmojiMultiple");

        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                String nameEmoji = (data.getJSONObject(i).getString("name")).toLowerCase();
                JSONArray dataEmoji = data.getJSONObject(i).getJSONArray("data");
                ArrayList<String> listEmoji = new ArrayList<>();

                for (int j = 0; j < dataEmoji.length(); j++) {
                    String labelEmoji = CodesArrayParser.parseLabel(dataEmoji.get(j).toString());
                    // On SDK R (30) and lower every variant is kept without calling
                    // canShowFlagEmoji. Above R, each variant must pass that check.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R || CommonUtil.canShowFlagEmoji(labelEmoji)) {
                        listEmoji.add(dataEmoji.get(j).toString().toLowerCase());
                    }
                }
                // Same rules as the V28 loader: first name wins and lists of one or zero are
                // dropped.
                if (!emojiMultipleHashMap.containsKey(nameEmoji) && listEmoji.size() > 1) {
                    emojiMultipleHashMap.put(nameEmoji, listEmoji);
                }
            }
        }
    }

    public void loadEmojiForKeyboard() throws JSONException {
        // Each element names a tab key and carries its dataEmoji array. Tab keys that addEmoji
        // does not recognise are dropped there.
        JSONArray dataCategory = CommonUtil.getDataAssetLocal(App.getInstance(),
                "emoji/emojisKeyboard.json", "EmojiKeyboard");

        Timber.d("XYZ loadEmojiForKeyboard ++++++ " + dataCategory.length() + "");
        Timber.d("XYZ loadEmojiForKeyboard ++++++ " + dataCategory.length());

        for (int i = 0; i < dataCategory.length(); i++) {
            String nameTabEmoji = (dataCategory.getJSONObject(i).getString("nameTabEmoji"));
            JSONArray dataEmoji = dataCategory.getJSONObject(i).getJSONArray("dataEmoji");

            for (int j = 0; j < dataEmoji.length(); j++) {
                String labelEmoji;
                // Emoticon entries are plain text, so the raw string is the label. Every other
                // entry is a code string that parseLabel turns into the displayed emoji.
                if (nameTabEmoji.equals("emoji_emoticons")) {
                    labelEmoji = dataEmoji.get(j).toString();
                } else {
                    labelEmoji = CodesArrayParser.parseLabel((dataEmoji.get(j).toString()));
                }
                // Emoticons skip the canShowFlagEmoji check; all other labels must pass it. The
                // code is stored lowercased and 0 is passed as the second KeyEmoji value.
                if (nameTabEmoji.equals("emoji_emoticons") || CommonUtil.canShowFlagEmoji(labelEmoji)) {
                    addEmoji(
                            nameTabEmoji,
                            labelEmoji,
                            dataEmoji.get(j).toString().toLowerCase(),
                            0
                    );
                }
            }
        }
    }

    /**
     * Several JSON tab keys fold into one list; for example, emoji_faces and
     * emoji_eight_smiley_people both fill the smiley list. The last constructor number equals the
     * first value of the getListTabHost entry with the matching title, such as 10 for smiley &
     * people and 9 for flags. Unknown keys fall through the switch and add nothing.
     */
    public void addEmoji(String nameTabEmoji, String label, String code, int i) {
        switch (nameTabEmoji) {

            case "emoji_faces":
            case "emoji_eight_smiley_people":
                // keyEmojiHashMap is shared by every case, so a label already added under another
                // tab is skipped here. Re-running the loader therefore adds no duplicates.
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    keyEmojiArrayListSmileyPeople.add(new KeyEmoji(label, i, code, 10));
                }
                break;

            case "emoji_people":
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    keyEmojiArrayListPeople.add(new KeyEmoji(label, i, code, 2));
                }
                break;

            case "emoji_places":
            case "emoji_eight_travel_places":
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    keyEmojiArrayListTravelPlace.add(new KeyEmoji(label, i, code, 13));
                }
                break;

            case "emoji_eight_food_drink":
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    keyEmojiArrayListFoodDrink.add(new KeyEmoji(label, i, code, 12));
                }
                break;

            case "emoji_eight_activity":
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    keyEmojiArrayListActivity.add(new KeyEmoji(label, i, code, 14));
                }
                break;

            case "emoji_eight_objects":
            case "emoji_objects":
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    keyEmojiArrayListObjects.add(new KeyEmoji(label, i, code, 15));
                }
                break;

            case "emoji_symbols":
            case "emoji_eight_symbols":
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    keyEmojiArrayListSymbols.add(new KeyEmoji(label, i, code, 16));
                }
                break;

            case "emoji_flags":
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    keyEmojiArrayListFlags.add(new KeyEmoji(label, i, code, 9));
                }
                break;

            case "emoji_eight_animals_nature":
            case "emoji_nature":
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    keyEmojiArrayListAnimalNature.add(new KeyEmoji(label, i, code, 11));
                }
                break;

            case "emoji_emoticons":
                if (!keyEmojiHashMap.containsKey(label)) {
                    keyEmojiHashMap.put(label, label);
                    // Emoticons store the label itself as the code, since they have no separate
                    // code string.
                    keyEmojiArrayListEmoticons.add(new KeyEmoji(label, i, label, 8));
                }
                break;
        }
    }


    public Completable copyEmojiToClipboard(Context context, String emoji) {
        // The clipboard service is fetched on the caller's thread; the work inside fromAction runs
        // on io.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        Completable compositeDisposable1 = Completable.fromAction(() -> {
            String clipBoardFinal = "";
            if (emoji != null && clipboard != null) {
                try {
                    // A missing primary clip or item throws, and the exception is caught, so the
                    // comparison then uses the empty string.
                    clipBoardFinal += clipboard.getPrimaryClip().getItemAt(0).getText();
                } catch (Exception ignored) {

                }
                // Copying the emoji already on the clipboard does nothing: it is neither added to
                // history nor set again.
                if (!emoji.equals(clipBoardFinal)) {
                    SharedPreferences sharedPreferences = App.getInstance().sharedPreferences;
                    boolean LISTENER_PRIMARY_CLIP_BOARD = sharedPreferences.getBoolean("LISTENER_PRIMARY_CLIP_BOARD", false);
                    // When LISTENER_PRIMARY_CLIP_BOARD is false, the emoji is recorded in the
                    // clipboard repository directly. When it is true, that direct add is skipped.
                    if (!LISTENER_PRIMARY_CLIP_BOARD) {
                        // add clipboard
                        RepositoryProvider.getEntryPoint().getClipboardRepository()
                                .addClipboard(emoji);
                    }
                    try {
                        // add emoji
                        ClipData clip = ClipData.newPlainText(context.getResources().getString(R.string.app_name), emoji);
                        // setPrimaryClip can throw SecurityException; it is caught, so the
                        // Completable still completes.
                        clipboard.setPrimaryClip(clip);
                    } catch (SecurityException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        return compositeDisposable1.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }


    public void loadListTabEmojiMain() {
        // Replaces the shared tab list under its lock with a fresh default list from
        // getListTabHost.
        synchronized (listTabHostEmoji) {
            listTabHostEmoji.clear();
            listTabHostEmoji.addAll(getListTabHost());
        }
    }

    public void insertEmojiRecent(KeyEmoji keyEmoji) {
        // After each successful write, any pending reload is cancelled and a new one is scheduled
        // 200 ms later. Example: three taps 100 ms apart trigger a single getAllEmojiRecent, 200
        // ms after the third write. Errors are ignored, and no reload is scheduled then.
        insetEmojiKb(keyEmoji).subscribe(new SingleObserver<Boolean>() {

            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull Boolean aBoolean) {
                // remove dall truoc do
                handlerGetEmoji.removeCallbacks(runnable);
                // post msg
                handlerGetEmoji.postDelayed(runnable, 200);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });

    }

    public Single<Boolean> insetEmojiKb(KeyEmoji keyEmoji) {
        return Single.fromCallable(() -> {
            // An emoji that is already present is deleted and inserted again with the current
            // time, so it gets a new row rather than a second one. The code value is passed for
            // both the second and third EmojiRecent arguments.
            if (themeDb.getEmojiRecentDao().existsByLabelEmoji(keyEmoji.getLabelEmoji())) {
                Timber.d("bob : insetEmojiKb 1");
                EmojiRecent newEmoji = new EmojiRecent(keyEmoji.getLabelEmoji(), keyEmoji.getCodeEmoji(), keyEmoji.getCodeEmoji(), System.currentTimeMillis());
                themeDb.getEmojiRecentDao().deleteByLabelEmoji(keyEmoji.getLabelEmoji());
                themeDb.getEmojiRecentDao().insert(newEmoji);
            } else {
                Timber.d("bob :insetEmojiKb 2");
                EmojiRecent newEmoji = new EmojiRecent(keyEmoji.getLabelEmoji(), keyEmoji.getCodeEmoji(), keyEmoji.getCodeEmoji(), System.currentTimeMillis());
                themeDb.getEmojiRecentDao().insert(newEmoji);
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds KeyEmoji objects in the reverse of the order getAll returns. Example: rows [a, b, c]
     * become [c, b, a]. Any exception, including the cast to ArrayList, is swallowed and yields an
     * empty list.
     */
    List<KeyEmoji> queryAllEmojiRecent() throws Exception {
        List<KeyEmoji> listRecentEmoji = new ArrayList<>();
        try {
            ArrayList<EmojiRecent> listRecentEmojiRoom =
                    (ArrayList<EmojiRecent>) themeDb.getEmojiRecentDao().getAll();
            if (listRecentEmojiRoom != null && !listRecentEmojiRoom.isEmpty()) {
                int size = listRecentEmojiRoom.size() - 1;
                for (int i = size; i >= 0; i--) {
                    listRecentEmoji.add(new KeyEmoji(listRecentEmojiRoom.get(i).getLabelEmoji(), listRecentEmojiRoom.get(i).getCodeEmoji(), listRecentEmojiRoom.get(i).getCategories(), listRecentEmojiRoom.get(i).getTimeRecentEmoji()));
                }
            }
        } catch (Exception e) {
        }

        return listRecentEmoji;

    }

    /**
     * Synchronous; callers reach it through getListEmojiIconFavorite, which moves it to io.
     */
    ArrayList<EmojiIcon> queryListEmojiIconFavorite() throws Exception {
        return new ArrayList<>(themeDb.getEmojiIconDao().getFavorites());
    }

    /**
     * Static default tab layout. The first value matches the category number that addEmoji gives
     * KeyEmoji, and the second is the tab position 0, 1, 2 and so on. With EFFECTIVE_SDK_INT of 19
     * or higher there are 12 tabs; otherwise only recents, favourite, smiley and emoticons.
     */
    public static ArrayList<ModelTabEmoji> getListTabHost() {
        ArrayList<ModelTabEmoji> listHostEmoji = new ArrayList<>();
        listHostEmoji.add(new ModelTabEmoji(0, 0, "recents-" + 0));
        listHostEmoji.add(new ModelTabEmoji(1, 1, "favourite-" + 0));
        if (BuildCompatUtils.EFFECTIVE_SDK_INT >= 19) {
            listHostEmoji.add(new ModelTabEmoji(10, 2, "smiley & people-" + 0));
            listHostEmoji.add(new ModelTabEmoji(2, 3, "emoji & people-" + 0));
            listHostEmoji.add(new ModelTabEmoji(11, 4, "animals & nature-" + 0));
            listHostEmoji.add(new ModelTabEmoji(12, 5, "food & drink-" + 0));
            listHostEmoji.add(new ModelTabEmoji(13, 6, "travel & places-" + 0));
            listHostEmoji.add(new ModelTabEmoji(14, 7, "activity-" + 0));
            listHostEmoji.add(new ModelTabEmoji(15, 8, "objects2-" + 0));
            listHostEmoji.add(new ModelTabEmoji(16, 9, "symbols2-" + 0));
            listHostEmoji.add(new ModelTabEmoji(9, 10, "flags-" + 0));
            listHostEmoji.add(new ModelTabEmoji(8, 11, "emoticons-" + 0));
        } else {
            listHostEmoji.add(new ModelTabEmoji(16, 2, "smiley & people-" + 0));
            listHostEmoji.add(new ModelTabEmoji(8, 3, "emoticons-" + 0));
        }

        return listHostEmoji;
    }

    // drops null tabs and tabs without a category; caller holds the listTabHostEmoji lock
    private ArrayList<ModelTabEmoji> sanitizeTabHostEmojiLocked() {
        // Example: a list [tabA, null, tabB] is rewritten to [tabA, tabB]. The shared list is only
        // rewritten when at least one bad entry was found. The returned list is a separate copy,
        // so callers can iterate it after the lock is released.
        ArrayList<ModelTabEmoji> sanitized = new ArrayList<>(listTabHostEmoji.size());
        boolean hasInvalidEntries = false;

        for (ModelTabEmoji modelTabEmoji : listTabHostEmoji) {
            if (modelTabEmoji == null || modelTabEmoji.idCategories == null) {
                hasInvalidEntries = true;
                continue;
            }
            sanitized.add(modelTabEmoji);
        }

        if (hasInvalidEntries) {
            listTabHostEmoji.clear();
            listTabHostEmoji.addAll(sanitized);
        }

        return sanitized;
    }

    /**
     * Returns a copy of the cleaned tabs, which may be empty if nothing has been loaded yet.
     */
    public ArrayList<ModelTabEmoji> getTabHostEmojiSnapshot() {
        synchronized (listTabHostEmoji) {
            return sanitizeTabHostEmojiLocked();
        }
    }

    /**
     * If no valid tab remains, the defaults are stored and a separate copy is returned. This way
     * the caller never receives an empty list and never gets a reference to the shared one.
     */
    public ArrayList<ModelTabEmoji> getOrLoadTabHostEmojiSnapshot() {
        synchronized (listTabHostEmoji) {
            ArrayList<ModelTabEmoji> existing = sanitizeTabHostEmojiLocked();
            if (!existing.isEmpty()) {
                return existing;
            }

            ArrayList<ModelTabEmoji> fallback = getListTabHost();
            listTabHostEmoji.clear();
            listTabHostEmoji.addAll(fallback);
            return new ArrayList<>(fallback);
        }
    }


    /**
     * Parses each array element separately with its own Gson call. A null asset yields an empty
     * list; a malformed element throws JSONException or a Gson exception to the caller.
     */
    public ArrayList<EmojiSearch> loadEmojiSearchJson() throws JSONException {
        JSONArray data = CommonUtil.getDataAssetLocal(App.getInstance(),
                "emoji/emojisSearch.json", "EmojiSearch");
        ArrayList<EmojiSearch> dataArrayList = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                EmojiSearch obj = new Gson().fromJson(data.get(i).toString(), EmojiSearch.class);
                dataArrayList.add(obj);
            }
        }
        return dataArrayList;
    }

    /**
     * Despite its name, this only replaces the in-memory emojiSearchOnKb on the main thread. No
     * database is written, and errors are ignored.
     */
    public void loadEmojiSearchToDb() {
        getDataEmojiSearchFromJson().subscribe(new SingleObserver<ArrayList<EmojiSearch>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull ArrayList<EmojiSearch> list) {
                emojiSearchOnKb.clear();
                emojiSearchOnKb.addAll(list);
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }

    public Single<ArrayList<EmojiSearch>> getDataEmojiSearchFromJson() {
        return Single.fromCallable(() -> new ArrayList<>(loadEmojiSearchJson()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs synchronously; updateFavorite wraps it for io.
     */
    private void saveFavorite(EmojiIcon emojiIcon) throws Throwable {
        themeDb.getEmojiIconDao().updateEmojiIcon(emojiIcon);
    }

    /**
     * Each loading step has its own try block, so a failure in one step is only logged or ignored
     * and the later steps still run. The method therefore always returns true. The API 28 and
     * lower choice here is separate from the SDK R check inside loadEmojiMultiple.
     */
    Boolean queryLoadAllDataEmojiForApp() throws Exception {
        try {
            // API 28 and below use their own multiple-emoji data
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                loadEmojiMultipleV28();
            } else {
                loadEmojiMultiple();
            }
        } catch (Exception e) {
            Timber.d("XYZ loadAllDataEmojiForApp++++++ " + e);
        }


        try {
            loadEmojiForKeyboard();
        } catch (Exception e) {
            Timber.d("XYZ loadAllDataEmojiForApp++++++ " + e);
        }

        try {
            // load search
            ArrayList<EmojiSearch> newListEmojiSearch = new ArrayList<>(loadEmojiSearchJson());
            emojiSearchOnKb.clear();
            emojiSearchOnKb.addAll(newListEmojiSearch);
        } catch (Exception ignored) {
        }

        // The tab list is built outside the lock and swapped in under it, keeping the locked
        // section short.
        ArrayList<ModelTabEmoji> newListTabHostEmoji = new ArrayList<>(getListTabHost());
        synchronized (listTabHostEmoji) {
            listTabHostEmoji.clear();
            listTabHostEmoji.addAll(newListTabHostEmoji);
        }
        return true;
    }

    public Single<ArrayList<ModelTabEmoji>> getListTabEmoji() {
        // The callable just returns getListTabHost, so this emits the default layout built on io
        // and delivered on main.
        return Single.fromCallable(new RepositoryTaskCallable())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void loadListTabEmoji() {
        getListTabEmoji().subscribe(new SingleObserver<ArrayList<ModelTabEmoji>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @Override
            public void onSuccess(@NonNull ArrayList<ModelTabEmoji> listModelTabEmoji) {
                // Swaps the result into the shared list on the main thread under the same lock
                // used by the readers.
                synchronized (listTabHostEmoji) {
                    listTabHostEmoji.clear();
                    listTabHostEmoji.addAll(listModelTabEmoji);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        });
    }


    public void loadAllDataEmoji() {
        // Fire-and-forget: the result and any error are discarded. Because both subscribeOn and
        // observeOn are io, nothing reaches the main thread.
        loadAllDataEmojiForApp()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onSuccess(@NonNull Boolean aBoolean) {
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });

    }

    public Single<Boolean> loadAllDataEmojiForApp() {
        return Single.fromCallable(this::queryLoadAllDataEmojiForApp)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    public void getAllEmojiRecent() {
        // Disposes any query still running, so only the latest reload writes
        // keyEmojiArrayListRecent.
        compoDisposable.clear();
        getAllEmojiRecentFromDb()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<KeyEmoji>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compoDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<KeyEmoji> list) {
                        // Runs on an io thread because observeOn is io; the recents list is
                        // replaced there, not on the main thread.
                        keyEmojiArrayListRecent.clear();
                        keyEmojiArrayListRecent.addAll(list);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }
                });
    }

    public Single<List<KeyEmoji>> getAllEmojiRecentFromDb() {
        return Single.fromCallable(this::queryAllEmojiRecent)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Synchronous bulk insert on the caller's thread.
     */
    public void migrateEmojiRecent(ArrayList<EmojiRecent> emojiRecents) {
        themeDb.getEmojiRecentDao().insertAll(emojiRecents);
    }


    /**
     * Inner class so it could reach instance state, though it only delegates to the static
     * getListTabHost.
     */
    private class RepositoryTaskCallable implements Callable<ArrayList<ModelTabEmoji>> {
        @Override
        public ArrayList<ModelTabEmoji> call() {
            return getListTabHost();
        }
    }

    /**
     * Bound to the main looper, so the debounced runnable starts on the main thread, and
     * getAllEmojiRecent then moves the query to io.
     */
    private final Handler handlerGetEmoji = new Handler(Looper.getMainLooper());

    /**
     * A single shared instance is needed so removeCallbacks in insertEmojiRecent can cancel the
     * pending post.
     */
    private final Runnable runnable = () -> {
        // do call back
        getAllEmojiRecent();
    };

    /**
     * Synchronous DAO reads with no scheduler; callers choose the thread.
     */
    public List<DecorativeTextRoom> getDecorativeTextRoom() {
        return themeDb.getDecorativeTextDao().getAll();
    }

    public List<EmojiRoom> getEmojiRoom() {
        return themeDb.getEmojiDao().getAll();
    }

    public void addDecorativeTextRoomDb(Context context) {
        // The bundled SQLite file is copied from assets only when it is not yet at databasePath; a
        // copy failure is only logged, and the reads below still run.
        Version1SqliteOpenHelper db = new Version1SqliteOpenHelper(context);
        File file = new File(Version1SqliteOpenHelper.databasePath + "fontvcAndroid.sqlite");
        if (!(file).exists()) {
            synchronized (db) {
                try {
                    db.copyDatabaseFromAssets();
                } catch (Exception e) {
                    Timber.e(e);
                }
            }
        }

        DecorativeDAO decorativeDAO = new DecorativeDAO();
        decorativeDAO.openHelper = new Version1SqliteOpenHelper(context);
        ArrayList<DecorativeTextRoom> listDecoTextRoom = new ArrayList<>();
        SQLiteDatabase database = decorativeDAO.openHelper.getReadableDatabase();
        // Reads every row of decoration and keeps column index 1 as the text.
        Cursor cursorDeco = database.rawQuery("SELECT * FROM " + "decoration", new String[]{});
        boolean isKeyDeco;
        if (cursorDeco.getCount() > 0) {
            cursorDeco.moveToFirst();
            for (; !cursorDeco.isAfterLast(); cursorDeco.moveToNext()) {
                Random random = new Random();
                // Each row is independently flagged with probability one in three, because
                // nextInt(3) returns 0, 1 or 2. Example: 30 rows give about 10 flagged rows, and
                // the count varies between runs.
                boolean rand = random.nextInt(3) == 0;
                if (rand) {
                    isKeyDeco = true;
                    String records = cursorDeco.getString(1);
                    DecorativeTextRoom decorativeTextRoom = new DecorativeTextRoom(records, isKeyDeco);
                    listDecoTextRoom.add(decorativeTextRoom);
                } else {
                    isKeyDeco = false;
                    String records = cursorDeco.getString(1);
                    DecorativeTextRoom decorativeTextRoom = new DecorativeTextRoom(records, isKeyDeco);
                    listDecoTextRoom.add(decorativeTextRoom);
                }
            }
        }

        // Both cursor and database are closed before the Room insert, so the first helper's
        // connection is released early.
        cursorDeco.close();
        database.close();

        themeDb.getDecorativeTextDao().insertDecorativeTexts(listDecoTextRoom);

        /*=================== Add Emoji =========================*/
        EmojiDAO emojiDAO = new EmojiDAO();
        emojiDAO.openHelper = new Version1SqliteOpenHelper(context);
        ArrayList<EmojiRoom> listEmojiRoom = new ArrayList<>();
        SQLiteDatabase database2 = emojiDAO.openHelper.getReadableDatabase();
        // The inner join pairs each emoji text with its category name; characters whose cat_id has
        // no category row are left out.
        Cursor cursor = database2.rawQuery("SELECT cat_name, textemoji FROM  textemoji_category INNER JOIN textemoji_characters ON textemoji_category.cat_id = textemoji_characters.cat_id", new String[]{});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                String nameCat = cursor.getString(0);
                // Text is trimmed before storing; a null column value would throw here.
                String textEmoji = (cursor.getString(1)).trim();
                EmojiRoom emojiRoom = new EmojiRoom(nameCat, textEmoji);
                listEmojiRoom.add(emojiRoom);
            }
        }
        cursor.close();
        database2.close();
        // All joined rows go into Room in one insert call.
        themeDb.getEmojiDao().insertEmojis(listEmojiRoom);
        try {
            // Every helper instance created here is closed, each in its own try block, so one
            // failing close does not stop the others.
            decorativeDAO.openHelper.close();
        } catch (Exception e) {
            Timber.e(e);
        }
        try {
            emojiDAO.openHelper.close();
        } catch (Exception e) {
            Timber.e(e);
        }
        db.close();
    }

}
