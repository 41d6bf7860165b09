package com.telrotro.fonts.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Small helpers shared by the screens: work run later on the main thread, a guard against double
 * taps, the network state, and the choices of the subscription screen.
 */
public final class UtilsKt {
    public static final UtilsKt instance = new UtilsKt();
    public static final UtilsKt INSTANCE = instance;
    private static final Handler handler = new Handler(Looper.getMainLooper());

    /** Which subscription screen layout shows. */
    public enum Option { OPTION_1, OPTION_2 }

    /** Which offer the subscription screen opens on. */
    public enum TypeInOption { TYPE_1, TYPE_2 }

    private UtilsKt() {
    }

    /** Runs the function on the main thread after delay ms; an exception it throws is logged, not thrown. */
    public static void runDelayed(long delay, Function0 function) {
        handler.postDelayed(new FunctionTaskRunnable(0, function), delay);
    }

    public static void postDelayed(long delay, Function0 function) {
        runDelayed(delay, function);
    }

    public static void runAfterDelay(long delay, Function0 function) {
        runDelayed(delay, function);
    }

    public void runWithDelay(long delay, Function0 function) {
        runDelayed(delay, function);
    }

    /** Disables the view for delay ms, so a second tap in that time does nothing. */
    public static void preventDoubleClick(View view, long delay) {
        view.setEnabled(false);
        view.postDelayed(new ViewTaskRunnable(view, 0), delay);
    }

    public static boolean isNetworkAvailable(Context context) {
        return Utils.isNetworkAvailable(context);
    }

    public boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
