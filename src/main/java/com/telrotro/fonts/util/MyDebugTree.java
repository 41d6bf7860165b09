/*
 * A Timber debug tree that builds each tag from the caller's file, line and method name. It then
 * logs under the bare file name and puts that location text in front of the message.
 */
package com.telrotro.fonts.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

public class MyDebugTree extends Timber.DebugTree {
    public String lastFileName;

    @Override
    public final void log(int priority, @Nullable String tag, @NonNull String message, @Nullable Throwable t) {
        super.log(priority, lastFileName, tag + " " + message, t);
    }

    @Override
    public final String createStackElementTag(@NonNull StackTraceElement element) {
        // Kept so that log can use it as the tag; log reads whichever file name was stored most
        // recently.
        lastFileName = element.getFileName();
        return "(" + element.getFileName() + ":" + element.getLineNumber() + ")" + "#" + element.getMethodName();
    }
}
