package com.android.inputmethod.latinh.suggestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.inputmethod.latinh.LatinIME;

import com.google.gson.Gson;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.TestSupport;
import com.telrotro.fonts.common.models.DataFromPushNoti;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.tasks.TaskRunner;

/** The keyboard's message: remote config offers it, TaskRunner(11) (run at the app's start) keeps it for the strip. */
@RunWith(RobolectricTestRunner.class)
public class NotyOnKeyboardTest {

    /** The values the remote-config server would send: a version and the message list. */
    private static void offer(long version, String content) throws InterruptedException {
        Map<String, Object> values = new HashMap<>();
        values.put("last_version_noti_on_keyboard", version);
        values.put("config_data_noty_keyboard", "{\"Items\":[{\"type\":3,\"title\":\"Themes\",\"content\":\""
                + content + "\",\"url\":\"https://example.com/themes\",\"icon\":\"\",\"cover\":\"\"}]}");
        TestSupport.remoteConfig(values);
    }

    private static DataFromPushNoti stored(SharedPreferences prefs) {
        return new Gson().fromJson(prefs.getString("data_noti_on_keyboard", null), DataFromPushNoti.class);
    }

    @Test
    public void offeredMessage_isKeptForTheKeyboard_andANewerOneWaitsFourHours() throws Exception {
        SharedPreferences prefs = App.getInstance().sharedPreferences;
        TestSupport.idle(3); // the app's start (its remote config, its own TaskRunner(11)) settles first
        offer(5, "New themes");
        new TaskRunner(11).run();
        // The app's start runs TaskRunner(11) too, in the background: either run may keep it.
        for (int i = 0; i < 20 && !prefs.getBoolean("is_old_data_noti_on_keyboard", false); i++) {
            TestSupport.idle(1);
        }

        assertTrue(prefs.getBoolean("is_old_data_noti_on_keyboard", false));
        assertEquals(5, prefs.getInt("last_version_noti_on_keyboard", 0));
        assertEquals("New themes", stored(prefs).getContent());
        assertEquals("https://example.com/themes", stored(prefs).getUrl());

        offer(6, "Later themes");
        new TaskRunner(11).run();
        assertEquals("New themes", stored(prefs).getContent());
        assertEquals(5, prefs.getInt("last_version_noti_on_keyboard", 0));
    }

    @Test
    public void banner_showsTheMessage_xHidesIt_aTapOpensItsUrl() throws Exception {
        LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
        SuggestionStripView strip = new SuggestionStripView(ime, null);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1080, 150);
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
        assertFalse(App.getInstance().sharedPreferences.getBoolean("is_old_data_noti_on_keyboard", true));

        strip.showNotyOnKeyboard(data);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        banner.performClick();
        Intent opened = shadowOf(ime).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/themes", opened.getDataString());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
