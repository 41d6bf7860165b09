/*
 * Runs a deferred call on a thread: the two stored strings go to one of two helpers, chosen by
 * mode.
 */
package app.tasks;

import com.mbridge.msdk.config.component.common.util.c;
import com.mbridge.msdk.config.component.common.util.d;

/**
 * Runs one of two static helpers with the two stored strings, picked by mode.
 */
public final class DeferredTask implements Runnable {
    public final String one;
    public final String two;
    public final int mode;

    public DeferredTask(
            String roomId,
            String scheduleId,
            int type
    ) {
        this.mode = type;
        this.one = roomId;
        this.two = scheduleId;
    }

    @Override
    public final void run() {
        // Only 0 selects the first helper; every other mode, including negative values, takes the
        // default branch.
        switch (mode) {
            case 0:
                c.c(one, two);
                return;
            default:
                d.c(one, two);
                return;
        }
    }
}
