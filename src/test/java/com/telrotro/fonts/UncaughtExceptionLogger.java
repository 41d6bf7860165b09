package com.telrotro.fonts;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Set in surefire before the first test: the JVM gets a default uncaught-exception handler that
 * prints. Crashlytics, which the App starts, hands an uncaught exception to the handler it finds and
 * ends the process when there is none, so an SDK's background thread that fails after a test would
 * end the whole test run.
 */
public class UncaughtExceptionLogger extends RunListener {
    @Override
    public void testRunStarted(Description description) {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) ->
                System.err.println("uncaught in " + thread.getName() + ": " + e));
    }
}
