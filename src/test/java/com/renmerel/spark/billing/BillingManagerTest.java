/*
 * Initializes BillingManager before each test with two one-time product ids and the subscription
 * ids from the app's resources, then waits until it stops connecting. Under Robolectric no store
 * service answers, so the manager is not ready afterwards. The tests check three things: every
 * premium check answers false, restoring reports not-pro on the main thread, and buying shows the
 * connection-error toast after reporting the chosen product and then not-pro. The listener turns
 * each callback into a string in results, so the order and the arguments can be compared as one
 * list.
 */
package com.renmerel.spark.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** With no store on the device the manager answers unpaid, and buying or restoring says so. */
@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest {

    private final List<String> results = new ArrayList<>();
    private final BillingManager.OnBillingListener listener = new BillingManager.OnBillingListener() {
        @Override
        public void onProductSelected(@NonNull String productId) {
            results.add("selected " + productId);
        }

        @Override
        public void onProStatusChecked(boolean isPro, boolean canRestore, boolean checkedRemote) {
            // main= records whether the callback ran on the main looper; both callback tests
            // expect true.
            results.add(isPro + " " + canRestore + " " + checkedRemote + " main=" + (Looper.myLooper() == Looper.getMainLooper()));
        }
    };

    @Before
    public void initialize() {
        Application app = ApplicationProvider.getApplicationContext();
        BillingManager.initialize(app, Arrays.asList("pro_upgrade", "pro_permanently"),
                Arrays.asList(app.getResources().getStringArray(com.telrotro.fonts.R.array.subscription_list)));
        waitFor(() -> !BillingManager.isConnecting());
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls up to 200 times, idling the main looper and sleeping 10 ms between checks, so work
        // posted from another thread can reach the main thread. After about 2 s it stops without
        // failing and idles once more, leaving the caller's asserts to fail.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everyPremiumCheckAnswersFalseWhenUnpaid() {
        // After initialize the live data holds FALSE, not null.
        assertEquals(Boolean.FALSE, PremiumLiveData.getInstance().getValue());
        assertFalse(BillingManager.isReady());
        assertFalse(BillingManager.isPremium());
        assertFalse(BillingManager.isPurchased());
        assertFalse(BillingManager.isSubscribed());
        // No model is found for a subscription id while the store is unreachable.
        assertEquals(null, BillingManager.getBillingModel("pro_subscription_2", "subs"));
    }

    @Test
    public void restoreWithNoStoreReportsNotProOnTheMainThread() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingManager.restorePurchases(activity, listener);
        waitFor(() -> !results.isEmpty());
        // The arguments are isPro false, canRestore true and checkedRemote false, delivered on the
        // main thread.
        assertEquals(Arrays.asList("false true false main=true"), results);
        assertFalse(BillingManager.isPremium());
    }

    @Test
    public void buyingWithNoStoreShowsTheConnectionError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BillingModel model = new BillingModel();
        model.setProductId("pro_subscription_2");
        BillingManager.launchBillingFlow(activity, model, listener);
        // The toast and both callbacks are already there right after the call, with no wait, so
        // this failure path runs before launchBillingFlow returns.
        assertEquals(activity.getString(R.string.billing_error_connection), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("selected pro_subscription_2", "false false false main=true"), results);
        assertFalse(BillingManager.isPremium());
    }
}
