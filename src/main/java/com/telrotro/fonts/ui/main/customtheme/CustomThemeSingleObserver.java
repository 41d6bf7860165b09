/*
 * Turns a Single save into a path on the view model's savedPath. On success the result is cast to
 * ResultSave and its path is posted. On error the failure is logged and an empty string is posted,
 * which is the failure value. The subscription joins compositeDisposable.
 */
package com.telrotro.fonts.ui.main.customtheme;

import com.telrotro.fonts.common.models.ResultSave;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

class CustomThemeSingleObserver implements SingleObserver {

    public final CustomThemeViewModel viewModel;

    public CustomThemeSingleObserver(CustomThemeViewModel customThemeViewModel) {
        viewModel = customThemeViewModel;
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Timber.e(e);
        viewModel.savedPath.postValue("");
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        viewModel.compositeDisposable.add(d);
    }

    @Override
    public void onSuccess(@NonNull Object object) {
        // The observer is raw, so the cast enforces the type; any other result throws
        // ClassCastException.
        ResultSave imgResultSave = (ResultSave) object;
        String name = imgResultSave.getPath();
        viewModel.savedPath.postValue(name);
    }
}
