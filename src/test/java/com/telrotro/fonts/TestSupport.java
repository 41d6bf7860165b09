package com.telrotro.fonts;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.data.local.PreferenceColorKeyboard;
import com.telrotro.fonts.di.entrypoint.RepositoryEntryPoint;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;

import org.robolectric.RuntimeEnvironment;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** What the app's tests share: the wait for the app's work, and the start of a new process. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Runs the main looper for the given seconds of its clock, a quarter second at a time, and gives
     * the background work (Rx, executors) real time between the steps to post its results.
     */
    public static void idle(int seconds) {
        for (int i = 0; i < seconds * 4; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** A finger's tap at the centre of a view, handed to its window as the system does. */
    public static void fingerTap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * Each test is a new app with its own files and Hilt graph, as a new process would have: the
     * statics that a test before it filled (the settings files, the repositories' entry point) go.
     */
    public static void newProcess() throws Exception {
        MySharePreferences.sharedPreferences = null;
        PreferenceColorKeyboard.sharedPreferences = null;
        Field delegate = RepositoryProvider.class.getDeclaredField("entryPointInstance$delegate");
        delegate.setAccessible(true);
        Object lazy = delegate.get(null);
        Field value = lazy.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        value.set(lazy, EntryPointAccessors.fromApplication(RuntimeEnvironment.getApplication(), RepositoryEntryPoint.class));
    }

    /**
     * The values the remote-config server would send. FirebaseApp keeps its instances in a static
     * map, where the App of an earlier test (and its deleted files) would answer: this test's App
     * gets its own first, as a new process would have.
     */
    public static void remoteConfig(Map<String, Object> values) throws InterruptedException {
        if (FirebaseApp.getInstance().getApplicationContext() != RuntimeEnvironment.getApplication()) {
            FirebaseApp.clearInstancesForTest();
            FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        }
        Task<Void> task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        for (int i = 0; i < 100 && !task.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(task.isSuccessful());
    }
}
