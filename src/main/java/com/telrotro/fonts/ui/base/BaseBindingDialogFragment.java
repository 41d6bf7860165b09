/*
 * Base for full-screen data-binding dialog fragments. onCreateView inflates getLayoutId into
 * binding, and onStart stretches the dialog window to match the screen. onViewCreated fetches the
 * activity-scoped MainViewModel and observes premium changes for the view's lifetime. It then
 * stores the current premium state in isPremium and calls setupData.
 */
package com.telrotro.fonts.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.telrotro.fonts.ui.dialog.DialogDetailTheme;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.ui.main.MainViewModel;
import com.renmerel.spark.billing.BillingManager;
import com.renmerel.spark.billing.PremiumLiveData;

/**
 * Base DialogFragment using data binding
 *
 * @param <B> ViewDataBinding type
 */
public abstract class BaseBindingDialogFragment<B extends ViewDataBinding> extends BaseDialogFragment {
    /**
     * Set in onCreateView. It is null before that.
     */
    public B binding;
    /**
     * Set in onViewCreated from BillingManager.isPremium(), before setupData runs.
     */
    public boolean isPremium = false;
    /**
     * Checked by dismissDialog; only a showing alertDialog leads to dismissal.
     */
    public AlertDialog alertDialog;
    public MainViewModel mainViewModel;

    public abstract int getLayoutId();

    public abstract void setupViews();

    /** The premium state changed; a dialog that shows locks or ads refreshes them. */
    public void onPremiumStateChanged() {
    }

    public abstract void setupData(@Nullable Bundle savedInstanceState);

    /**
     * Does nothing unless alertDialog is showing and the fragment is attached. The cast requires
     * this fragment to be a DialogDetailTheme.
     */
    public final void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing() && getActivity() != null) {
            getActivity().runOnUiThread(new DismissRunnable((DialogDetailTheme) this, 2));
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Resizing is skipped when detached or while the activity finishes. Any exception from
        // setLayout is swallowed.
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            Dialog dialog = getDialog();
            if (dialog != null && dialog.getWindow() != null) {
                try {
                    dialog.getWindow().setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT
                    );
                } catch (Exception e) {
                    // ignored
                }
            }
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to requireActivity, so all fragments of the activity share one MainViewModel.
        // requireActivity throws if the fragment is detached.
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        // getViewLifecycleOwner removes the observer when the view is destroyed, even if the
        // fragment itself lives on.
        PremiumLiveData.getInstance().observe(
                getViewLifecycleOwner(), new ChangeObserver(this, 1));

        isPremium = BillingManager.isPremium();
        setupData(savedInstanceState);

    }


    public final void refreshMainActivity() {
        // Only a MainActivity host gets the brief touch lock. Any other host is ignored.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).lockTouchBriefly();
        }
    }
}
