/*
 * Keeps clipboard history in Room through ThemeDb's clipboard DAO. The Thread-suffixed methods and
 * the update and delete calls run DAO work on the io scheduler, while addClipboard,
 * filterClipboard and migrateRealmToRoom run on the calling thread. Migration gathers older Realm
 * rows and, once, entries from a joined preference string, then inserts them all.
 */
package com.telrotro.fonts.data.repository;

import android.content.SharedPreferences;

import com.telrotro.fonts.data.local.ThemeDb;
import com.telrotro.fonts.data.model.Clipboard;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.realm.Realm;
import io.realm.Sort;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class ClipboardRepository {
    private SharedPreferences prefs;
    private ThemeDb themeDb;

    @Inject
    public ClipboardRepository(SharedPreferences prefs, ThemeDb themeDb) {
        this.prefs = prefs;
        this.themeDb = themeDb;
    }

    /**
     * Realm rows come out newest id first as detached copies; any exception is swallowed and
     * leaves the list empty.
     */
    private ArrayList<Clipboard> getListClipboardRealm() {
        ArrayList<Clipboard> listResult = new ArrayList<>();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.refresh();
            listResult.addAll(realm.copyFromRealm(
                    realm.where(Clipboard.class)
                            .sort(Clipboard.ID, Sort.DESCENDING)
                            .findAll()
            ));
        } catch (Exception ignored) {
        }
        return listResult;
    }

    private ArrayList<Clipboard> getListClipboardRoom() {
        return new ArrayList<>(themeDb.getClipboardDao().getAll());
    }

    /**
     * Reads only Room; Realm data appears here only after migrateRealmToRoom has copied it.
     */
    private ArrayList<Clipboard> getAllClipboard() {
        return getListClipboardRoom();
    }

    /**
     * Inserts without checking for duplicates and stores the returned row id narrowed to int.
     */
    public Clipboard addClipboard(String itemClipboard) {
        Clipboard clipboard = new Clipboard(itemClipboard);
        long id = themeDb.getClipboardDao().insertClipboard(clipboard);
        clipboard.setId((int) id);
        return clipboard;
    }

    /**
     * Returns null, and inserts nothing, when an entry with the same content already exists.
     */
    private Clipboard addClipboardInternal(String itemClipboard) throws Exception {
        if (themeDb.getClipboardDao().findByContent(itemClipboard) != null)
            return null;

        Clipboard clipboard = new Clipboard();
        clipboard.setContent(itemClipboard);
        clipboard.setPin(false);
        long id = themeDb.getClipboardDao().insertClipboard(clipboard);
        clipboard.setId((int) id);
        return clipboard;
    }

    public Single<Clipboard> addClipboardThread(String itemClipboard) {
        // In RxJava 3 a null from fromCallable reaches subscribers as a NullPointerException
        // error, so a duplicate ends in onError instead of onSuccess.
        return Single.fromCallable(() -> addClipboardInternal(itemClipboard))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    void deleteItemClipboardInternal(Clipboard clipboard) throws Throwable {
        themeDb.getClipboardDao().deleteClipboard(clipboard);
    }

    /**
     * Fire-and-forget: the outcome reaches only ClipboardDeleteObserver, and callers get no result.
     */
    public void deleteItemClipboard(Clipboard clipboard) {
        // Both scheduling steps use io, so the observer's logging also runs off the main thread.
        Completable.fromAction(() -> deleteItemClipboardInternal(clipboard))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ClipboardDeleteObserver(clipboard));
    }

    void updateItemClipboardInternal(Clipboard clipboard) throws Throwable {
        themeDb.getClipboardDao().updateClipboard(clipboard);
    }

    public void filterClipboard() {
        Timber.d("logtag filterClipboard++++++++++++");
        themeDb.getClipboardDao().deleteDuplicates();
    }

    private void saveListClipboard(ArrayList<Clipboard> list) {
        themeDb.getClipboardDao().insertAllClipboards(list);
    }

    /**
     * Realm rows are read on every call; the preference string is parsed only while
     * KEY_FIRST_UPDATE_CLIPBOARD is still true.
     */
    public void migrateRealmToRoom() {
        boolean isFirstUpdate = prefs.getBoolean("KEY_FIRST_UPDATE_CLIPBOARD", true);
        ArrayList<Clipboard> listNewClipboard = new ArrayList<>(getListClipboardRealm());
        if (isFirstUpdate) {
            try {
                // Old clipboard entries were stored as one string joined by "_&_"
                String[] arrClipboard = prefs.getString("content_clipboard", "").split("_&_");
                if (arrClipboard.length > 0) {
                    int idCount = 0;
                    // Walks the array backwards, numbering non-empty entries from 1: a stored
                    // "x_&_y_&__&_z" becomes z=1, y=2, x=3, with the empty piece skipped.
                    for (int i = arrClipboard.length - 1; i >= 0; i--) {
                        // An empty or missing preference splits into a single empty string, which
                        // this check skips, so nothing is added.
                        if (!arrClipboard[i].equals("")) {
                            idCount++;
                            listNewClipboard.add(new Clipboard(idCount, arrClipboard[i]));
                        }
                    }
                }
                // Reached only when parsing finished; after an OutOfMemoryError the flag stays
                // true and the string is parsed again next time, while the Realm rows are still
                // saved.
                prefs.edit().putBoolean("KEY_FIRST_UPDATE_CLIPBOARD", false).apply();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
        saveListClipboard(listNewClipboard);
    }

    public void updateItemClipboard(Clipboard clipboard) {
        Completable.fromAction(() -> updateItemClipboardInternal(clipboard))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ClipboardUpdateObserver());
    }

    public Single<ArrayList<Clipboard>> getListClipboardThread() {
        // Reads on the io scheduler and delivers the list on the Android main thread.
        return Single.fromCallable(this::getAllClipboard).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
