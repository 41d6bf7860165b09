/*
 * Receives the result of the local effect list load for EffectViewModel. onSubscribe adds the
 * subscription to the view model's compositeDisposable, so it can be disposed together with the
 * others held there. onSuccess puts a "none" entry at the head of the list and posts the list to
 * effects, where EffectChangeObserver type 0 passes it on to the fragment. onError only logs and
 * prints the error, so effects gets no value.
 */
package com.telrotro.fonts.ui.main.customtheme.effect;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.EffectPopup;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

class LocalEffectsObserver implements SingleObserver<ArrayList<EffectPopup>> {
    public final EffectViewModel viewModel;
    public final Context context;

    public LocalEffectsObserver(EffectViewModel effectViewModel, ViewComponentManager.FragmentContextWrapper context) {
        this.viewModel = effectViewModel;
        this.context = context;
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public void onSubscribe(@NonNull Disposable d) {
        this.viewModel.compositeDisposable.add(d);
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public void onSuccess(@NonNull ArrayList<EffectPopup> list) {
        // Prepend the "none" entry so the user can turn the effect off
        list.add(0, new EffectPopup("none", Objects.requireNonNull(ContextCompat.getDrawable(this.context, R.drawable.ic_none_effect)).toString(), ContextCompat.getDrawable(this.context, R.drawable.ic_none_effect).toString()));
        // postValue lets the load finish on any thread; the list posted is the same object that
        // was received, now with the extra entry at index 0.
        this.viewModel.effects.postValue(list);
    }

    @Override // io.reactivex.rxjava3.core.SingleObserver
    public void onError(@NonNull Throwable e) {
        Timber.d("getListPopularButtonLocal: " + e);
        e.printStackTrace();
    }
}
