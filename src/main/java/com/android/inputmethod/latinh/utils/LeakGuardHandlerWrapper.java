package com.android.inputmethod.latinh.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/** A Handler on this thread's looper that holds its owner weakly, so that it doesn't keep it alive. */
public class LeakGuardHandlerWrapper<T> extends Handler {
    private final WeakReference<T> mOwnerInstanceRef;

    public LeakGuardHandlerWrapper(T ownerInstance) {
        super(Looper.myLooper());
        mOwnerInstanceRef = new WeakReference<>(ownerInstance);
    }

    /** The owner, or null once it is gone. */
    public T getOwnerInstance() {
        return mOwnerInstanceRef.get();
    }
}
