/*
 * Drives the main screen's activate-keyboard flow end to end, starting from a keyboard that is
 * installed but not yet enabled. Tapping the banner shows the privacy dialog, and accepting it
 * opens the step sheet, whose first step starts the system's input settings. The test then enables
 * the keyboard while the activity is stopped and checks that the sheet moved to step 2 on return,
 * where a tap reaches PickerShadow. Finally it makes the keyboard the secure default input method
 * and checks that both the banner and the sheet are gone.
 */
package com.telrotro.fonts.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageActivityTest;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.MainActivityTest;
import com.telrotro.fonts.ui.main.theme.ThemeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInputMethodManager;

import java.util.List;

/** The banner "activate the keyboard" on the main screen: privacy notice, then the steps to the system's settings. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DialogActivateKeyboardTest.PickerShadow.class)
public class DialogActivateKeyboardTest {
    /** The system's side of the input method picker: it records that it was asked to show. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static so the test can read it without the shadow instance; the test sets it to false
         * right before the step 2 tap, so only that tap can make it true.
         */
        static boolean shown;

        /**
         * Replaces the framework method under Robolectric, so the tap records a flag instead of
         * asking the system to open a window.
         */
        @Implementation
        protected void showInputMethodPicker() {
            shown = true;
        }
    }

    @Test
    public void theBannerLeadsThroughThePrivacyNoticeToTheSystemsInputSettings() throws Exception {
        InputMethodInfo keyboard = KeyboardLanguageActivityTest.installKeyboard();
        Context context = App.getInstance();
        InputMethodManager imm = context.getSystemService(InputMethodManager.class);

        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class, MainActivityTest.intent()).setup();
        TestSupport.idle(2);
        MainActivity activity = controller.get();
        // Tag f0 is the first pager page, the themes tab, which holds the activate-keyboard
        // banner.
        ThemeFragment themes = (ThemeFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        View banner = themes.binding.viewActivateKeyboard.getRoot();
        assertEquals(View.VISIBLE, banner.getVisibility());

        themes.binding.viewActivateKeyboard.tvActivate.performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof DialogPrivacy);
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.tvOkay).performClick();
        TestSupport.idle(2);
        assertFalse(privacy.isShowing());

        // The sheet is added to the themes fragment's child manager under the tag its companion
        // exposes, not to the activity.
        Fragment steps = themes.getChildFragmentManager().findFragmentByTag(DialogBottomSheetActiveKeyboard.Companion.getTAG());
        assertTrue(steps instanceof DialogActivateKeyboard);
        ((DialogActivateKeyboard) steps).binding.llStep1.performClick();
        // Step 1 only starts an activity with the system input-method settings action; the shadow
        // records the intent instead of launching it.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // The user enables the keyboard in the system's settings and comes back: step 2, the picker.
        controller.pause().stop();
        // The enabled list changes while the activity is stopped, so only the restart and resume
        // can make the sheet notice it.
        shadowOf(imm).setEnabledInputMethodInfoList(List.of(keyboard));
        controller.restart().resume();
        TestSupport.idle(2);
        assertTrue(steps.isAdded());
        // The binding holds the step as an Integer, so the expected 2 is boxed to compare equal
        // objects.
        assertEquals(Integer.valueOf(2), ((DialogActivateKeyboard) steps).binding.stepState);
        PickerShadow.shown = false;
        ((DialogActivateKeyboard) steps).binding.llStep2.performClick();
        assertTrue(PickerShadow.shown);

        // The user picks the keyboard there.
        controller.pause();
        // Writing the keyboard's id as the default input method is what choosing it in the picker
        // does; the resume after it must pick up the change.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, keyboard.getId());
        controller.resume();
        TestSupport.idle(2);
        assertEquals(View.GONE, banner.getVisibility());
        assertFalse(steps.isAdded());
    }
}
