/*
 * Covers MainActivity's bottom-bar navigation, its back-press exit dialogs and the keyboard's
 * shortcut extras. open and intent are shared with other tests: open sets the activity up and then
 * advances the main looper three seconds, so delayed startup work has run. shownTab finds the
 * visible page through its pager tag. The tests switch every tab, walk the confirm-exit then
 * thank-you dialogs, and deliver an ACTION_FROM_SETTINGS_KB extra both at start and through
 * onNewIntent.
 */
package com.telrotro.fonts.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.ui.dialog.DialogConfirmExit;
import com.telrotro.fonts.ui.dialog.DialogThankYouExit;
import com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageActivity;
import com.telrotro.fonts.ui.main.emoji.EmojiIconFragment;
import com.telrotro.fonts.ui.main.font.FontFragment;
import com.telrotro.fonts.ui.main.imagemaker.ImageMakerFragment;
import com.telrotro.fonts.ui.main.setting.SettingFragment;
import com.telrotro.fonts.ui.main.theme.ThemeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    public static MainActivity open(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return activity;
    }

    public static Intent intent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    /** The page the user sees: the resumed tab fragment that the pager shows. */
    static Fragment shownTab(MainActivity activity) {
        // Relies on page fragments being tagged "f" plus their position, as ViewPager2's
        // FragmentStateAdapter tags them; a page that was never created yields null.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("f" + activity.binding.vpMain.getCurrentItem());
    }

    @Test
    public void eachTabOfTheBottomBarOpensItsPage() {
        MainActivity activity = open(intent());
        assertTrue(shownTab(activity) instanceof ThemeFragment);
        Class<?>[] pages = {ThemeFragment.class, ImageMakerFragment.class, FontFragment.class,
                EmojiIconFragment.class, SettingFragment.class};
        // Visits 1 to 4 and ends on 0, so every tab, the first included, is reached by a click
        // from another tab.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            activity.binding.bottomNavigation.cells.get(tab).binding.vClickNormal.performClick();
            TestSupport.idle(2);
            assertEquals(tab, activity.binding.vpMain.getCurrentItem());
            // The bar's selection and the pager position are both checked against the same index,
            // so neither may lag the other.
            assertEquals(tab, activity.binding.bottomNavigation.selectedIndex);
            Fragment page = shownTab(activity);
            assertTrue(pages[tab].isInstance(page));
            // Being the shown page is not enough: it must also have reached the resumed state.
            assertTrue(page.isResumed());
        }
    }

    @Test
    public void backAsksBeforeLeavingAndLeavesAfterTheThankYou() {
        MainActivity activity = open(intent());
        activity.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof DialogConfirmExit);
        confirm.findViewById(R.id.btnNo).performClick();
        TestSupport.idle(2);
        assertFalse(confirm.isShowing());
        assertFalse(activity.exiting);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        Dialog again = ShadowDialog.getLatestDialog();
        // Each back press shows a new dialog instance rather than the one dismissed before.
        assertNotSame(confirm, again);
        again.findViewById(R.id.btnYes).performClick();
        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks instanceof DialogThankYouExit);
        assertTrue(thanks.isShowing());
        // Yes does not finish at once: the thank-you dialog shows first, and only after the looper
        // runs does it close and the activity finish.
        assertFalse(activity.isFinishing());
        TestSupport.idle(2);
        assertFalse(thanks.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theKeyboardsShortcutsOpenTheirTab() {
        // The language shortcut both selects the settings tab and starts the keyboard language
        // screen.
        MainActivity activity = open(intent().putExtra("ACTION_FROM_SETTINGS_KB", "ACTION_TO_SETTINGS_LANGUAGE"));
        assertTrue(shownTab(activity) instanceof SettingFragment);
        assertEquals(KeyboardLanguageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Called directly, as when the activity is already running and the keyboard sends another
        // shortcut.
        activity.onNewIntent(intent().putExtra("ACTION_FROM_SETTINGS_KB", "ACTION_TO_FONTS"));
        TestSupport.idle(2);
        assertTrue(shownTab(activity) instanceof FontFragment);
        assertEquals(MainActivity.TAB_FONT, activity.binding.bottomNavigation.selectedIndex);
    }
}
