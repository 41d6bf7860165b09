/*
 * Hands FirebaseMessagingService's onMessageReceived a message built as FCM builds one, and checks
 * what PushWorker posts through the NotificationManager shadow. With a screen open and a body
 * present, one notification shows on the FONT+ channel, and its tap reopens the splash with the
 * message's type and url. With no screen open or no body, nothing is posted and no PushWorker work
 * is enqueued. setUp gives each test a WorkManager of its own and hides any keyboard view that an
 * earlier test left.
 */
package com.telrotro.fonts.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.android.inputmethod.keyboard.KeyboardSwitcher;
import com.google.firebase.messaging.RemoteMessage;
import com.telrotro.fonts.common.models.DataFromPushNoti;
import com.telrotro.fonts.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** FCM hands the service a message while the app is open; PushWorker posts it as a notification. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private Application app;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        // The manifest's start-up provider makes WorkManager once per JVM, for the first test's
        // application: this test's application gets its own, whose executors run in the caller's thread.
        Configuration config = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this test manager; its executor and
        // task executor both call Runnable::run, so enqueued work starts on the calling thread.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createTestWorkManager(app, config,
                new WorkManagerTaskExecutor(config.getTaskExecutor())));
        // The keyboard is closed: KeyboardSwitcher's singleton outlives an earlier test's keyboard.
        View keyboard = KeyboardSwitcher.getInstance().getMainKeyboardView();
        // getMainKeyboardView returns null when no keyboard was ever shown in this JVM, so the
        // view is only hidden when it exists.
        if (keyboard != null) {
            keyboard.setVisibility(View.GONE);
        }
    }

    /**
     * The title and the sender's data are always set; a null body leaves the gcm.notification.body
     * key out, which the second test uses for a message that must post nothing.
     */
    private static RemoteMessage message(String body) {
        // What FCM delivers for a notification message with data: the gcm.notification.* keys
        // beside the sender's own data.
        RemoteMessage.Builder builder = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("gcm.notification.e", "1")
                .addData("gcm.notification.title", "New fonts")
                .addData("type", "7")
                .addData("url", "https://example.com/fonts");
        if (body != null) {
            builder.addData("gcm.notification.body", body);
        }
        return builder.build();
    }

    private void deliver(RemoteMessage message) {
        // A new service instance per message, created through its lifecycle, with the message
        // passed straight to onMessageReceived and no FCM delivery involved.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onMessageReceived(message);
    }

    /**
     * Polls at most the given number of rounds, each running the main looper and sleeping 50 ms;
     * it returns as soon as any notification is posted, so an empty list means none came within
     * the wait.
     */
    private List<Notification> waitForNotifications(int rounds) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        // PushWorker is a CoroutineWorker: it runs on its own dispatcher.
        for (int i = 0; i < rounds && posted.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            posted = shadowOf(manager).getAllNotifications();
        }
        return posted;
    }

    @Test
    public void messageWhileAppIsOpen_postsNotificationWhoseTapOpensTheApp() throws Exception {
        // The splash is opened first, so the message arrives while a screen is open.
        Robolectric.buildActivity(SplashActivity.class).setup();
        deliver(message("Fresh styles for your keyboard"));

        List<Notification> posted = waitForNotifications(100);
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("FONT+", notification.getChannelId());
        assertEquals("New fonts", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Fresh styles for your keyboard",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Sending the content intent must record an activity start on the application, the way a
        // tap on the notification would.
        notification.contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), opened.getComponent().getClassName());
        // The message's type "7" and url reach the splash as a DataFromPushNoti in the
        // NOTI_CONTENT extra, with the type parsed to the number 7.
        DataFromPushNoti data = (DataFromPushNoti) opened.getSerializableExtra("NOTI_CONTENT");
        assertEquals(7, data.getType());
        assertEquals("https://example.com/fonts", data.getUrl());
        // The splash is then started with that intent, so the run also covers the splash handling
        // the extra.
        Robolectric.buildActivity(SplashActivity.class, opened).setup();
    }

    @Test
    public void noNotification_withoutBodyOrWithNoScreenOpen() throws Exception {
        // The first message arrives before any activity exists and the second has no body; neither
        // may post a notification.
        deliver(message("Fresh styles for your keyboard"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        deliver(message(null));

        assertTrue(waitForNotifications(10).isEmpty());
        // No work tagged with PushWorker's class name is enqueued, so neither message reached the
        // worker.
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag(PushWorker.class.getName()).get().isEmpty());
    }
}
