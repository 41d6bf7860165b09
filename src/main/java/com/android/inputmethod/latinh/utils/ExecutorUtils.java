package com.android.inputmethod.latinh.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for each name, for work that must not hold up typing. */
public final class ExecutorUtils {
    private static final ConcurrentHashMap<String, ExecutorService> sExecutors = new ConcurrentHashMap<>();

    private ExecutorUtils() {
    }

    public static ExecutorService getBackgroundExecutor(String name) {
        return sExecutors.computeIfAbsent(name, key -> Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, key);
            thread.setDaemon(true);
            return thread;
        }));
    }
}
