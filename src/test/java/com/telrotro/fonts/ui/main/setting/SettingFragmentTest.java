/*
 * Robolectric tests for the Settings tab, each opening MainActivity through MainActivityTest and
 * then switching to the tab through its bottom-bar cell. The toggle test creates the keyboard's
 * LatinIME service and checks that each tap changes the values read from the keyboard's Settings
 * singleton or the app's preferences, and that a reopened tab shows them. Other tests follow the
 * input-type dialog, the intents fired by rate, feedback, share and policy, the app language
 * screen, and the premium row.
 */
package com.telrotro.fonts.ui.main.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.settings.Settings;
import com.android.inputmethod.latinh.settings.SettingsValues;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.ui.adapter.AppLanguageAdapter;
import com.telrotro.fonts.ui.applanguage.AppLanguageActivity;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.MainActivityTest;
import com.telrotro.fonts.ui.policy.PolicyActivity;

import company.librate.RateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Settings tab, opened from the bottom bar of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {
    /**
     * The fragment is found by the tag "f" followed by the tab index after clicking the
     * TAB_SETTING cell; the cast fails if a fragment of another type holds that tag.
     */
    static SettingFragment openSettings(MainActivity activity) {
        activity.binding.bottomNavigation.cells.get(MainActivity.TAB_SETTING).binding.vClickNormal.performClick();
        TestSupport.idle(2);
        return (SettingFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + MainActivity.TAB_SETTING);
    }

    @Test
    public void eachToggleChangesWhatTheKeyboardReads() {
        // The keyboard's input method service is created before the tab opens; the assertions read
        // Settings.getInstance().getCurrent() before and after the taps.
        Robolectric.buildService(LatinIME.class).create();
        SettingFragment settings = openSettings(MainActivityTest.open(MainActivityTest.intent()));
        SettingsValues before = Settings.getInstance().getCurrent();
        // Starting values: sound off, vibration on, key preview popup on. Each click below should
        // flip exactly one setting.
        assertFalse(before.mSoundOn);
        assertTrue(before.mVibrateOn);
        assertTrue(before.mKeyPreviewPopupOn);

        settings.binding.imgSound.performClick();
        settings.binding.imgVibration.performClick();
        settings.binding.imgPopup.performClick();
        settings.binding.imgSuggestWord.performClick();
        settings.binding.imgSpecialOnKey.performClick();
        settings.binding.imgRowNumber.performClick();

        SettingsValues keyboard = Settings.getInstance().getCurrent();
        assertTrue(keyboard.mSoundOn);
        assertFalse(keyboard.mVibrateOn);
        assertFalse(keyboard.mKeyPreviewPopupOn);
        SharedPreferences tinyDb = App.getInstance().sharedPreferences;
        // Read with a default of true, so false proves the suggest-word value was written and not
        // just left absent.
        assertFalse(tinyDb.getBoolean("is_show_suggest_word", true));
        assertFalse(keyboard.mShowSpecialOnKey);
        assertTrue(keyboard.mShowRowNumber);

        // The tab opened again shows the stored state and keeps it.
        SettingFragment again = openSettings(MainActivityTest.open(MainActivityTest.intent()));
        assertTrue(again.keyPressSoundEnabled);
        assertFalse(again.vibrationEnabled);
        assertFalse(again.keyPreviewPopupEnabled);
        assertFalse(again.suggestWordEnabled);
        assertFalse(again.showSpecialOnKey);
        assertTrue(again.showRowNumber);
        assertTrue(Settings.getInstance().getCurrent().mSoundOn);
    }

    @Test
    public void theVietnameseInputTypeIsKept() {
        SettingFragment settings = openSettings(MainActivityTest.open(MainActivityTest.intent()));
        settings.binding.btnInputType.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // With nothing chosen yet, telex is the checked option.
        assertTrue(((RadioButton) dialog.findViewById(R.id.rb_telex)).isChecked());

        ((RadioButton) dialog.findViewById(R.id.rb_vni)).performClick();
        // Choosing VNI closes the dialog at once and stores the VNI value under
        // "input_type_vietnamese"; the null default makes a missing key fail the check.
        assertFalse(dialog.isShowing());
        assertEquals("input_type_vietnamese_vni",
                App.getInstance().sharedPreferences.getString("input_type_vietnamese", null));

        settings.binding.btnInputType.performClick();
        // Reopening the dialog must show the stored choice, not the telex default.
        assertTrue(((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_vni)).isChecked());
    }

    @Test
    public void rateFeedbackShareAndPolicyOpenWhatTheyOpen() {
        MainActivity activity = MainActivityTest.open(MainActivityTest.intent());
        SettingFragment settings = openSettings(activity);

        settings.binding.btnRate.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The rate dialog is dismissed so that the next steps start with no dialog showing.
        ShadowDialog.getLatestDialog().dismiss();

        settings.binding.btnFeedback.performClick();
        // Each getNextStartedActivity call consumes one intent, so the checks read feedback, share
        // and policy in the order they were clicked.
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        // The first recipient must be the email_support string resource.
        assertEquals(activity.getString(R.string.email_support),
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        settings.binding.btnShare.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text is a market details link built from the running package name.
        assertEquals("market://details?id=" + activity.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        settings.binding.btnPolicy.performClick();
        assertEquals(PolicyActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void appLanguageListsTheLanguagesWithTheOneInUseChecked_besideAnEmptyAdSlot() {
        MainActivity activity = MainActivityTest.open(MainActivityTest.intent());
        openSettings(activity).binding.btnAppLanguage.performClick();
        // The language screen is started for a result. Its intent is used to build
        // AppLanguageActivity directly, since Robolectric does not start the next activity by
        // itself.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        AppLanguageActivity language = Robolectric.buildActivity(AppLanguageActivity.class, intent).setup().get();
        AppLanguageAdapter adapter = (AppLanguageAdapter) language.binding.rvLanguages.getAdapter();
        // The list is built in the background: a user waits for it as the splash's path does.
        for (int i = 0; i < 30 && adapter.getItemCount() == 0; i++) {
            TestSupport.idle(1);
        }

        assertTrue(adapter.getItemCount() > 1);
        // The checked entry is the one at selectedPosition, whose code must be "en".
        assertEquals("en", adapter.getLanguages().get(adapter.selectedPosition).getCode());
        assertEquals(View.VISIBLE, language.binding.tvDone.getVisibility());
        // No ad is served here: the slot keeps its placeholder, without the "Ad" label or a text.
        assertFalse(language.binding.frAds.findViewById(R.id.tv_ads).isShown());
        assertEquals("", ((TextView) language.binding.frAds.findViewById(R.id.ad_headline)).getText().toString());
    }

    @Test
    public void thePremiumRowOpensTheUpgradeScreenOverTheTabs() {
        MainActivity activity = MainActivityTest.open(MainActivityTest.intent());
        // The premium row must show the fragmentUpgrade container with upgradeFragment visible in
        // it.
        openSettings(activity).binding.layoutPremium.performClick();
        TestSupport.idle(2);
        assertEquals(View.VISIBLE, activity.binding.fragmentUpgrade.getVisibility());
        assertTrue(activity.upgradeFragment.isVisible());
    }
}
