/*
 * Runnable whose action depends on the kind b stored with the target c: kind 0 calls b() on a
 * BufferedDataSink, kind 1 ends one, and any other kind wakes the selector of a SelectorWrapper.
 * The wake path uses the wrapper's semaphore and atomic flag so that only one thread at a time
 * waits, up to about a second, for a permit. That thread wakes the selector again when the wait
 * ends.
 */
package com.koushikdutta.async;

import java.nio.channels.Selector;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class b implements Runnable {
    public final int b;
    public final Object c;

    public b(Object obj, int kind) {
        this.b = kind;
        this.c = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        Object obj = this.c;
        switch (kind) {
            case 0:
                ((BufferedDataSink) obj).b();
                return;
            case 1:
                ((BufferedDataSink) obj).end();
                return;
            default:
                // wake the selector, retrying for a short while if no other waker is active
                SelectorWrapper selectorWrapper = (SelectorWrapper) obj;
                ThreadPoolExecutor threadPoolExecutor = AsyncServer.f;
                try {
                    AtomicBoolean atomicBoolean = selectorWrapper.c;
                    Semaphore semaphore = selectorWrapper.d;
                    // A permit is taken without waiting; if one was available, the single wakeup
                    // below is enough and the task returns.
                    boolean tryAcquire = semaphore.tryAcquire();
                    Selector selector = selectorWrapper.b;
                    selector.wakeup();
                    if (!tryAcquire) {
                        // The flag marks a retry loop already in progress; if another thread set
                        // it, this one wakes the selector once more and leaves instead of also
                        // waiting.
                        if (atomicBoolean.getAndSet(true)) {
                            selector.wakeup();
                            return;
                        }
                        try {
                            // Up to 100 waits of 10 ms each, about one second in total, ending
                            // early when a permit arrives or the thread is interrupted.
                            for (int attempt = 0; attempt < 100; attempt++) {
                                try {
                                    if (semaphore.tryAcquire(10L, TimeUnit.MILLISECONDS)) {
                                        break;
                                    }
                                } catch (InterruptedException e) {
                                    break;
                                }
                            }
                            // The selector is woken again after the wait, whether or not a permit
                            // came.
                            selector.wakeup();
                            return;
                        } finally {
                            // Clearing the flag in finally lets a later call start its own wait
                            // even if the loop ended by an exception.
                            atomicBoolean.set(false);
                        }
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
