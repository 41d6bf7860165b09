/*
 * Holds one pool of exactly three worker threads fed by an unbounded queue, so extra tasks wait in
 * line and are never rejected for capacity.
 */
package com.telrotro.fonts.util;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class MyThreadPoolExecutor {
    public final ThreadPoolExecutor executor;

    public MyThreadPoolExecutor() {
        // Core and maximum sizes are equal, so the pool never grows past three threads.
        executor = new ThreadPoolExecutor(3, 3, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
