package com.telrotro.fonts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latinh.LatinIMETest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;
import servers.StandInServers;

/**
 * The start command (README "Start"): Android's start under Robolectric. The application class of
 * the manifest is created first, then the launcher activity; the run follows each screen that the
 * app opens, prints the activity and its visible texts and writes a PNG of its window under
 * target/start/. Where a screen waits for the user, it does what a first-time user does: picks
 * the first app language and goes on, pages through onboarding to Start. The stand-in servers
 * (stubs/servers) start first, and the app's server settings point at them. Then the input method
 * opens on a text field as Android opens it, and a word is typed through its keys.
 * Run: bash build-tools/ci.sh -o -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-mdpi", shadows = LatinIMETest.ShadowImmWithSubtypes.class)
public class StartApp {
    static final String LAUNCHER = "com.telrotro.fonts.ui.splash.SplashActivity";

    @Test
    public void start() throws Exception {
        try (MockWebServer servers = StandInServers.start(RuntimeEnvironment.getApplication())) {
            System.out.println("stand-in servers: " + servers.url("/"));
            File dir = new File("target/start");
            keyboard(dir, startApp(dir) + 1);
        }
    }

    /** Follows the app from its launcher; returns the number of screens it showed. */
    int startApp(File dir) throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), LAUNCHER);
        dir.mkdirs();
        int screen = 0;
        while (intent != null && screen < 10) {
            Activity activity = open(intent);
            report(++screen, activity, dir);
            Intent next = shadowOf(activity).getNextStartedActivity();
            for (int step = 0; next == null && step < 8; step++) {
                act(activity);
                TestSupport.idle(3);
                next = shadowOf(activity).getNextStartedActivity();
            }
            intent = next;
        }
        return screen;
    }

    /** The input method on a text field, opened as Android opens it (as LatinIMETest does); a word typed through its keys. */
    static void keyboard(File dir, int screen) throws Exception {
        LatinIMETest keyboard = new LatinIMETest();
        keyboard.startKeyboardOnTextField();
        keyboard.type("hello");
        System.out.println("screen " + screen + ": " + keyboard.ime.getClass().getName() + " on a text field holding \""
                + keyboard.editText.getText() + "\"");
        png(keyboard.ime.getWindow().getWindow().getDecorView(), new File(dir, String.format("%02d-LatinIME.png", screen)));
    }

    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        TestSupport.idle(8);
        return activity;
    }

    /** One user step on a screen that waits: a language row and Done, or the onboarding button. */
    static boolean act(Activity activity) {
        View root = activity.getWindow().getDecorView();
        RecyclerView list = find(root, RecyclerView.class);
        View done = byName(activity, "tvDone");
        View start = byName(activity, "btnStart");
        if (done != null && list != null && list.getChildCount() > 0 && done.getVisibility() != View.VISIBLE) {
            list.getChildAt(0).performClick();
            return true;
        }
        if (done != null && done.getVisibility() == View.VISIBLE) {
            return done.performClick();
        }
        if (start != null && start.isShown()) {
            return start.performClick();
        }
        return false;
    }

    static View byName(Activity activity, String id) {
        int resId = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
        return resId == 0 ? null : activity.findViewById(resId);
    }

    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void texts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }

    static void report(int screen, Activity activity, File dir) throws Exception {
        View decor = activity.getWindow().getDecorView();
        List<String> visible = new ArrayList<>();
        texts(decor, visible);
        System.out.println("screen " + screen + ": " + activity.getClass().getName() + " " + visible);
        png(decor, new File(dir, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName())));
    }

    static void png(View decor, File png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  " + png.getPath());
    }
}
