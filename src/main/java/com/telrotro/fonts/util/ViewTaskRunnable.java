/*
 * Wraps a view in a Runnable: task 0 re-enables the view when run, and any other id does nothing.
 */
package com.telrotro.fonts.util;

import android.view.View;

// Runs one of several view tasks, selected by taskId.
public final class ViewTaskRunnable implements Runnable {
    public final int taskId;
    public final View view;

    /**
     * Takes the view first and the id second, the reverse of FunctionTaskRunnable's constructor
     * order.
     */
    public ViewTaskRunnable(View view, int i) {
        this.taskId = i;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0: {
                UtilsKt utilsKt = UtilsKt.instance;
                view.setEnabled(true);
                break;
            }
        }
    }
}
