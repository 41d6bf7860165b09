package com.android.inputmethod.latinh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.MainKeyboardView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;

/** The system starts the keyboard on a text field; the user taps keys on the keyboard view. */
@RunWith(RobolectricTestRunner.class)
public class LatinIMETest {
    private EditText editText;
    private LatinIME ime;
    private MainKeyboardView keyboardView;

    @Before
    public void startKeyboardOnTextField() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        editText = new EditText(controller.get());
        controller.get().setContentView(editText);
        editText.requestFocus();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        // The system's part: bind the service, hand it the field, show its window.
        EditorInfo editorInfo = new EditorInfo();
        InputConnection ic = editText.onCreateInputConnection(editorInfo);
        editorInfo.packageName = editText.getContext().getPackageName();
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.onCreateInputMethodInterface().startInput(ic, editorInfo);
        Method setToken = ime.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(ime.getWindow(), new Binder());
        ime.showWindow(true);
        shadowOf(Looper.getMainLooper()).idle();
        keyboardView = KeyboardSwitcher.getInstance().getMainKeyboardView();
    }

    private Key key(String label) {
        for (Key key : keyboardView.getKeyboard().getSortedKeys()) {
            if (key.getLabel().equals(label)) {
                return key;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private void touch(int action, int x, int y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        keyboardView.dispatchTouchEvent(event);
        event.recycle();
    }

    private void tap(String label) {
        Key key = key(label);
        int x = key.getX() + key.getWidth() / 2;
        int y = key.getY() + key.getHeight() / 2;
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tappedKeysTypeIntoTheField() {
        assertTrue(keyboardView.isShown());
        tap("⇧");
        tap("H");
        tap("e");
        tap("l");
        tap("l");
        tap("o");
        tap("p");
        tap("⌫");
        tap("English");
        tap("123");
        tap("!");
        assertEquals("Hello !", editText.getText().toString());
        assertEquals(7, editText.getSelectionStart());
        assertNotNull(key("ABC"));
    }
}
