/*
 * Wraps a context and an integer code so that one of three static calls can be passed around as a
 * Runnable and run later; the code, fixed at construction, picks which call receives the context.
 */
package androidx.profileinstaller;

import android.content.Context;

import com.adjust.sdk.AdjustInstance;

public final class c implements Runnable {
    public final int b;
    public final Context c;

    public c(Context context, int action) {
        this.b = action;
        this.c = context;
    }

    @Override
    public final void run() {
        // b selects which task runs with the stored context.
        switch(this.b) {
            case 0:
                ProfileInstallerInitializer.b(this.c);
                return;
            case 1:
                ProfileInstallerInitializer.a(this.c);
                return;
            // Any code other than 0 or 1 ends up here, so an unexpected value still runs this call
            // rather than doing nothing.
            default:
                AdjustInstance.c(this.c);
                return;
        }
    }
}
