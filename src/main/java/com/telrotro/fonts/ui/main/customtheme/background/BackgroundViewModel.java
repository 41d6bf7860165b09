/*
 * Loads the background lists for the custom-theme screen. The offline list comes from
 * BackgroundRepository on an RxJava io thread and is posted to listBackgroundOffLiveData.
 * getBackGroundNetWork keeps the fragment's list as the offline part, fetches the online list with
 * Retrofit, posts the outcome to resultsLoadApiIsSuccess and, on success, hands the response to
 * BackgroundListBuilder on a single-thread executor. It also sets the static App.backgroundOffline
 * and App.backgroundServerFailed flags that the fragment's error observer reads.
 */
package com.telrotro.fonts.ui.main.customtheme.background;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.LiveEvent;
import com.telrotro.fonts.common.models.Background;
import com.telrotro.fonts.data.model.BackgroundList;
import com.telrotro.fonts.data.remote.RetrofitClient;
import com.telrotro.fonts.data.remote.background.ApiBackground;
import com.telrotro.fonts.data.repository.BackgroundRepository;
import com.telrotro.fonts.data.repository.LoadDataLocal;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.base.BaseViewModel;
import com.telrotro.fonts.util.Utils;

import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import timber.log.Timber;

@HiltViewModel
public class BackgroundViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<Background>> listBackgroundOffLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<Background>> listBackgroundShow = new MutableLiveData<>();
    public LiveEvent<Boolean> resultsLoadApiIsSuccess = new LiveEvent<>();
    /**
     * Same object as the fragment's list once getBackGroundNetWork has run, not a copy.
     */
    private ArrayList<Background> listBackgroundOff = new ArrayList<>();
    /**
     * One thread, so list builds run one at a time in the order responses arrive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    private LoadDataLocal loadDataLocal;
    private BackgroundRepository backgroundRepository;

    @Inject
    public BackgroundViewModel(LoadDataLocal loadDataLocal, BackgroundRepository backgroundRepository) {
        super();
        this.loadDataLocal = loadDataLocal;
        this.backgroundRepository = backgroundRepository;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // shutdown lets a queued build finish but rejects new tasks, hence the isShutdown check
        // before execute.
        executor.shutdown();
    }

    private List loadListFromRepository(Context context) throws Exception {
        return backgroundRepository.getListBackground(context);
    }

    /**
     * Offline items first, then online items equal to none of them: offline [A, B] and online [B,
     * C] give [A, B, C]. listOnline is changed in place, losing one equal item per offline item,
     * and the break right after remove avoids a ConcurrentModificationException.
     */
    ArrayList<Background> setListBgOffAndOnlineDoNotDuplicate(ArrayList<Background> listOnline) {
        ArrayList<Background> listCheckDuplicates = new ArrayList<>(listBackgroundOff);

        for (Background bgOff : listBackgroundOff) {
            for (Background bgOnl : listOnline) {
                if (bgOff.equals(bgOnl)) {
                    listOnline.remove(bgOnl);
                    break;
                }
            }
        }
        listCheckDuplicates.addAll(listOnline);

        return listCheckDuplicates;
    }

    public void getListBackgroundOffline(Context context) {
        Timber.d("NVQ getListBackgroundOffline+++++++++++++++++++++ ");
        SingleFromCallable<List> singleFontCategories = new SingleFromCallable<>(() -> loadListFromRepository(context));

        singleFontCategories.subscribeOn(Schedulers.io())
                .subscribe(new SingleObserver<List>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        compositeDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(@NonNull List list) {
                        // postValue, since this runs on an io thread.
                        listBackgroundOffLiveData.postValue((ArrayList<Background>) list);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Nothing is posted on error, so the fragment's offline observer does not
                        // fire and its online load is not started.
                        throwable.printStackTrace();
                    }
                });
    }

    public void getBackGroundNetWork(Context context, ArrayList<Background> listBgOff) {
        Timber.d("NVQ getListBackgroundOffline+++++++++++++++++++++ ");
        // Stored by reference for merging with the online response.
        listBackgroundOff = listBgOff;
        if (Utils.isNetworkAvailable(context)) {

            // The key is reloaded before it is read for the request below.
            RepositoryProvider.getEntryPoint().getConfigRepository().reloadXApiKeyBackground();

            // Built once and kept in a static field, so later calls reuse the same base URL.
            if (RetrofitClient.backgroundRetrofit == null) {
                RetrofitClient.backgroundRetrofit = new Retrofit.Builder()
                        .baseUrl(RetrofitClient.baseUrl(context, R.string.url_background))
                        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }

            ApiBackground background = RetrofitClient.backgroundRetrofit.create(ApiBackground.class);
            Call<BackgroundList> backgroundListCall = background.getBackgroundNew(RepositoryProvider.getEntryPoint().getConfigRepository().getXApiKeyBackground());
            backgroundListCall.enqueue(new Callback<BackgroundList>() {
                @Override
                public void onResponse(@NonNull Call<BackgroundList> call, @NonNull Response<BackgroundList> response) {
                    // An HTTP error response has a null body, so it is reported as a failure here
                    // too.
                    if (response.body() != null && response.body().getBackgroundJson() != null) {
                        resultsLoadApiIsSuccess.postValue(true);
                        // The view model may be cleared before the response arrives.
                        if (!executor.isShutdown()) executor.execute(new BackgroundListBuilder(BackgroundViewModel.this, response, context));
                    } else {
                        resultsLoadApiIsSuccess.postValue(false);
                        // The network-error observer reads both flags.
                        App.backgroundServerFailed = true;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BackgroundList> call, @NonNull Throwable t) {
                    App.backgroundServerFailed = true;
                    resultsLoadApiIsSuccess.postValue(false);
                }
            });
            // Set as soon as the request is queued, before any response.
            App.backgroundOffline = false;
        } else {
            App.backgroundOffline = true;
            // Reporting failure makes the fragment show the offline list and retry when the
            // network returns.
            resultsLoadApiIsSuccess.postValue(false);
        }
    }
}
