/*
 * Loads the gradient and image-asset lists and saves an edited bitmap through ImageRepository,
 * exposing the results as LiveData that the fragment observes. Each Rx subscription is added to
 * the inherited compositeDisposable. Results are sent with postValue, which works from any thread.
 */
package com.telrotro.fonts.ui.main.editimage;

import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.fonts.common.LiveEvent;
import com.telrotro.fonts.common.models.ResultSave;
import com.telrotro.fonts.data.repository.ImageRepository;
import com.telrotro.fonts.ui.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.lifecycle.HiltViewModel;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

@HiltViewModel
public class EditImageViewModel extends BaseViewModel {
    public LiveEvent<Bitmap> savedBitmap = new LiveEvent<>();
    public MutableLiveData<List<String>> gradients = new MutableLiveData<>();
    public LiveEvent<Boolean> saveResult = new LiveEvent<>();
    public MutableLiveData<List<String>> imageAssets = new MutableLiveData<>();

    public ImageRepository imageRepository;

    @Inject
    public EditImageViewModel(ImageRepository imageRepository) {
        this.imageRepository = imageRepository;
    }

    /**
     * On error the gradient list keeps its old value and the error is only logged.
     */
    public final void loadGradients(ViewComponentManager.FragmentContextWrapper context) {
        imageRepository.getListGradientRx(context)
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<String> gradients) {
                        EditImageViewModel.this.gradients.postValue(gradients);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Works like loadGradients but needs no context.
     */
    public final void loadImageAssets() {
        imageRepository.getListImageAssetsRx()
                .subscribe(new SingleObserver<List<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(@NonNull List<String> images) {
                        imageAssets.postValue(images);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Timber.e(e);
                    }
                });
    }

    /**
     * Every path ends by posting to saveResult: false for a null bitmap or for a failed or
     * unsuccessful save, and true once the repository reports success.
     */
    public final void saveBitmap(Bitmap bitmap, ViewComponentManager.FragmentContextWrapper context, String linkBg) {
        if (bitmap != null) {
            String imgName;
            boolean isFromFavorite;
            // A background path under /data is treated as a saved favourite and is overwritten
            // under its own name; other backgrounds get a new name from the current time in
            // milliseconds.
            if (linkBg.startsWith("/data")) {
                // Skips the 7 characters of "editimg" plus one separator and drops a
                // four-character extension; for example ".../editimg/abc.png" gives "abc".
                imgName = linkBg.substring(linkBg.lastIndexOf("editimg") + 6 + 2, linkBg.length() - 4);
                isFromFavorite = true;
            } else {
                imgName = System.currentTimeMillis() + "";
                isFromFavorite = false;
            }
            // Files are saved under the "editimg" name, which is also what the favourite-path
            // parsing above searches for.
            imageRepository.saveBitmapToInternalRx(context, bitmap, "editimg", imgName).subscribe(new SingleObserver<ResultSave>() {
                @Override
                public void onError(@NonNull Throwable e) {
                    saveResult.postValue(false);
                }

                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    compositeDisposable.add(d);
                }

                @Override
                public void onSuccess(@NonNull ResultSave resultSave) {
                    LiveEvent<Boolean> result = saveResult;
                    if (resultSave.isSuccess()) {
                        // Only newly named images pass their path to saveImageEditRealmRx.
                        if (!isFromFavorite) {
                            String path = resultSave.getPath();
                            imageRepository.saveImageEditRealmRx(path).subscribe(new CompletableObserver() {
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {
                                    compositeDisposable.add(d);
                                }

                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    Timber.e(e);
                                }
                            });
                        }
                        // True is posted without waiting for that call, whose failure is only
                        // logged.
                        result.postValue(true);
                    } else {
                        result.postValue(false);
                    }
                }
            });

        } else saveResult.postValue(false);
    }
}
