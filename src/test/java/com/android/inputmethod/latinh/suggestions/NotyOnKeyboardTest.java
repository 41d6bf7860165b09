/*
 * Builds the keyboard service and a suggestion strip that has no window, and gives the strip a
 * fixed 1080 by 150 size by measuring and laying it out by hand. One sequence then drives the
 * message banner: show it, close it with the X, show it again, and tap it. After each step the
 * main looper is idled for 3 seconds, so delayed banner work has run before the checks.
 */
package com.android.inputmethod.latinh.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.inputmethod.latinh.LatinIME;

import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.DataFromPushNoti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;


/** The keyboard's message banner on the strip. */
@RunWith(RobolectricTestRunner.class)
public class NotyOnKeyboardTest {

    @Test
    public void banner_showsTheMessage_xHidesIt_aTapOpensItsUrl() throws Exception {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        SuggestionStripView strip = new SuggestionStripView(ime, null);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 150);
        // Only the title, message and URL arguments are checked: the banner joins title and
        // message with " : ".
        DataFromPushNoti data = new DataFromPushNoti(3, "Themes", "New themes", "https://example.com/themes", "", "");
        View banner = strip.findViewById(R.id.lnShowNoti);
        TextView text = strip.findViewById(R.id.txtShowNoti);

        strip.showNotyOnKeyboard(data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Themes : New themes", text.getText().toString());

        strip.findViewById(R.id.imgCloseNoti).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, banner.getVisibility());
        // Closing with the X stores false under this key. The default of true makes the check fail
        // if nothing was stored.
        assertFalse(App.getInstance().sharedPreferences.getBoolean("is_old_data_noti_on_keyboard", true));

        // Showing the banner again after the close checks that a close does not block later
        // messages.
        strip.showNotyOnKeyboard(data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        banner.performClick();
        // The tap starts a VIEW intent for the message's URL and hides the banner.
        Intent opened = shadowOf(ime).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/themes", opened.getDataString());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
