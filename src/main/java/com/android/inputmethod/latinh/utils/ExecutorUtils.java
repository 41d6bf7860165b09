package com.android.inputmethod.latinh.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** One background thread a name, made on first use. */
public final class ExecutorUtils {
    private static final Map<String, Executor> sExecutors = new HashMap<>();

    private ExecutorUtils() {
    }

    public static synchronized Executor getBackgroundExecutor(String name) {
        Executor executor = sExecutors.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, name));
            sExecutors.put(name, executor);
        }
        return executor;
    }
}
