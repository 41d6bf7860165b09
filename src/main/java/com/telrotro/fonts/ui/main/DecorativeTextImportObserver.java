package com.telrotro.fonts.ui.main;

import android.content.Context;

import com.telrotro.fonts.data.local.MySharePreferences;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import timber.log.Timber;

/**
 * The end of the decorative-text import: once it completed, the first-run step is marked done; a
 * failure leaves it to run again on the next start.
 */
public final class DecorativeTextImportObserver implements CompletableObserver {
    public final MainViewModel viewModel;
    public final Context context;

    public DecorativeTextImportObserver(MainViewModel viewModel, Context context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        viewModel.compositeDisposable.add(d);
    }

    @Override
    public void onComplete() {
        MySharePreferences.putBooleanValue("check_add_db_emoji_text_room", true);
    }

    @Override
    public void onError(Throwable e) {
        Timber.e(e);
    }
}
