/*
 * Drives a RateDialog under Robolectric: it is built on a Hilt fragment context wrapped around a
 * real activity, and submit is clicked once before and once after tapping the fifth star. The test
 * checks the toast, the submit background resource, the star's drawable level, the callback flag,
 * the store intent and a saved preference.
 */
package company.librate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import company.librate.view.PartialView;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings' "rate us": submit asks for stars until one is picked, five stars confirm and open the store. */
@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    @Test
    public void pickingFiveStarsEnablesSubmitWhichConfirmsAndOpensTheStore() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // The cast holds only if createContextWrapper returns a FragmentContextWrapper, and the
        // dialog gets this wrapped context rather than the activity itself.
        ViewComponentManager.FragmentContextWrapper context = (ViewComponentManager.FragmentContextWrapper)
                FragmentComponentManager.createContextWrapper(activity, new Fragment());
        // A one-element array lets the lambda set the flag, because a captured local must be
        // effectively final.
        boolean[] confirmed = {false};
        RateDialog dialog = new RateDialog(context, "Fonts", () -> confirmed[0] = true);
        dialog.show();
        TextView submit = dialog.findViewById(R.id.btn_ok);

        submit.performClick();
        assertEquals(activity.getString(R.string.please_rate_stars), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(R.drawable.bg_btn_submit_disabled, shadowOf(submit.getBackground()).getCreatedFromResId());

        PartialView fifth = dialog.ratingBar.partialViews.get(4);
        fifth.performClick();
        // Advancing the main looper by 200 ms runs work posted within that window before the
        // rating and the star's level are read.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(5f, dialog.ratingBar.getRating(), 0f);
        // 10000 is the highest drawable level, so the fifth star is drawn fully filled.
        assertEquals(10000, fifth.filledView.getDrawable().getLevel());
        assertEquals(R.drawable.bg_ripple_btn_submit, shadowOf(submit.getBackground()).getCreatedFromResId());

        submit.performClick();
        assertTrue(confirmed[0]);
        assertFalse(dialog.isShowing());
        // getNextStartedActivity returns the intent that was started through the activity, here
        // the store page for this package.
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
        assertTrue(activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE)
                .getBoolean("key_is_rate", false));
    }
}
