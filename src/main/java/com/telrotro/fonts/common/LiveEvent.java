/*
 * Turns LiveData into a one-shot event stream: every observer is wrapped, and a wrapper forwards a
 * value only if setValue or postValue marked it pending. Both setters flag every known wrapper
 * before handing the value to MediatorLiveData. The wrapper clears its flag on delivery, so each
 * wrapper passes on a given value at most once. The observers set lets removeObserver find the
 * wrapper around a plain observer.
 */
package com.telrotro.fonts.common;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;

/**
 * Delivers each value set on this MediatorLiveData only once to every observer.
 *
 * @param <T> The type of data observed by this MutableLiveData.
 */

public class LiveEvent<T> extends MediatorLiveData<T> {

    public final ArraySet<ObserverWrapper<T>> observers = new ArraySet<>();

    @MainThread
    @Override
    public final void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        // A new wrapper starts not pending, so the current value LiveData hands a new observer is
        // dropped; wrapping the same observer twice makes two wrappers, each delivering every
        // later value.
        ObserverWrapper<T> wrapper = new ObserverWrapper<>(observer);
        observers.add(wrapper);
        super.observe(owner, wrapper);
    }

    @MainThread
    @Override
    public final void observeForever(@NonNull Observer<? super T> observer) {
        ObserverWrapper<T> wrapper = new ObserverWrapper<>(observer);
        observers.add(wrapper);
        super.observeForever(wrapper);
    }

    @Override
    public final void postValue(T value) {
        Iterator<ObserverWrapper<T>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            ObserverWrapper<T> next = iterator.next();
            // Flags are set at once on the calling thread, while delivery happens later on the
            // main thread.
            next.pending = true;
        }
        super.postValue(value);
    }

    @MainThread
    @Override
    public final void removeObserver(@NonNull final Observer<? super T> observer) {
        // Remove both the wrapper and the wrapped observers if they exist.
        Iterator<ObserverWrapper<T>> iterator;
        // Succeeds when the argument is itself a wrapper, as when LiveData drops a destroyed
        // owner's observer; otherwise only the first wrapper around the plain observer is removed.
        if (observers.remove(observer)) {
            super.removeObserver(observer);
            return;
        }
        iterator = observers.iterator();
        while (iterator.hasNext()) {
            ObserverWrapper<T> ref = iterator.next();
            if (ref.observer == observer) {
                iterator.remove();
                super.removeObserver(ref);
                break;
            }
        }
    }

    @MainThread
    @Override
    public final void setValue(T t) {
        Iterator<ObserverWrapper<T>> iterator = observers.iterator();
        while (iterator.hasNext()) {
            ObserverWrapper<T> next = iterator.next();
            // Inactive observers keep the flag and receive the latest value when they become
            // active.
            next.pending = true;
        }
        super.setValue(t);
    }


    public static class ObserverWrapper<T> implements Observer<T> {

        public final Observer<? super T> observer;

        public boolean pending = false;

        public ObserverWrapper(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public final void onChanged(T t) {
            if (pending) {
                // Clearing the flag before calling through keeps a value set from inside onChanged
                // flagged for delivery.
                pending = false;
                observer.onChanged(t);
            }
        }
    }
}
