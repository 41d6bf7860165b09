/*
 * Builds the theme list for the theme screen by merging themes read from the repository's local
 * store with themes fetched online. getDataThemeOffline reads the local list into
 * listThemeOffline; on the first pass this chains into loadThemeFromApi, and later passes post the
 * local list directly. loadThemeFromApi turns valid server entries into ThumbKeyboard items, saves
 * them, merges them in front of the local list with duplicate ids removed, and posts the result to
 * listThemeLiveData. The error event reports whether each attempt failed. Callbacks run on io
 * threads, subscriptions go into compositeDisposable, and the cleared flag ends the retry loop
 * after onCleared.
 */
package com.telrotro.fonts.ui.main.theme;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.App;
import com.telrotro.fonts.common.LiveEvent;
import com.telrotro.fonts.common.models.ThemesJson;
import com.telrotro.fonts.common.models.ThemesList;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.data.repository.ThemeRepository;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.base.BaseViewModel;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.util.UtilsKt;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromRunnable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

@HiltViewModel
public class ThemeViewModel extends BaseViewModel {
    ThemeRepository themeRepository;
    /**
     * Cache of the last local read; it is filled on an io thread and is what gets posted when the
     * network is down, so it can still be empty if no local read has finished.
     */
    ArrayList<ThumbKeyboard> listThemeOffline = new ArrayList<>();
    MutableLiveData<ArrayList<ThumbKeyboard>> listThemeLiveData = new MutableLiveData<>();
    /**
     * Posted true when there is no network or the request fails, and false after a successful
     * response.
     */
    LiveEvent<Boolean> liveEventLoadThemeApiIsError = new LiveEvent<>();
    MutableLiveData<String> dataDetailTheme = new MutableLiveData<>();
    MutableLiveData<Boolean> nextScreen = new MutableLiveData<>();
    /**
     * Becomes true after any response whose JSON list is non-null, even if no entry was valid;
     * while it is null or false, each local read triggers a server load.
     */
    MutableLiveData<Boolean> loadedDataOnline = new MutableLiveData<>();

    @Inject
    public ThemeViewModel(ThemeRepository themeRepository) {
        this.themeRepository = themeRepository;
        // The domain check runs once per ViewModel on an io thread; the empty observer ignores any
        // error, and its disposable is not kept in compositeDisposable.
        new CompletableFromRunnable(() -> checkReplaceOldDatabase())
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }
                });
    }

    /**
     * For backgrounds and themes separately, compares the current host URL with the one stored
     * under the matching KEY_OLD_DOMAIN key and asks the config repository to replace that data
     * when they differ; loadAllParam runs first so the getters return loaded values.
     */
    private void checkReplaceOldDatabase() {
        RepositoryProvider.getEntryPoint().getConfigRepository().loadAllParam();
        //        thay data background neu case chang domain
        String urlCloudFrontBackground = RepositoryProvider.getEntryPoint().getConfigRepository().getUrlCloudFrontBackground();
        App.getInstance();
        if (!urlCloudFrontBackground.equals(MySharePreferences.getString2("KEY_OLD_DOMAIN_BACKGROUND"))) {
            RepositoryProvider.getEntryPoint().getConfigRepository().replaceDataBackground(App.getInstance());
        }
//        thay data theme neu case chang domain
        String urlCloudFrontTheme = RepositoryProvider.getEntryPoint().getConfigRepository().getUrlCloudFrontTheme();
        App.getInstance();
        if (!urlCloudFrontTheme.equals(MySharePreferences.getString2("KEY_OLD_DOMAIN_THEME"))) {
            RepositoryProvider.getEntryPoint().getConfigRepository().replaceDataTheme(App.getInstance(), aBoolean -> null);
        }
    }

    /**
     * Static entry point that lets other code in this package run the private domain check for a
     * given ViewModel.
     */
    static void checkDatabaseReplace(ThemeViewModel viewModel) {
        viewModel.checkReplaceOldDatabase();
    }

    /**
     * Volatile because onCleared writes it while io-thread callbacks and delayed retries read it.
     */
    private volatile boolean cleared;

    @Override
    public void onCleared() {
        cleared = true;
        super.onCleared();
    }

    /**
     * Returns true only for text Integer.parseInt accepts: "12" and "-3" pass, while "", "abc",
     * null and "99999999999" (overflow) all throw NumberFormatException and give false.
     */
    private static boolean isIntString(String value) {
        try {
            Integer.parseInt(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /*
    Danh sach Theme Local
    */
    private void getListThemeRoom(final Context context) {
        themeRepository.getListThemeRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new SingleObserver<List<ThumbKeyboard>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<ThumbKeyboard> keyboardList) {
                        // With more than two items, the first two move to the end: [A, B, C, D]
                        // becomes [C, D, A, B]. removeAll drops every element equal to A or B, and
                        // the list returned by the repository must be mutable.
                        if (keyboardList.size() > 2) {
                            List<ThumbKeyboard> listSub = Arrays.asList(
                                    keyboardList.get(0),
                                    keyboardList.get(1)
                            );
                            keyboardList.removeAll(listSub);
                            keyboardList.addAll(listSub);
                        }
                        listThemeOffline.clear();
                        listThemeOffline.addAll(keyboardList);
//                        lan dau vo thi load data tren api
                        if (loadedDataOnline.getValue() == null || !loadedDataOnline.getValue()) {
                            loadThemeFromApi(context);
                        } else {
//                            lan sau vo thi chi load tu local
                            listThemeLiveData.postValue(listThemeOffline);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

//    Handle add thelis themes ngoai tru cac themes da co do tu local

    private ArrayList<ThumbKeyboard> setListThemeOffAndOnlineDoNotDuplicate(ArrayList<ThumbKeyboard> list) {
        // Copies the local list, removes from the online list the first item whose id matches each
        // local id, and puts the remaining online items in front. For example, local ids [5, 7]
        // and online ids [3, 5, 9] give [3, 9, 5, 7]. The break after each remove keeps the
        // for-each loop from continuing over a modified list, which would throw
        // ConcurrentModificationException; the argument list is modified in place.
        ArrayList<ThumbKeyboard> listHandle = new ArrayList<>(listThemeOffline);
        for (ThumbKeyboard offline : listThemeOffline) {
            for (ThumbKeyboard keyboardApi : list) {
                if (String.valueOf(keyboardApi.getId()).equals(String.valueOf(offline.getId()))) {
                    list.remove(keyboardApi);
                    break;
                }
            }
        }
        listHandle.addAll(0, list);
        return listHandle;
    }

    /**
     * Deletes the theme row by id, and only after that completes deletes the thumbnail file at
     * getLinkThumb, ignoring whether the file delete succeeds; no scheduler is set here, so the
     * repository's Completable decides the thread.
     */
    public void deleteMyThemeDb(MyTheme theme) {
        themeRepository.deleteMyThemeToRoom(theme.getId())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onComplete() {
                        new File(theme.getLinkThumb()).delete();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(e);
                    }
                });

    }

    public void getDataThemeOffline(final Context context) {
        Timber.d("XYZ : getDataThemeOffline+++++");
        // The premium list is reloaded before the local read so that the read below sees it.
        themeRepository.reloadListThemePremium();
        getListThemeRoom(context);
    }

    /*
    Danh sach theme tren server
     */
    public void loadThemeFromApi(final Context context) {
        // Without a network, nothing is requested: the cached local list is posted as it stands
        // and an error is signalled.
        if (!Utils.isNetworkAvailable(context)) {
            listThemeLiveData.postValue(listThemeOffline);
            liveEventLoadThemeApiIsError.postValue(true);
        } else {
            themeRepository.reloadListThemePremium();
            themeRepository.getThemesOnline()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new SingleObserver<ThemesList>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(@NonNull ThemesList themesList) {
                            ArrayList<ThumbKeyboard> listThemeOnline = new ArrayList<>();
                            if (themesList != null && themesList.getThemesJson() != null) {

                                for (ThemesJson themesE : themesList.getThemesJson()) {
                                    ThumbKeyboard thumbKeyboard = new ThumbKeyboard();
                                    // An entry is kept only when its id parses as an int and its
                                    // preview, name, download count and URL are all non-empty;
                                    // other entries are dropped without notice.
                                    if (isIntString(themesE.getIdTheme())
                                            && !Utils.isNullOrEmpty(themesE.getPreview())
                                            && !Utils.isNullOrEmpty(themesE.getThemeName())
                                            && !Utils.isNullOrEmpty(themesE.getDownloadCount())
                                            && !Utils.isNullOrEmpty(themesE.getUrlTheme())) {
                                        thumbKeyboard.setId(Integer.parseInt(themesE.getIdTheme()));
                                        thumbKeyboard.setImage(themesE.getPreview());
                                        thumbKeyboard.setName(themesE.getThemeName());
                                        thumbKeyboard.setIsLive("live");
                                        thumbKeyboard.setIsNew("none");
                                        thumbKeyboard.setDown(themesE.getDownloadCount());
//                                        Xu ly filter lai category.
                                        String categoryTheme = themesE.getCategoryName();
                                        String categoryFilter = "Live";
                                        if (!"Live".equalsIgnoreCase(categoryTheme)) {
                                            categoryFilter = "Black";
                                            if (!"Black".equalsIgnoreCase(categoryTheme)) {
                                                categoryFilter = "White";
                                                if (!"White".equalsIgnoreCase(categoryTheme)) {
                                                    categoryFilter = "Gradient";
                                                    if (!"Gradient".equalsIgnoreCase(categoryTheme)) {
                                                        categoryFilter = "Other";
                                                        if ("Other".equalsIgnoreCase(categoryTheme)) {
                                                            categoryTheme = categoryFilter;
                                                        }
                                                    } else {
                                                        categoryTheme = categoryFilter;
                                                    }
                                                } else {
                                                    categoryTheme = categoryFilter;
                                                }
                                            } else {
                                                categoryTheme = categoryFilter;
                                            }
                                        } else {
                                            categoryTheme = categoryFilter;
                                        }
                                        thumbKeyboard.setFilterCategories(categoryTheme);
                                        thumbKeyboard.setUrlOnline(themesE.getUrlTheme());
                                        // Only an isHot value of exactly "1" marks the theme as
                                        // best; any other value, including null, gives "false".
                                        if ("1".equals(themesE.getIsHot())) {
                                            thumbKeyboard.setIsBest("true");
                                        } else {
                                            thumbKeyboard.setIsBest("false");
                                        }
                                        // A directory at filesDir/themeon/<id>, for example
                                        // .../files/themeon/42 for id 42, marks the theme as
                                        // already downloaded; otherwise the downloaded flag keeps
                                        // its default.
                                        String themePath = context.getFilesDir().getAbsolutePath() + "/themeon/" + thumbKeyboard.getId();
                                        thumbKeyboard.setPathDownload(themePath);
                                        File checkDownload = new File(themePath);
                                        if (checkDownload.exists() && checkDownload.isDirectory()) {
                                            thumbKeyboard.setDownloaded(true);
                                        }

                                        listThemeOnline.add(thumbKeyboard);
                                    }
                                }
                                // Themes are saved and the server's last-loaded time is stored
                                // only when at least one entry was valid, so an empty or fully
                                // invalid response leaves the local store unchanged.
                                if (!listThemeOnline.isEmpty()) {
                                    themeRepository.addItemsThemeOnlineToRoom(listThemeOnline);

                                    long lastTimeLoaded = themesList.getLastTimeLoaded();
                                    App.getInstance();
                                    MySharePreferences.getPreferences().edit().putLong("LAST_TIME_LOADED_DATA", lastTimeLoaded).apply();
                                }
                                loadedDataOnline.postValue(true);

                            }
                            // This runs even when the response or its JSON list is null; the merge
                            // then adds nothing, and the posted list equals the local cache.
                            listThemeLiveData.postValue(setListThemeOffAndOnlineDoNotDuplicate(listThemeOnline));

                            liveEventLoadThemeApiIsError.postValue(false);

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            Timber.d("tester listThemeOnline: error +++" + e);
                            // Retries every 2000 ms until the ViewModel is cleared. Each retry
                            // rechecks the network, so going offline ends the loop through the
                            // offline branch. An error event is posted on each failure.
                            liveEventLoadThemeApiIsError.postValue(true);
                            // Checked both before scheduling and inside the delayed callback,
                            // because onCleared may run during the 2000 ms wait.
                            if (cleared) {
                                return;
                            }
                            UtilsKt.INSTANCE.runWithDelay(2000L, new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    if (!cleared) {
                                        loadThemeFromApi(context);
                                    }
                                    return null;
                                }
                            });
                        }
                    });
        }


    }
}
