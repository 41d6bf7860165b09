/*
 * Bottom sheet that walks the user through enabling and then selecting this app's keyboard.
 * updateKeyboardState asks the system whether this input method is enabled and whether it is
 * current, and sets the step state and fonts to match. It runs when the view is built and again on
 * each resume. The sheet dismisses itself once the keyboard is current. A native ad fills the
 * sheet unless the "key_state_pro" argument is set.
 */
package com.telrotro.fonts.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.android.inputmethod.latinh.utils.UncachedInputMethodManagerUtils;
import com.jaldeza.trueads.common.Common;
import com.jaldeza.trueads.multiads.MultiAdsControl;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.DialogActivateKeyboardBinding;
import com.telrotro.fonts.ui.base.BaseBottomSheetDialogFragment;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.util.ViewHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renmerel.spark.billing.BillingManager;

import java.util.HashMap;

public class DialogActivateKeyboard extends BaseBottomSheetDialogFragment {
    public boolean isProVersion = false;
    public DialogActivateKeyboardBinding binding;
    /**
     * Looked up lazily and cached; null until a context is available.
     */
    public InputMethodManager inputMethodManager;

    /**
     * Returns null only when nothing is cached yet and the fragment has no context.
     */
    public InputMethodManager getInputMethodManager() {
        if (inputMethodManager == null && getContext() != null) {
            inputMethodManager =
                    (InputMethodManager)
                            getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            isProVersion = getArguments().getBoolean("key_state_pro", false);
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        ViewHelper.expandBottomSheet(dialog);

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding =
                DialogActivateKeyboardBinding.inflate(inflater, container, false);
        // The title string is a format whose placeholder is filled with the app name.
        binding.tvTitle.setText(
                String.format(getString(R.string.text_title_dialog_activate_keyboard), getString(R.string.app_name_fonts)));
        // Safe here because binding has just been inflated; getContext is already non-null while
        // the view is created.
        updateKeyboardState();

        // Both steps share KeyboardSettingsClickListener, told apart by its int argument.
        binding.llStep1.setOnClickListener(
                new KeyboardSettingsClickListener(this, 0));
        binding.llStep2.setOnClickListener(
                new KeyboardSettingsClickListener(this, 1));

        // Pro users get no ad; the container is removed from layout.
        if (isProVersion) {
            binding.flAds.setVisibility(View.GONE);
        } else {
            // Maps the AdMob and AppLovin native unit arrays for this screen into the form
            // MultiAdsControl.showNativeAds takes.
            HashMap resourceIdsMap =
                    Common.getResourceNameMap(
                            requireActivity(),
                            R.array.admob_id_native_active_keyboard,
                            R.array.applovin_id_native_active_keyboard);

            MultiAdsControl.showNativeAds(
                    ((AppCompatActivity) requireActivity()),
                    resourceIdsMap,
                    binding.flAds,
                    true,
                    null,
                    new DecorationAdsListener(DialogActivateKeyboard.this, 1)
            );
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // For users without a purchase, the app-open ad flag is set from the negation of
        // Utils.isShowAdsOpenForegroundDisabled when the view goes away.
        if (!BillingManager.isPurchased())  {
            MultiAdsControl.setAppOpenAdsFlag(App.getInstance(), !Utils.isShowAdsOpenForegroundDisabled());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecked on resume so the steps reflect any change made while the user was in the
        // system settings.
        updateKeyboardState();
    }

    public void updateKeyboardState() {
        // Skipped when detached, since both system queries and font lookups need a context.
        if (getContext() != null) {
            // 1: this IME is not enabled yet, 2: it is enabled
            final int imeState;
            if (UncachedInputMethodManagerUtils.isThisImeEnabled(
                    getContext(), getInputMethodManager())) {
                imeState = 2;
            } else {
                imeState = 1;
            }
            binding.setStepState(imeState);
            // The pending step is drawn semibold and the other regular, so state 1 highlights step
            // 1 and state 2 highlights step 2.
            if (imeState == 1) {
                binding.tvStep1.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sourcesanspro_semibold));
                binding.tvStep2.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sourcesanspro_regular));
            } else {
                binding.tvStep1.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sourcesanspro_regular));
                binding.tvStep2.setTypeface(ResourcesCompat.getFont(getContext(), R.font.sourcesanspro_semibold));
            }
            if (UncachedInputMethodManagerUtils.isThisImeCurrent(
                    getContext(), getInputMethodManager())) {
                // Close the dialog once this IME is the current one.
                dismiss();
            }
        }
    }


}
