/*
 * Walks the app's start in Robolectric from the launcher intent, opening each activity that the
 * one before it starts and checking which class that intent names. Before each test,
 * TestSupport.newProcess clears the statics an earlier test filled; the test then sets the stored
 * flags or remote-config defaults that pick the route. A first run goes through the language list
 * and onboarding to Main, a later run goes from the splash to Main, and with the pro screen turned
 * on its dialog shows before Main.
 */
package com.telrotro.fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import com.jaldeza.trueads.common.RemoteConfigControl;
import com.orhanobut.hawk.Hawk;
import com.telrotro.fonts.common.models.LanguageApp;
import com.telrotro.fonts.data.local.MySharePreferences;
import com.telrotro.fonts.ui.ads.SubscriptionDialogFragment;
import com.telrotro.fonts.ui.adapter.AppLanguageAdapter;
import com.telrotro.fonts.ui.applanguage.AppLanguageActivity;
import com.telrotro.fonts.ui.base.BaseBindingActivity;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.onboard.OnboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start as Android runs it: the App, then the launcher splash and the screens it opens, on a
 * phone-sized screen (the language list shows its rows beside the ad).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class StartTest {

    /**
     * The intent the home screen sends: MAIN with the LAUNCHER category, naming the splash class
     * that StartApp.LAUNCHER holds.
     */
    static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), StartApp.LAUNCHER);
    }

    /** The screen that the activity opens, waited for as a user waits. */
    static Intent next(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Each round runs one second of the main looper's clock in quarter-second steps, so up to
        // 100 seconds of that clock pass before the assertion fails; the loop stops as soon as a
        // start is recorded.
        for (int i = 0; next == null && i < 100; i++) {
            TestSupport.idle(1);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("no next screen after " + activity.getClass().getSimpleName(), next);
        return next;
    }

    static void assertOpens(Class<? extends Activity> expected, Intent intent) {
        // Only the class names are compared, taken from the intent's explicit component; an intent
        // without one throws NullPointerException here.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Taps the row of the language with the given code, then Done. */
    static void chooseLanguage(AppLanguageActivity activity, String code) {
        RecyclerView list = activity.findViewById(R.id.rvLanguages);
        List<LanguageApp.ItemLanguage> languages = ((AppLanguageAdapter) list.getAdapter()).getLanguages();
        int position = 0;
        // A linear search by language code; a code that is not in the adapter's list runs past its
        // end and throws IndexOutOfBoundsException instead of failing an assertion.
        while (!languages.get(position).getCode().equals(code)) {
            position++;
        }
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list scrolls to the row and the looper idles for layout before the lookup.
        list.scrollToPosition(position);
        TestSupport.idle(2);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        TestSupport.idle(3);
        View done = activity.findViewById(R.id.tvDone);
        // Done must be visible once a row is chosen; StartApp.act follows the same rule and taps a
        // row while Done is hidden.
        assertEquals(View.VISIBLE, done.getVisibility());
        done.performClick();
    }

    @Before
    public void newProcess() throws Exception {
        TestSupport.newProcess();
    }

    @Test
    public void firstRunGoesThroughLanguageAndOnboardingToMain() throws Exception {
        // No flags are stored, so this is a first run and the splash must open the language list.
        Activity splash = StartApp.open(launcher());
        Intent toLanguage = next(splash);
        assertOpens(AppLanguageActivity.class, toLanguage);

        AppLanguageActivity language = (AppLanguageActivity) StartApp.open(toLanguage);
        chooseLanguage(language, "en");
        Intent toOnboarding = next(language);
        assertOpens(OnboardActivity.class, toOnboarding);

        Activity onboarding = StartApp.open(toOnboarding);
        // Onboarding may start Main by itself; otherwise StartApp.act presses its visible button,
        // up to 8 times with two seconds of looper clock each, and fails at once when act finds
        // nothing to press.
        Intent toMain = shadowOf(onboarding).getNextStartedActivity();
        for (int step = 0; toMain == null && step < 8; step++) {
            assertTrue("onboarding offers no way on", StartApp.act(onboarding));
            TestSupport.idle(2);
            toMain = shadowOf(onboarding).getNextStartedActivity();
        }
        assertNotNull(toMain);
        assertOpens(MainActivity.class, toMain);
    }

    @Test
    public void laterRunGoesFromSplashStraightToMain() throws Exception {
        // These two stored values mark the language choice and onboarding as done, and the test
        // then expects the splash to start Main directly.
        MySharePreferences.putBooleanValue("check_first_setup_language", false);
        Hawk.put("ONBOARD_STARTED", true);

        assertOpens(MainActivity.class, next(StartApp.open(launcher())));
    }

    @Test
    public void laterRunWithTheProScreenOnShowsItsPlansBeforeMain() throws Exception {
        MySharePreferences.putBooleanValue("check_first_setup_language", false);
        Hawk.put("ONBOARD_STARTED", true);
        // The first-open mark is cleared both in App's preferences file and in the field App holds
        // in memory, and the remote-config defaults turn on type_second_open and the year pro
        // screen.
        App.getInstance().prefs.edit().putBoolean("KEY_FIRST_OPEN_SPLASH", false).commit();
        App.getInstance().isFirstOpen = false;
        TestSupport.remoteConfig(Map.of("type_second_open", 1L, "enable_year_pro_screen_first_open", 1L));

        BaseBindingActivity<?, ?> splash = (BaseBindingActivity<?, ?>) StartApp.open(launcher());
        // The dialog is found by its tag; if it is missing, pro is null and the next line throws.
        SubscriptionDialogFragment pro = (SubscriptionDialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("SubscriptionDialogFragment");
        assertTrue(pro.getDialog().isShowing());
        for (View plan : new View[]{pro.binding.getFooterView(), pro.binding.getActionView(), pro.binding.getContinueView()}) {
            assertTrue(plan.isShown());
        }

        // Closing the dialog must let the splash go on to start Main.
        pro.binding.getCloseView().performClick();
        assertOpens(MainActivity.class, next(splash));
    }

    @Test
    public void withAdsTurnedOffTheLanguageScreenShowsItsListAndNoAdSlot() throws Exception {
        // With config_ads_state_all set to 5, the language screen must show its list and hide the
        // ad frame.
        TestSupport.remoteConfig(Map.of("config_ads_state_all", 5L));
        try {
            // Opened as the splash opens it on a first run: through the splash, whose way on with ads off
            // waits for the ad library's consent callback, the test failed in some full runs.
            AppLanguageActivity language = (AppLanguageActivity) StartApp.open(new Intent(
                    RuntimeEnvironment.getApplication(), AppLanguageActivity.class).putExtra("start_from_setting", false));
            assertTrue(language.findViewById(R.id.rvLanguages).isShown());
            assertEquals(View.GONE, language.findViewById(R.id.frAds).getVisibility());
        } finally {
            // Remote config and the ad library's copy of its values outlive this test.
            TestSupport.remoteConfig(Map.of());
            // Both the defaults and the ad library's value cache are emptied, so later tests in
            // the same JVM do not read 5.
            RemoteConfigControl.INSTANCE.getValueCache().clear();
        }
    }

    @Test
    public void chosenLanguageIsKeptAndApplied() throws Exception {
        // The path is splash, then language list, then French chosen, then onboarding opened from
        // the intent the language screen starts.
        AppLanguageActivity language = (AppLanguageActivity) StartApp.open(next(StartApp.open(launcher())));
        chooseLanguage(language, "fr");
        Activity onboarding = StartApp.open(next(language));

        // The choice is checked in three places: the stored setting, the configuration of the next
        // activity, and the application's own configuration.
        assertEquals("fr", App.getInstance().sharedPreferences.getString("pref_setting_language", ""));
        assertEquals("fr", onboarding.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("fr", RuntimeEnvironment.getApplication().getResources().getConfiguration()
                .getLocales().get(0).getLanguage());
    }
}
