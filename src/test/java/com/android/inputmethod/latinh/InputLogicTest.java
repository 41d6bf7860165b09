package com.android.inputmethod.latinh;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;
import android.widget.EditText;

import com.android.inputmethod.keyboard.Key;
import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.android.inputmethod.keyboard.MainKeyboardView;
import com.android.inputmethod.latinh.settings.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Suggestions for the word being typed, and Vietnamese typing, with the keyboard on a text field. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = InputLogicTest.ShadowImmAllSubtypesEnabled.class)
public class InputLogicTest {
    /** The system's list of enabled subtypes, which Robolectric leaves out: every subtype is enabled. */
    @Implements(InputMethodManager.class)
    public static class ShadowImmAllSubtypesEnabled extends ShadowInputMethodManager {
        @Implementation
        protected List<InputMethodSubtype> getEnabledInputMethodSubtypeList(InputMethodInfo imi,
                boolean allowsImplicitlySelectedSubtypes) {
            List<InputMethodSubtype> subtypes = new ArrayList<>();
            for (int i = 0; i < imi.getSubtypeCount(); i++) {
                subtypes.add(imi.getSubtypeAt(i));
            }
            return subtypes;
        }
    }

    private EditText editText;
    private LatinIME ime;
    private InputMethodInfo imi;
    private MainKeyboardView keyboardView;

    @Before
    public void startKeyboardOnTextField() throws Exception {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        editText = new EditText(controller.get());
        controller.get().setContentView(editText);
        editText.requestFocus();
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();

        Context context = editText.getContext();
        ResolveInfo service = context.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        imi = new InputMethodInfo(context, service);
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);
        shadowOf(imm).setInputMethodInfoList(List.of(imi));
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(imi));
        EditorInfo editorInfo = new EditorInfo();
        InputConnection ic = editText.onCreateInputConnection(editorInfo);
        editorInfo.packageName = context.getPackageName();
        RichInputMethodManager.getInstance().onSubtypeChanged(null); // the subtype a test before left
        ime = Robolectric.buildService(LatinIME.class).create().get();
        ime.onCreateInputMethodInterface().startInput(ic, editorInfo);
        Method setToken = ime.getWindow().getClass().getDeclaredMethod("setToken", IBinder.class);
        setToken.setAccessible(true);
        setToken.invoke(ime.getWindow(), new Binder());
        ime.showWindow(true);
        shadowOf(Looper.getMainLooper()).idle();
        keyboardView = KeyboardSwitcher.getInstance().getMainKeyboardView();
    }

    /** Taps the key with this label, or the space bar for " " (it shows the language). */
    private void tap(String label) {
        for (Key key : keyboardView.getKeyboard().getSortedKeys()) {
            if (key.getLabel().equals(label) || (" ".equals(label) && key.getCode() == ' ')) {
                int x = key.getX() + key.getWidth() / 2;
                int y = key.getY() + key.getHeight() / 2;
                long now = SystemClock.uptimeMillis();
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
                    keyboardView.dispatchTouchEvent(event);
                    event.recycle();
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no key " + label);
    }

    private void type(String labels) {
        for (String label : labels.split("")) {
            tap(label);
        }
    }

    private void switchToVietnamese(String inputType) {
        Settings.getInstance().getSharedPreferences().edit().putString("input_type_vietnamese", inputType).commit();
        ime.onCurrentInputMethodSubtypeChanged(imi.getSubtypeAt(2));
        assertEquals("vi", Settings.getLanguageKeyBoardCurrent());
    }

    @Test
    public void typingAPrefixOffersWordsAndPickingOneReplacesTheTypedWord() {
        type("hel");
        SuggestedWords suggestions = ime.mInputLogic.getSuggestedWords();
        List<String> words = new ArrayList<>();
        for (int i = 0; i < suggestions.size(); i++) {
            words.add(suggestions.getWord(i));
        }
        assertEquals(List.of("hello", "help", "held"), words);
        ime.pickSuggestionManually(suggestions.getInfo(1));
        type("h");
        assertEquals("help h", editText.getText().toString());
        tap("⌫");
        assertEquals(0, ime.mInputLogic.getSuggestedWords().size());
    }

    @Test
    public void telexAndVniMarksTypedOnTheKeysGiveVietnamese() {
        switchToVietnamese("input_type_vietnamese_telex");
        type("vieetj");
        tap(" ");
        assertEquals("việt ", editText.getText().toString());

        switchToVietnamese("input_type_vietnamese_vni");
        type("vie");
        tap("123");
        tap("6");
        tap("5");
        tap("ABC");
        type("t");
        assertEquals("việt việt", editText.getText().toString());
        assertEquals(9, editText.getSelectionStart());
        tap("⌫");
        assertEquals("việt việ", editText.getText().toString());

        // Pasted text with a combining accent: delete takes the letter with its mark.
        editText.append(" xe\u0301");
        tap("⌫");
        assertEquals("việt việ x", editText.getText().toString());
    }
}
