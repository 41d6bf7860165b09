/*
 * Runs one deferred action on a stored target object, chosen by an integer type code fixed at
 * construction, so that a single Runnable class can be posted for many unrelated jobs. Cases 0 to
 * 11 and 17 to 23 hand the target to a static helper or method of its own class. Cases 15 and 16
 * advance a per-second countdown on a native interstitial screen or dialog and decide when its
 * close button appears. Case 24 runs a list of callbacks one after another, and any code not
 * matched by a case goes to the default branch.
 */
package androidx.constraintlayout.helper.widget;

import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DefaultSpecialEffectsController;
import androidx.fragment.app.Fragment;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider;
import androidx.room.RoomTrackingLiveData;
import androidx.room.RoomTrackingLiveData$observer$1;
import androidx.webkit.WebViewCompat;
import androidx.work.ListenableFutureKt;

import com.android.inputmethod.keyboard.listsetting.SettingViewKeyBoard;
import com.android.inputmethod.latinh.LatinIME;
import com.android.inputmethod.latinh.RichInputMethodManager;
import com.jaldeza.trueads.R;
import com.jaldeza.trueads.admob.nativead.ImpressionTracker;
import com.jaldeza.trueads.admob.nativead.NativeAdmobContainer;
import com.jaldeza.trueads.applovin.nativead.ImpressionTrackerApplovin;
import com.jaldeza.trueads.applovin.nativead.NativeApplovinContainer;
import com.jaldeza.trueads.multiads.NativeInterActivity;
import com.jaldeza.trueads.multiads.NativeInterRewardedDialog;
import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.b;
import com.applovin.impl.sdk.g_2;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrotro.fonts.App;
import com.telrotro.fonts.data.repository.EmojiRepository;
import com.telrotro.fonts.data.repository.ResourceRepository;
import com.telrotro.fonts.ui.ads.SubscriptionDialogFragment;

import io.reactivex.rxjava3.android.MainThreadDisposable;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Job;

import timber.log.Timber;

/**
 * Runs one of several deferred actions on a target object, selected by a type identifier.
 */
public final class TypedRunnable implements Runnable {
    /**
     * Selects the branch in run; codes 0 to 28 have their own case and every other value, negative
     * ones included, reaches the default branch.
     */
    public final int type;
    /**
     * Must be an instance of the type that the selected branch casts to; a mismatched pair passes
     * construction and fails with ClassCastException only when run executes.
     */
    public final Object target;

    /**
     * Constructs a TypedRunnable with a target object and a type identifier.
     *
     * @param target The object reference this runnable operates on.
     * @param type A type constant to differentiate behavior.
     */
    public TypedRunnable(Object target, int type) {
        // Performs no check that the target matches the type code; the pairing is kept only by the
        // caller.
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes the code at 28 and stores only the window, so run later hands that window to
     * SubscriptionDialogFragment.setupTransparentWindow.
     */
    public TypedRunnable(SubscriptionDialogFragment fragment, Window window) {
        this.type = 28;
        this.target = window;
    }

    /**
     * Fixes the code at 24 and stores only the list, so run later invokes each Runnable in that
     * list in order.
     */
    public TypedRunnable(List callbacks, App app) {
        this.type = 24;
        this.target = callbacks;
    }

    /**
     * Executes a specific action based on the associated type and target object.
     */
    @Override
    public final void run() {
        // The target is read once here and then cast inside each case to the type that case
        // expects.
        Object targetObj = this.target;
        switch (this.type) {
            case 0:
                Carousel.a((Carousel) targetObj);
                break;

            case 1:
                DefaultSpecialEffectsController.g((ArrayList) targetObj);
                break;

            case 2:
                Fragment.k((Fragment) targetObj);
                break;

            case 3:
                DefaultAnalyticsCollector.Q((DefaultAnalyticsCollector) targetObj);
                break;

            case 4:
                CompositingVideoSinkProvider.a((CompositingVideoSinkProvider) targetObj);
                break;

            case 5:
                RoomTrackingLiveData$observer$1.a((RoomTrackingLiveData) targetObj);
                break;

            case 6:
                WebViewCompat.a((WebViewCompat.WebViewStartUpCallback) targetObj);
                break;

            case 7:
                ListenableFutureKt.e((Job) targetObj);
                break;

            case 8:
                ((MainThreadDisposable) targetObj).a();
                break;

            case 9:
                SettingViewKeyBoard.runDeferred((SettingViewKeyBoard) targetObj);
                break;

            case 10:
                LatinIME.runDeferred((LatinIME) targetObj);
                break;

            case 11:
                RichInputMethodManager.runDeferred((RichInputMethodManager) targetObj);
                break;

            case 12: // AdMob impression tracking
                NativeAdmobContainer admobContainer = (NativeAdmobContainer) targetObj;
                // Calling getClass on the singleton throws NullPointerException if instance is
                // null, so tracking never starts without it.
                ImpressionTracker.instance.getClass();
                ImpressionTracker.track(admobContainer);
                break;

            case 13: // Shimmer effect stop
                ((ShimmerFrameLayout) targetObj).stopShimmer();
                break;

            case 14: // AppLovin impression tracking
                NativeApplovinContainer adsContainer = (NativeApplovinContainer) targetObj;
                // Same null guard on the AppLovin tracker singleton as in case 12, performed
                // before track is called.
                ImpressionTrackerApplovin.instance.getClass();
                ImpressionTrackerApplovin.track(adsContainer);
                break;

            case 15: { // NativeInterActivity countdown update
                NativeInterActivity activity = (NativeInterActivity) targetObj;
                // Value 0 shows the close button at once, value 1 runs the countdown, and any
                // other value leaves every view unchanged.
                int closeBtnDelayType = activity.typeShowClose;
                long currentCountdown;
                TextView countdownTextView = null;
                ImageView closeBtnImageView = null;

                // Both views are looked up through adsView, so a null adsView leaves them null and
                // every visibility change below is skipped.
                if (closeBtnDelayType != 0) {
                    if (closeBtnDelayType == 1) {
                        // Countdown mode for showing close button
                        View rootView = activity.adsView;
                        countdownTextView = (rootView != null) ? (TextView) rootView.findViewById(R.id.tv_count_down) : null;
                        View adsRoot = activity.adsView;
                        closeBtnImageView = (adsRoot != null) ? (ImageView) adsRoot.findViewById(R.id.imgExitNative) : null;
                        long initialCountdown = activity.numberCount;
                        // The counter rises on every run, even when numberCount is already zero or
                        // negative, so the remaining value is numberCount minus the number of
                        // ticks so far; with numberCount 5, the first tick shows 4.
                        int pendingCount = ++activity.pendingFlag;
                        currentCountdown = initialCountdown - pendingCount;
                        // With numberCount 5, the fifth tick gives 5 minus 5, which is 0, so the
                        // countdown is hidden and setupCloseClick runs; a non-positive numberCount
                        // ends the countdown on the first tick.
                        if (initialCountdown <= 0L || currentCountdown <= 0L) {
                            // Show close button and hide countdown
                            if (closeBtnImageView != null) {
                                closeBtnImageView.setVisibility(View.VISIBLE);
                            }
                            if (countdownTextView != null) {
                                countdownTextView.setVisibility(View.GONE);
                            }
                            activity.setupCloseClick();
                        } else {
                            // The close button can appear before the countdown ends only when
                            // adsEnabled is true, the two positions differ, and 2 or fewer ticks
                            // remain; with numberCount 5 it becomes visible while 2 and then 1 are
                            // shown.
                            boolean shouldShowEarlyClose = activity.adsEnabled && activity.exitButtonPosition != activity.countDownPosition && currentCountdown <= 2L;
                            if (shouldShowEarlyClose) {
                                View rootViewForClose = activity.adsView;
                                closeBtnImageView = (rootViewForClose != null) ? (ImageView) rootViewForClose.findViewById(R.id.imgExitNative) : null;
                                if (closeBtnImageView != null) {
                                    closeBtnImageView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (countdownTextView != null) {
                                countdownTextView.setVisibility(View.VISIBLE);
                            }
                            if (countdownTextView != null) {
                                countdownTextView.setText(String.valueOf(currentCountdown));
                            }
                            // Each unfinished tick schedules finishRunnable on the activity
                            // handler one second later; nothing is scheduled once the countdown
                            // has ended.
                            activity.handler.postDelayed(activity.finishRunnable, 1000L);
                        }
                    }
                } else {
                    // Instant close button visible
                    View rootView = activity.adsView;
                    // In instant mode the countdown text is never touched, only the close button
                    // is shown and its click handling set up.
                    closeBtnImageView = (rootView != null) ? (ImageView) rootView.findViewById(R.id.imgExitNative) : null;
                    if (closeBtnImageView != null) {
                        closeBtnImageView.setVisibility(View.VISIBLE);
                    }
                    activity.setupCloseClick();
                }
                break;
            }

            case 16: { // NativeInterRewardedDialog countdown update
                NativeInterRewardedDialog dialog = (NativeInterRewardedDialog) targetObj;
                // Mirrors case 15 for the dialog, with adView, adStyle, countdownSeconds,
                // loadEnabled and mainHandler taking the roles of the activity fields.
                int closeDelayType = dialog.typeShowClose;
                long remainingTime;
                TextView countdownTextView = null;
                ImageView closeBtnImageView = null;

                if (closeDelayType != 0) {
                    if (closeDelayType == 1) {
                        // Show close button after countdown
                        View rootView = dialog.adView;
                        countdownTextView = (rootView != null) ? (TextView) rootView.findViewById(R.id.tv_count_down) : null;
                        View adsRoot = dialog.adView;
                        closeBtnImageView = (adsRoot != null) ? (ImageView) adsRoot.findViewById(R.id.imgExitNative) : null;
                        // The counter is incremented before countdownSeconds is read, so with
                        // countdownSeconds 3 the first tick shows 2.
                        int styleCount = ++dialog.adStyle;
                        long totalCountdown = dialog.countdownSeconds;
                        remainingTime = totalCountdown - styleCount;
                        // Ends the countdown once the counter reaches countdownSeconds, or at once
                        // if countdownSeconds is zero or negative, by showing the close button,
                        // hiding the text and calling setupCloseButton.
                        if (totalCountdown <= 0L || remainingTime <= 0L) {
                            // Show close button, hide countdown
                            if (closeBtnImageView != null) {
                                closeBtnImageView.setVisibility(View.VISIBLE);
                            }
                            if (countdownTextView != null) {
                                countdownTextView.setVisibility(View.GONE);
                            }
                            dialog.setupCloseButton();
                        } else {
                            // Shows the close button early when loadEnabled is true, the close and
                            // countdown positions differ, and no more than 2 seconds remain.
                            boolean showEarlyClose = dialog.loadEnabled && dialog.closePosition != dialog.countdownPosition && remainingTime <= 2L;
                            if (showEarlyClose) {
                                View rootViewForClose = dialog.adView;
                                closeBtnImageView = (rootViewForClose != null) ? (ImageView) rootViewForClose.findViewById(R.id.imgExitNative) : null;
                                if (closeBtnImageView != null) {
                                    closeBtnImageView.setVisibility(View.VISIBLE);
                                }
                            }
                            if (countdownTextView != null) {
                                countdownTextView.setVisibility(View.VISIBLE);
                            }
                            if (countdownTextView != null) {
                                countdownTextView.setText(String.valueOf(remainingTime));
                            }
                            // Unfinished ticks schedule dismissTask on the dialog main handler
                            // after 1000 ms.
                            dialog.mainHandler.postDelayed(dialog.dismissTask, 1000L);
                        }
                    }
                } else {
                    // Show close button instantly
                    View rootView = dialog.adView;
                    // Type 0 only makes the close button visible, when adView contains it, and
                    // then calls setupCloseButton.
                    closeBtnImageView = (rootView != null) ? (ImageView) rootView.findViewById(R.id.imgExitNative) : null;
                    if (closeBtnImageView != null) {
                        closeBtnImageView.setVisibility(View.VISIBLE);
                    }
                    dialog.setupCloseButton();
                }
                break;
            }

            case 17:
                AppLovinFullscreenActivity activityFullScreen = (AppLovinFullscreenActivity) targetObj;
                AppLovinFullscreenActivity.d(activityFullScreen);
                break;

            case 18:
                MessagingServiceImpl.d((CommunicatorMessageImpl) targetObj);
                break;

            case 19:
                b sdkState = (b) targetObj;
                b.a(sdkState);
                break;

            case 20:
                g_2 analyticsError = (g_2) targetObj;
                g_2.a(analyticsError);
                break;

            case 21:
                com.applovin.impl.sdk.network.b networkRequest = (com.applovin.impl.sdk.network.b) targetObj;
                com.applovin.impl.sdk.network.b.d(networkRequest);
                break;

            case 22:
                MaxNativeAdView maxNativeAdView = (MaxNativeAdView) targetObj;
                MaxNativeAdView.c(maxNativeAdView);
                break;

            case 23:
                MaxAdPlacer adPlacer = (MaxAdPlacer) targetObj;
                MaxAdPlacer.c(adPlacer);
                break;

            case 24: // Billing init callback invocation
                List<Runnable> callbacks = (List<Runnable>) targetObj;
                App.Companion appCompanion = App.Companion;
                // The list is walked in its own order; an empty list does nothing, and a null list
                // throws NullPointerException here.
                for (Runnable callback : callbacks) {
                    // Each callback gets its own try block, so a Throwable from one is logged
                    // through Timber and the callbacks after it still run.
                    try {
                        callback.run();
                    } catch (Throwable t) {
                        Timber.Forest.e(t, "Billing init callback failed");
                    }
                }
                break;

            case 25: // EmojiRepository recent emoji load
                EmojiRepository emojiRepo = (EmojiRepository) targetObj;
                emojiRepo.getAllEmojiRecent();
                break;

            case 26: // Theme load done callback
                ResourceRepository.ILoadDoneTheme themeCallback = (ResourceRepository.ILoadDoneTheme) targetObj;
                ResourceRepository.runLoadDone(themeCallback);
                break;

            case 27:
                ResourceRepository resourceRepository = (ResourceRepository) targetObj;
                ResourceRepository.runSetUpLinkThumbAsync(resourceRepository);
                break;

            case 28:
                Window window = (Window) targetObj;
                // The window passed to the type-28 constructor is the only value used; no fragment
                // reference is kept.
                SubscriptionDialogFragment.setupTransparentWindow(window);
                break;

            // Handles every code without its own case, so the target must be a
            // SubscriptionDialogFragment here.
            default: // Apply typeInOption
                SubscriptionDialogFragment subscriptionFragment = (SubscriptionDialogFragment) targetObj;
                // Re-applies the fragment's current typeInOption value, with false as the second
                // argument.
                subscriptionFragment.applyTypeInOption(subscriptionFragment.typeInOption, false);
                break;
        }
    }
}
