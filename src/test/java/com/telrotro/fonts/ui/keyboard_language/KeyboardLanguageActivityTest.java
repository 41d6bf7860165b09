/*
 * Checks that a keyboard language switched on by hand survives leaving and reopening its screen.
 * installKeyboard, shared with other tests, registers the app's own input method service with the
 * shadow InputMethodManager. The test reaches the screen from the settings tab, launches the
 * recorded intent itself, waits for the Room-backed list, taps the first laid-out row that is off,
 * and goes back. It then builds a fresh activity from the same intent and checks that the row's
 * locale is still on and that the system-language preference is false.
 */
package com.telrotro.fonts.ui.keyboard_language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.telrotro.fonts.App;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.ui.adapter.LanguageAdapter;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.MainActivityTest;
import com.telrotro.fonts.ui.main.setting.SettingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/** Settings' "Keyboard language": the keyboard's languages, switched on one by one, are kept (on a phone-sized screen, where the list shows under the ad). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class KeyboardLanguageActivityTest {
    /** The system's part: this keyboard is installed (not yet enabled). */
    public static InputMethodInfo installKeyboard() throws Exception {
        Context context = App.getInstance();
        // Takes the first service that answers the input-method interface, with its meta-data,
        // which the InputMethodInfo constructor reads; if no such service is declared, get(0)
        // throws.
        ResolveInfo service = context.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0);
        InputMethodInfo keyboard = new InputMethodInfo(context, service);
        // Sets only the installed list; enabling is left to callers, as the activate-keyboard test
        // does with the enabled list.
        shadowOf(context.getSystemService(InputMethodManager.class)).setInputMethodInfoList(List.of(keyboard));
        return keyboard;
    }

    /** Room and the list load on Rx's io threads, then land on the main looper. */
    static void settle() throws InterruptedException {
        // Twenty rounds of a real 50 ms sleep, letting the io threads run, then 100 ms of
        // main-looper time, letting their results post: about one second of wall time per call.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void aLanguageSwitchedOnInSettingsIsKept() throws Exception {
        installKeyboard();
        MainActivity main = MainActivityTest.open(MainActivityTest.intent());
        main.binding.bottomNavigation.cells.get(MainActivity.TAB_SETTING).binding.vClickNormal.performClick();
        TestSupport.idle(2);
        SettingFragment settings = (SettingFragment) main.getSupportFragmentManager().findFragmentByTag("f4");
        settings.binding.btnKeyboardLanguage.performClick();
        TestSupport.idle(2);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(KeyboardLanguageActivity.class.getName(), opened.getComponent().getClassName());

        ActivityController<KeyboardLanguageActivity> controller =
                Robolectric.buildActivity(KeyboardLanguageActivity.class, opened).setup();
        KeyboardLanguageActivity screen = controller.get();
        // The list comes from Room on Rx's io threads, slower in a full run.
        for (int i = 0; i < 20 && screen.languages.size() <= 1; i++) {
            settle();
        }
        assertTrue(screen.languages.size() > 1);
        assertTrue(screen.useSystemLanguage);
        LanguageAdapter.LanguageViewHolder row = null;
        // Scans only the rows the RecyclerView has laid out and stops at the first language that
        // is off; if every shown row is on, row stays null and reading its position throws.
        for (int i = 0; row == null && i < screen.binding.rcvLanguage.getChildCount(); i++) {
            LanguageAdapter.LanguageViewHolder holder = (LanguageAdapter.LanguageViewHolder)
                    screen.binding.rcvLanguage.getChildViewHolder(screen.binding.rcvLanguage.getChildAt(i));
            // The row's adapter position maps it back to its entry in the screen's list.
            row = screen.languages.get(holder.getAdapterPosition()).isEnabled ? null : holder;
        }
        int last = row.getAdapterPosition();
        String locale = screen.languages.get(last).locale;
        row.binding.languageLayout.performClick();
        assertFalse(screen.useSystemLanguage);
        screen.binding.imgBack.performClick();
        // Gives pending io work time to finish before the second instance loads from storage.
        settle();
        assertTrue(screen.isFinishing());

        // Built from the same intent, so the new screen starts with fresh fields and can only see
        // what was stored.
        KeyboardLanguageActivity again = Robolectric.buildActivity(KeyboardLanguageActivity.class, opened).setup().get();
        settle();
        assertFalse(again.useSystemLanguage);
        assertFalse(App.getInstance().preferences.getBoolean("is_use_system_language", true));
        // Position last must still hold the same locale, so the isEnabled check is about the
        // language that was tapped.
        assertEquals(locale, again.languages.get(last).locale);
        assertTrue(again.languages.get(last).isEnabled);
    }
}
