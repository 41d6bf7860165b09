/*
 * Wraps one of three LoadDataLocal reads as a Callable chosen by mode, so the read runs only when
 * call is invoked, on the caller's thread. The Context is held until then and passed to whichever
 * read is chosen.
 */
package com.telrotro.fonts.data.repository;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LocalDataCallable implements Callable {
    public final Context context;
    public final LoadDataLocal localData;
    public final int mode;

    public LocalDataCallable(LoadDataLocal loadDataLocal, Context context2, int i) {
        this.mode = i;
        this.localData = loadDataLocal;
        this.context = context2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.mode) {
            case 0:
                return this.localData.getEffectLocal(this.context);
            case 1:
                return this.localData.getSoundEffectLocal(this.context);
            // Every mode other than 0 and 1, negatives included, falls through to the
            // popular-button read.
            default:
                return this.localData.getPopularButtonLocal(this.context);
        }
    }
}
