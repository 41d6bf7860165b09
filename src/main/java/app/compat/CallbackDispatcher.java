/*
 * Routes callbacks from many libraries through one class: each instance holds three captured
 * objects and a mode, and each callback method casts those objects and passes them, with the
 * callback's own arguments, to a matching handler. Methods with more than one possible target
 * switch on mode; the others ignore it. The fields are final and set once, so every call on an
 * instance reuses the same captured objects. The caller must pair the mode and object types with
 * the interface the instance is registered under, because nothing is checked until a callback
 * fires.
 */
package app.compat;

import android.app.Activity;
import android.app.ActivityManager;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.transition.FragmentTransitionSupport;
import androidx.transition.Transition;
import androidx.work.ListenableFutureKt;

import com.jaldeza.trueads.admob.AdsConsentManager;
import com.jaldeza.trueads.admob.ConsentFormDismissHandler;
import com.applovin.impl.l2;
import com.applovin.impl.n;
import com.applovin.impl.n8;
import com.applovin.impl.p_2;
import com.applovin.impl.privacy.cmp.a_2;
import com.applovin.impl.q_2;
import com.applovin.impl.sdk.l;
import com.applovin.impl.t2;
import com.applovin.impl.u2;
import com.applovin.impl.u4;
import com.applovin.sdk.AppLovinPostbackListener;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;
import com.koushikdutta.async.future.FailCallback;
import com.koushikdutta.async.future.Futures;
import com.koushikdutta.async.future.SimpleFuture;
import com.monetization.ads.mediation.nativeads.MediatedNativeAd;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.screenshot.impl.d0;
import io.appmetrica.analytics.screenshot.impl.g0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineStart;

import org.json.JSONObject;

import timber.log.Timber;

import yads.aa2;
import yads.d32;
import yads.n12;
import yads.op1;
import yads.qf1;
import yads.ur1;
import yads.v9;
import yads.vq2;

/** Dispatches callbacks to the target selected by mode. */
public final class CallbackDispatcher implements FunctionWithThrowable, CancellationSignal.OnCancelListener,
        CallbackToFutureAdapter.Resolver, ConsentInformation.OnConsentInfoUpdateSuccessListener, u4.b, u2.a_2,
        UserMessagingPlatform.OnConsentFormLoadFailureListener, Continuation, OnSuccessListener, FailCallback, ur1, op1,
        vq2, SynchronizationGuard.CriticalSection {
    /**
     * Selects the branch in methods that switch: only 2, 4, 6, 10 and 11 are tested, and any other
     * value takes that method's default branch.
     */
    public final int mode;
    /**
     * first, second and third are cast to a different type in each callback, so a wrong object
     * shows up as a ClassCastException when the callback runs, not at construction.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * mode is the second parameter, although it is the first field assigned.
     */
    public CallbackDispatcher(Object first, int mode, Object second, Object third) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void a(l2 adToken, t2 status) {
        // Mode 6 passes the second and third objects to its handler in the order l, n; every other
        // mode expects a List and then an l.
        switch (this.mode) {
            case 6:
                p_2.a((p_2) this.first, (l) this.second, (n) this.third, adToken, status);
                return;
            default:
                q_2.a((q_2) this.first, (List) this.second, (l) this.third, adToken, status);
                return;
        }
    }

    @Override
    public final Object apply(Object input) {
        // Ignores mode; the incoming value must be an ActivityManager and is passed last, after
        // the three stored objects.
        return d0.a((g0) this.first, (d0) this.second, (io.appmetrica.analytics.screenshot.impl.n) this.third, (ActivityManager) input);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Mode 2 expects an Executor, a String and a Function0; any other mode expects a coroutine
        // context, a start option and a Function2. Both hand the completer on, and the helper's
        // return value is returned unchanged.
        switch (this.mode) {
            case 2:
                return ListenableFutureKt.d((Executor) this.first, (String) this.second, (Function0) this.third, completer);
            default:
                return ListenableFutureKt.b((CoroutineContext) this.first, (CoroutineStart) this.second, (Function2) this.third, completer);
        }
    }

    @Override
    public final Object execute() {
        // Ignores mode and returns the scheduler helper's result to the guard running this
        // critical section.
        return DefaultScheduler.a((DefaultScheduler) this.first, (TransportContext) this.second, (EventInternal) this.third);
    }

    @Override
    public final void onCancel() {
        // Ignores mode; the two stored Runnables surround the Transition in the argument order.
        FragmentTransitionSupport.a((Runnable) this.first,
                (Transition) this.second, (Runnable) this.third);
    }

    @Override
    public final void onConsentFormLoadFailure(FormError formError) {
        a_2.c((a_2) this.first, (a_2.a_3) this.second,
                (FormError) this.third, formError);
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        // Copies the fields into locals once, so each branch casts from the same snapshot.
        int mode = this.mode;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (mode) {
            case 4:
                // Unlike the other branches, mode 4 does its work inline: it logs, then asks the
                // consent platform to load and show a form if one is required, passing a dismiss
                // handler built from the manager and callback.
                final Activity activity = (Activity) firstValue;
                final AdsConsentManager manager = (AdsConsentManager) secondValue;
                final androidx.media3.exoplayer.analytics.b callback = (androidx.media3.exoplayer.analytics.b) thirdValue;
                AdsConsentManager.Companion companion = AdsConsentManager.c;
                Timber.d("gatherConsent loadAndShowConsentFormIfRequired ");
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentFormDismissHandler(manager, callback));
                return;
            default:
                // In every mode except 4, the objects are read in a different order: the handler
                // comes first and the Activity second.
                a_2.b((a_2) firstValue, (Activity) secondValue, (a_2.a_3) thirdValue);
                return;
        }
    }

    @Override
    public final void onSuccess(Object o) {
        // Ignores mode; the success value must be a ConfigContainer and is passed after the stored
        // task and subscriber.
        RolloutsStateSubscriptionsHandler.a((RolloutsStateSubscriptionsHandler) this.first, (Task) this.second,
                (RolloutsStateSubscriber) this.third, (ConfigContainer) o);
    }

    @Override
    public final Object then(Task task) {
        // Mode 10 goes to the Crashlytics helper, 11 to remote config, and anything else to the
        // realtime client; each receives the finished task last and returns that helper's result
        // as the continuation's value.
        switch (this.mode) {
            case 10:
                return CrashlyticsTasks.a((TaskCompletionSource) this.first, (AtomicBoolean) this.second, (CancellationTokenSource) this.third, task);
            case 11:
                return FirebaseRemoteConfig.i((FirebaseRemoteConfig) this.first, (Task) this.second, (Task) this.third, task);
            default:
                return ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient) this.first, (Task) this.second, (Task) this.third, task);
        }
    }

    @Override
    public final void a(Object value) {
        // The incoming value is cast to String, so a non-string value fails here.
        qf1.a((qf1) this.first, (String) this.second, (Function1) this.third, (String) value);
    }

    @Override
    public final void a(JSONObject object) {
        // The CountDownLatch and list travel with the JSON object, which lets the handler record a
        // result and release a waiting thread.
        aa2.a((aa2) this.first, (CountDownLatch) this.second, (ArrayList) this.third, object);
    }

    @Override
    public final void a(v9 value) {
        // The stored order is the native ad, then d32, then n12, and the incoming v9 goes last.
        d32.a((MediatedNativeAd) this.first, (d32) this.second, (n12) this.third, value);
    }

    @Override
    public final void a(boolean success, Object firstArg, Object secondArg) {
        // Both incoming Objects are cast to String and placed after the success flag.
        n8.d((n8) this.first, (AppLovinPostbackListener) this.second, (String) this.third, success, (String) firstArg, (String) secondArg);
    }

    @Override
    public final void a(Exception error) {
        // The failure is forwarded with the stored iterator and future, so the handler can move on
        // or fail the future.
        Futures.a((Iterator) this.first, (com.koushikdutta.async.http.b) this.second, (SimpleFuture) this.third, error);
    }
}
