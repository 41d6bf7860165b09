/*
 * Receives the single result of loading the local sound-effect list. Its subscription is
 * registered with the view model's composite disposable, so it is disposed together with the view
 * model's other subscriptions. On success it puts a "none" entry first and posts the list to the
 * view model's LiveData; on error it only logs.
 */
package com.telrotro.fonts.ui.main.customtheme.sound;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.SoundEffect;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;

import timber.log.Timber;

class SoundEffectsObserver implements SingleObserver {
    public final SoundViewModel viewModel;
    public final Context context;

    public SoundEffectsObserver(SoundViewModel viewModel, ViewComponentManager.FragmentContextWrapper context) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public final void onError(@NonNull Throwable e) {
        Timber.d("getListSoundEffectLocal: " + e);
        e.printStackTrace();
    }

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        this.viewModel.compositeDisposable.add(d);
    }

    @Override
    public final void onSuccess(@NonNull Object obj) {
        // The incoming list is changed in place and then posted, so index 0 is the "none" entry
        // and every loaded effect shifts up by one position.
        ArrayList<SoundEffect> arrayList = (ArrayList) obj;
        // Prepend the "none" entry to the loaded effects
        arrayList.add(0, new SoundEffect("none", ContextCompat.getDrawable(this.context, R.drawable.ic_none_effect).toString(), "none", false, "", "", true, true));
        this.viewModel.soundEffects.postValue(arrayList);
    }
}
