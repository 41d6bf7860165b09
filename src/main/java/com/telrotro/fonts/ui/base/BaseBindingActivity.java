/*
 * Base for data-binding activities. onCreate inflates the layout into binding, creates the view
 * model of getViewModelClass and registers BillingManager as a lifecycle observer. It then calls
 * initialize and setupViews in that order and starts observing network state. If no binding can be
 * made, the activity finishes before any subclass hook runs. The class also shows interstitial ads
 * and shows at most one subscription dialog at a time under a fixed fragment tag, retrying while
 * the activity is below STARTED. It launches billing flows whose results show toasts, post
 * EventBus messages and dismiss UI.
 */
package com.telrotro.fonts.ui.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import app.tasks.TaskRunner;

import com.jaldeza.trueads.internetdetect.networkchecker.NetworkLiveData;
import com.jaldeza.trueads.multiads.InterstitialAdsLiteListener;
import com.jaldeza.trueads.multiads.MultiAdsControl;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.interfaces.ListenerDialogSubscription;
import com.telrotro.fonts.ui.ads.SubscriptionDialogFragment;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.util.UtilsKt;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renmerel.spark.billing.BillingManager;
import com.renmerel.spark.billing.BillingModel;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public abstract class BaseBindingActivity<B extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseActivity
{

    public static final int defaultRetryCount = 0;
    /* ================= VIEWBINDING BASE ================= */

    public B binding;

    /* ================= VIEW MODEL BASE ================= */

    public VM viewModel;
    /**
     * Holds the last subscription dialog shown or found by tag. showSubscriptionDialog checks it
     * with isAdded so a second dialog is not shown.
     */
    public SubscriptionDialogFragment subscriptionDialog;
    /**
     * Keeps the last restore-result toast so the next one can cancel it instead of queuing behind
     * it.
     */
    public Toast toast;

    /**
     * Called from onCreate right after initialize, once binding and viewModel are set.
     */
    public abstract void setupViews();

    /* ================= ABSTRACT METHODS ================= */

    public abstract void initialize(Bundle savedInstanceState);

    /**
     * Must name a data binding layout. Otherwise both binding attempts in onCreate fail and the
     * activity finishes.
     */
    public abstract int getLayoutId();

    /**
     * Passed to ViewModelProvider, so the instance lives in the activity's ViewModelStore and
     * survives configuration changes.
     */
    public abstract Class<VM> getViewModelClass();

    /***
     * handle after interstitial ads
     */
    public void onAdDismissed() {
    }

    /* ================= INTERSTITIAL AD ================= */

    public final void showInterstitialAd(
            @NonNull Activity activity,
            String adId,
            ConstraintLayout lnAds,
            boolean isForceShow
    ) {
        // lnAds becomes visible once an ad loads and gone if loading fails. Dismissal goes to the
        // overridable onAdDismissed.
        MultiAdsControl.showInterstitialInternal(activity, adId, isForceShow, true, new InterstitialAdsLiteListener() {
            @Override
            public final void onAdLoaded() {
                lnAds.setVisibility(View.VISIBLE);
            }

            @Override
            public final void onAdDismissed() {
                // The qualified call reaches the activity's hook rather than this listener's own
                // onAdDismissed, which would call itself.
                BaseBindingActivity.this.onAdDismissed();
            }

            @Override
            public final void onAdFailedToLoad() {
                lnAds.setVisibility(View.GONE);
            }
        });
    }

    public final void showSubscriptionDialog(UtilsKt.TypeInOption typeId , ListenerDialogSubscription listener) {
        FragmentManager fm = getSupportFragmentManager();
        // Tìm fragment nếu có
        Fragment existing = fm.findFragmentByTag("SubscriptionDialogFragment");
        if (existing instanceof SubscriptionDialogFragment) {
            subscriptionDialog = (SubscriptionDialogFragment) existing;
        }

        UtilsKt.Option option;
        // A remote config value of 1 picks OPTION_1. Any other value, for example 2, picks
        // OPTION_2.
        if (FirebaseRemoteConfig.getInstance().getLong("type_option_sub_screen") == 1L) {
            option = UtilsKt.Option.OPTION_1;
        } else {
            option = UtilsKt.Option.OPTION_2;
        }

        // Returning here stops a second call from adding a duplicate while the dialog is still
        // attached.
        if (subscriptionDialog != null && subscriptionDialog.isAdded()) {
            return;
        }
        Timber.d("DEV showDialogSubscription ++++++ +++++++");
        showSubscriptionDialogWithRetry(fm, option, typeId, listener, 0);
    }

    public final void showSubscriptionDialogWithRetry(
            FragmentManager fm,
            UtilsKt.Option option,
            UtilsKt.TypeInOption typeId,
            ListenerDialogSubscription listener,
            int retryCount
    ) {
        // Nếu lifecycle chưa STARTED, đợi lại
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            // retryCount counts attempts already made. At 50 ms per retry, the cap of 15 bounds
            // the wait at about 750 ms before giving up.
            if (retryCount >= 15) {
                Timber.d("DEV showDialogSubscription FAILED after %d retries", retryCount);
                return;
            }
            Timber.d("DEV lifecycle not RESUMED, retry %d", retryCount + 1);

            // Posted to the main looper, so the next attempt runs on the UI thread after the
            // lifecycle has had time to advance.
            new Handler(Looper.getMainLooper()).postDelayed(
                    new ShowDialogRetryRunnable(
                            BaseBindingActivity.this,
                            fm,
                            option,
                            typeId,
                            listener,
                            retryCount
                    ),
                    50L
            );
            return;
        }

        // An toàn bắt buộc
        if (!fm.isStateSaved()) {
            // Flushing pending transactions lets the tag lookup below see a dialog committed by an
            // earlier show that has not executed yet. The flush is skipped once state is saved.
            fm.executePendingTransactions();
        }

        Fragment old = fm.findFragmentByTag("SubscriptionDialogFragment");
        // A dialog already registered under the tag is adopted instead of adding a second one.
        if (old instanceof SubscriptionDialogFragment) {
            subscriptionDialog = (SubscriptionDialogFragment) old;
            return;
        }

        // 🔥 LUÔN TẠO MỚI
        SubscriptionDialogFragment dialog = new SubscriptionDialogFragment();
        Bundle arguments = new Bundle();
        // Option and type travel as serializable arguments, so they come back with the fragment if
        // it is recreated.
        arguments.putSerializable("arg_option", option);
        arguments.putSerializable("arg_type", typeId);
        dialog.setDismissListener(listener);
        dialog.setArguments(arguments);

        subscriptionDialog = dialog;

        Timber.d("DEV showDialogSubscription ++++++ +++++++");
        // Uses the same tag that both lookups search.
        dialog.show(fm, "SubscriptionDialogFragment");
    }


    /* ================= LIFECYCLE ================= */

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry, and the window neither resizes nor pans when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        App.getInstance().runTask(new TaskRunner(8));

        /* ===== INIT VIEWBINDING BASE ===== */
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // When setContentView returns no binding, the view it just placed in the content frame is
        // bound directly. Any Throwable from bind is logged and treated as no binding.
        if (dataBinding == null) {
            // Fall back to binding the last child of the content view
            ViewGroup content = findViewById(android.R.id.content);
            if (content != null && content.getChildCount() != 0) {
                View child = content.getChildAt(content.getChildCount() - 1);
                try {
                    dataBinding = DataBindingUtil.bind(child);
                } catch (Throwable e) {
                    Timber.e(e, "Fallback bind failed for %s", getClass().getSimpleName());
                    dataBinding = null;
                }
            }
        }
        // Unchecked cast. The layout must produce a binding of type B, or a ClassCastException
        // surfaces where binding is first used as B.
        binding = (B) dataBinding;
        // Finishing and returning here means viewModel, initialize and setupViews never run, so
        // subclasses can rely on a non-null binding.
        if (dataBinding == null) {
            Timber.d("Failed to inflate binding for %s with layoutId=%s", getClass().getSimpleName(), getLayoutId());
            finish();
            return;
        }

        View container = findViewById(R.id.container);
        // Only on API 34 and later, and only when the layout has a view with id container, does
        // that view fit system windows.
        if (container != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            container.setFitsSystemWindows(true);
        }

        /* ===== INIT VIEWMODEL BASE ===== */
        viewModel = new ViewModelProvider(this)
                .get(getViewModelClass());

        // BillingManager receives this activity's lifecycle events.
        getLifecycle().addObserver(BillingManager.INSTANCE);

        /* ===== CALL CHILD ===== */
        initialize(savedInstanceState);
        setupViews();

        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed.
        NetworkLiveData.Companion.getInstance().observe(this, new ChangeObserver(this, 0));
    }

    /** The user has not paid and the ads are not started yet: the ad SDKs start, with consent. */
    public void setupControlPurchase() {
        MultiAdsControl.INSTANCE.initAdsWithConsent(this, null, null, null);
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onSetupComplete() {

    }

    /**
     * handle result in-app purchase
     */
    public final void handleBillingModel(BillingModel model) {
        // With no model, a connection-error toast is shown and no billing flow starts.
        if (model == null) {
            Toast.makeText(this, getString(R.string.billing_error_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        BillingManager.launchBillingFlow(this,
                model,
                new BillingManager.OnBillingListener() {
                    @Override
                    public final void onProductSelected(@NonNull String message) {
                    }

                    @Override
                    public final void onProStatusChecked(boolean success, boolean isAutoRestore, boolean onAdShow) {
                        Timber.d("DEV DEV testchecklock type_re++++++++++++++++++" + success);

                        /* ================= TOAST + SYNC ================= */
                        if (isAutoRestore) {
                            // Only auto-restore results produce a toast: purchase_success on
                            // success, pro_restore_failed otherwise.
                            String msg = success
                                    ? getString(R.string.purchase_success)
                                    : getString(R.string.pro_restore_failed);
                            if (toast != null) {
                                toast.cancel();  // hủy toast cũ trước
                            }
                            toast = Toast.makeText(BaseBindingActivity.this, msg, Toast.LENGTH_SHORT);
                            // The toast is created in every case but shown only while the activity
                            // is alive.
                            if (Utils.isActivityAlive(BaseBindingActivity.this))
                                toast.show();


                        }
                        // Both events are posted on every status check, whether it succeeded or
                        // not.
                        EventBus.getDefault().post(new MessageEvent(11, success));
                        EventBus.getDefault().post(new MessageEvent(223));

                        if (success) {

                            // DismissRunnable with 0 runs on the UI thread only after a successful
                            // check.
                            runOnUiThread(new DismissRunnable(BaseBindingActivity.this, 0));
                        }


                        // With onAdShow set, success turns off the app-open ads flag and removes
                        // the app's pending adsRunnable from its handler. Failure runs
                        // DismissRunnable with 1 instead.
                        if (onAdShow) {
                            if (success) {
                                MultiAdsControl.setAppOpenAdsFlag(getApplication(), false);
                                App app = App.getInstance();
                                app.handler.removeCallbacks(app.adsRunnable);
                            } else {
                                // Gọi UI dismiss trên main thread
                                runOnUiThread(new DismissRunnable(BaseBindingActivity.this, 1));
                            }
                        }
                    }
                });

    }

}
