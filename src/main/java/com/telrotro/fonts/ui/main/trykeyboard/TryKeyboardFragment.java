/*
 * Runs a "try the keyboard" screen: a mock chat where text typed in an input row is echoed as a
 * chat message with the current time, over a background thumbnail with a blur layer, plus a row of
 * suggested fonts or themes. showKeyBoardEdt is the central switch: it asks checkEnableKeyboard
 * whether the keyboard is enabled, then either shows the input row and the soft keyboard, or hides
 * them and shows a preview keyboard with an activation prompt, inflated from a view stub on first
 * need. It runs on resume, on restore, when mainViewModel.changeEnabledKeyboard emits, and from
 * setUpViewWhenShow once the first resume has passed. The suggestion type and the last keyboard
 * state are written to the saved instance state.
 */
package com.telrotro.fonts.ui.main.trykeyboard;

import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.databinding.FragmentTryKeyboardBinding;
import com.telrotro.fonts.databinding.LayoutPreviewTryKeyboardBinding;
import com.telrotro.fonts.ui.adapter.FontSuggestAdapter;
import com.telrotro.fonts.ui.adapter.ThemeSuggestAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.dialog.DialogDetailTheme;
import com.telrotro.fonts.ui.main.font.FontFragment;
import com.telrotro.fonts.util.DoubleClickListener;
import com.telrotro.fonts.util.Utils;
import com.jaldeza.trueads.common.Common;
import com.jaldeza.trueads.multiads.MultiAdsControl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class TryKeyboardFragment extends BaseBindingFragment<FragmentTryKeyboardBinding, TryKeyboardViewModel> {
    public static final String KEY_SHOW_KEYBOARD = "is_key_show_keyboard";
    public static final String KEY_TYPE_SUGGEST = "key_type_suggest";

    public static final int SIZE_SUGGEST_FONT = 6;
    public static final int SIZE_SUGGEST_THEME = 6;

    public enum TYPE_SUGGEST {
        THEME, FONT
    }

    /**
     * Chooses which suggestion list is set up and shown. Restored state wins over the arguments,
     * and a non-null type passed to setUpViewWhenShow replaces both.
     */
    private TYPE_SUGGEST typeSuggest = TYPE_SUGGEST.FONT;
    /**
     * Stays null until the view stub inflates, so every use outside the inflate callback checks it
     * or runs only after a non-null check.
     */
    private LayoutPreviewTryKeyboardBinding previewKeyboardBinding;
    public FontSuggestAdapter fontSuggestAdapter;
    public ThemeSuggestAdapter themeSuggestAdapter;
    /**
     * Becomes false at the end of the first onResume; until then setUpViewWhenShow leaves the
     * keyboard check to onResume.
     */
    private boolean isFirstShow = true;
    private boolean isShowKeyBoard = false;

    /**
     * With the keyboard enabled, the input row is shown and the preview hidden. Otherwise the
     * input row is hidden and the preview shown, and the bottom spacer is sized in a posted call,
     * because the preview height is only known after layout. A preview not yet inflated is
     * inflated 300 ms later.
     */
    private void checkShowActiveKb(boolean checkEnableKeyboard) {
        if (checkEnableKeyboard) {
            binding.rlCustomKeyboard.setVisibility(View.VISIBLE);
            if (previewKeyboardBinding != null) {
                previewKeyboardBinding.getRoot().setVisibility(View.GONE);
            }
        } else {
            binding.rlCustomKeyboard.setVisibility(View.GONE);
            if (previewKeyboardBinding != null) {
                previewKeyboardBinding.getRoot().setVisibility(View.VISIBLE);
                previewKeyboardBinding.getRoot().post(this::setSpaceBottomActive);
            } else {
                binding.getRoot().postDelayed(this::initPreviewKeyboard, 300);
            }
        }
    }

    private void eventClick() {
        binding.imSend.setOnClickListener(this::onSendClick);
        binding.edTest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the send button dimmed and unclickable while the field is empty, the same
                // state setDefaultChat sets.
                if (s.length() > 0) {
                    binding.imSend.setAlpha(1f);
                    binding.imSend.setClickable(true);
                } else {
                    binding.imSend.setAlpha(0.3f);
                    binding.imSend.setClickable(false);
                }
            }
        });
        binding.edTest.setOnEditorActionListener(this::onEditorAction);
        binding.imgBackToolbar.setOnClickListener(this::onBackClick);
    }

    private void onSendClick(View v) {
        sendChat();
    }

    /**
     * Only the Done action sends. Returning false for other actions leaves them to the default
     * handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            sendChat();
            return true;
        }
        return false;
    }

    private void onBackClick(View v) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void sendChat() {
        // A blank field sends nothing, from Done or from the send button.
        if (binding.edTest.getText().toString().trim().isEmpty()) return;
        // The message is trimmed, so "  hi  " shows as "hi".
        binding.tvViewToChat.setText(binding.edTest.getText().toString().trim());
        // Clearing the field fires afterTextChanged, which disables the send button again.
        binding.edTest.setText("");
        setTimeChat();
    }

    private void setDefaultChat() {
        binding.tvViewToChat.setText(R.string.text_demo_chat);
        binding.edTest.setText("");
        binding.imSend.setAlpha(0.3f);
        binding.imSend.setClickable(false);
    }

    private void setSpaceBottomActive() {
        setSpaceBottom(previewKeyboardBinding.getRoot().getHeight());
    }

    private void setSpaceBottomPreview() {
        setSpaceBottom(previewKeyboardBinding.getRoot().getHeight());
    }

    /**
     * The spacer reserves room under the chat equal to the keyboard or preview height.
     * requestLayout is needed because changing the existing params in place does not relayout the
     * view.
     */
    private void setSpaceBottom(int height) {
        binding.spaceKeyboard.getLayoutParams().height = height;
        binding.spaceKeyboard.requestLayout();
    }

    private void setTimeChat() {
        // Formats the current time in the default locale and lowercases it, so an am/pm marker
        // shows in lower case.
        String time = new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(System.currentTimeMillis()).toLowerCase();
        binding.tvTime.setText(time);
    }


    private void initPreviewKeyboard() {
        // This runs 300 ms after being posted, so the fragment may have been detached by then.
        if (!isAdded()) {
            return;
        }
        // The preview is included in the layout, so it is bound once, the first time it shows.
        if (previewKeyboardBinding == null) {
            onPreviewKeyboardInflated(null, binding.includeKeyboard.getRoot());
        }
    }

    private void onPreviewKeyboardInflated(ViewStub stub, View inflated) {
        previewKeyboardBinding = binding.includeKeyboard;
        // Sizes the bottom spacer to the preview only after the inflated view has been laid out
        // and has a height.
        previewKeyboardBinding.getRoot().post(this::setSpaceBottomPreview);
        previewKeyboardBinding.tvActivate.setText(String.format(getString(R.string.text_title_dialog_activate_keyboard),getString(R.string.app_name_fonts)));
        // Only a single tap opens the activation dialog; a double tap does nothing.
        previewKeyboardBinding.tvActivate.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showDataPrivacyDialog();
            }

            @Override
            public void onDoubleClick(View v) {

            }
        });
    }

    private void onChangeEnabledKeyboard(Object o) {
        // The emitted value is ignored; the keyboard state is rechecked only while the screen is
        // visible.
        if (binding != null && binding.getRoot().isShown()) {
            showKeyBoardEdt();
        }
    }


    private void initView() {
        binding.blur.setDecorView(binding.imgBackGround, true);
        if (isPremium) {
            binding.flAds.setVisibility(View.GONE);
        } else {
            binding.flAds.setVisibility(View.VISIBLE);
            // For users who are not pro, loads a native ad with ids taken from the two resource
            // arrays, and gives the ad view a background once it exists.
            HashMap<String, String> hashMap = Common.getResourceNameMap(requireActivity(), R.array.admob_id_native_test_keyboard, R.array.applovin_id_native_test_keyboard);
            MultiAdsControl.showNativeAds((AppCompatActivity) requireActivity(), hashMap, binding.flAds, true, null, nameAdmob -> {
                if (binding.flAds.getNativeAdView(nameAdmob) != null) {
                    binding.flAds.getNativeAdView(nameAdmob).setBackgroundResource(R.drawable.bg_item_ads);
                }
            });

        }
        eventClick();
        // A null type keeps the current typeSuggest, which initFragment has already resolved.
        setUpViewWhenShow(null);
    }

    private void showFontDetail(ItemFont item) {
        showFontDetail(FontFragment.TAG, item);
    }

    public void onPermissionGranted() {

    }

    private void getListFontSuggest(ArrayList list) {
        new SuggestObserver(this, 1).onChanged(list);
    }

    private void scrollFontSuggest(List<ItemFont> itemFonts) {
        new SuggestObserver(this, 3).onChanged(itemFonts);
    }

    private void showThemeDetail(ThumbKeyboard item) {
        notifyMainActivity();
        showDetailThemeDialog("key_theme_normal", Utils.toJson(item), DialogDetailTheme.STYLE_DOWNLOAD.STYLE_2);
    }

    private void getListThemeSuggest(ArrayList list) {
        new SuggestObserver(this, 0).onChanged(list);
    }

    private void scrollThemeSuggest(List<ThumbKeyboard> thumbs) {
        new SuggestObserver(this, 2).onChanged(thumbs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_try_keyboard;
    }

    @Override
    public Class<TryKeyboardViewModel> getViewModelClass() {
        return TryKeyboardViewModel.class;
    }

    @Override
    public void setupObservers() {
        // Only hides the ad. Turning pro off does not show it again.
        if (isPremium) {
            binding.flAds.setVisibility(View.GONE);
        }
    }

    @Override
    public void initFragment(@Nullable Bundle savedInstanceState) {
        // showKeyBoardEdt recomputes the state from checkEnableKeyboard and overwrites
        // isShowKeyBoard, so the restored value is only logged, unless that call returns early for
        // lack of a context or an activity.
        if (savedInstanceState != null) {
            isShowKeyBoard = savedInstanceState.getBoolean(KEY_SHOW_KEYBOARD);
            Timber.e("devtag isShowKeyBoard:" + isShowKeyBoard);
            showKeyBoardEdt();
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_TYPE_SUGGEST)) {
            typeSuggest = (TYPE_SUGGEST) savedInstanceState.getSerializable(KEY_TYPE_SUGGEST);
        } else if (getArguments() != null && getArguments().containsKey(KEY_TYPE_SUGGEST)) {
            typeSuggest = (TYPE_SUGGEST) getArguments().getSerializable(KEY_TYPE_SUGGEST);
        }
        initView();
        observerData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the soft keyboard when the view goes away, so it does not stay open over the next
        // screen.
        if (binding != null && getActivity() != null) {
            Utils.hideKeyboard(getActivity(), binding.edTest);
        }
    }


    public void onHeightKeyboardChange(int heightKeyboard) {
        // A height of 0 while the preview is visible is ignored, so the spacer keeps the preview
        // height instead of collapsing.
        if (heightKeyboard == 0) {
            if (previewKeyboardBinding != null && previewKeyboardBinding.getRoot().isShown()) {
                return;
            }
        }
        // Places the input row just above the keyboard. With a root of 2000 px, a keyboard of 800,
        // a row of 150 and a bottom margin of 30, y = 2000 - 800 - 150 - 30 = 1020. The spacer
        // then takes the keyboard height.
        binding.rlCustomKeyboard.setY(binding.getRoot().getHeight() - heightKeyboard - binding.rlCustomKeyboard.getHeight() - ((ConstraintLayout.LayoutParams) binding.rlCustomKeyboard.getLayoutParams()).bottomMargin);
        setSpaceBottom(heightKeyboard);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rechecks on every resume, because the user may have enabled the keyboard in system
        // settings while away.
        if (binding != null && binding.getRoot().isShown()) {
            showKeyBoardEdt();
        }
        isFirstShow = false;
    }

    void showKeyBoardEdt() {
        if (getContext() == null || getActivity() == null) {
            return;
        }
        // The result drives the views, the dialog, the soft keyboard and the saved flag, so it is
        // read once here.
        boolean checkEnableKeyboard = isKeyboardEnabledAndCurrent();
        checkShowActiveKb(checkEnableKeyboard);
        if (checkEnableKeyboard) {
            dismissActiveKeyboardDialogs();
            // The delay gives the input row, just made visible, time to lay out before it takes
            // focus and the keyboard opens.
            binding.edTest.postDelayed(this::showKeyBoard, 300);
        } else {
            hideKeyBoard();
            if (previewKeyboardBinding != null) {
                // Refreshes the preview contents each time the keyboard is found disabled.
                previewKeyboardBinding.previewKeyboard.setUpData();
            }
        }
        isShowKeyBoard = checkEnableKeyboard;

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_TYPE_SUGGEST, typeSuggest);
        outState.putBoolean(KEY_SHOW_KEYBOARD, isShowKeyBoard);
    }

    public void removeShowKb() {
        hideKeyBoard();
    }

    private void hideKeyBoard() {
        if (getContext() != null) {
            // Focus is cleared as well, so the field does not keep the cursor or reopen the
            // keyboard on its own.
            Utils.hideKeyboard((ContextWrapper) getContext(), binding.edTest);
            binding.edTest.clearFocus();
        }
    }

    private void showKeyBoard() {
        Utils.showKeyboard(getContext(), binding.edTest);
    }

    /**
     * Does nothing until the view binding exists. It resets the chat to the demo text with the
     * current time, reloads the background and sets up the chosen suggestion list.
     */
    public void setUpViewWhenShow(@Nullable TYPE_SUGGEST type) {
        if (binding != null) {
            if (type != null) {
                typeSuggest = type;
            }
            setDefaultChat();
            setTimeChat();
            String uriOrPath = App.getInstance().resourceRepository.getPathThumb();
            // The blur layer starts transparent and fades in over 300 ms only once the image
            // loads. On failure it stays hidden, and returning false in both callbacks lets Glide
            // handle the target as usual.
            binding.blur.setAlpha(0f);
            Glide.with(binding.imgBackGround)
                    .load(uriOrPath)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, @Nullable Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                            binding.blur.animate().alpha(1f).setDuration(300).start();
                            return false;
                        }
                    })
                    .into(binding.imgBackGround);

            switch (typeSuggest) {
                case FONT:
                    setUpSuggestFont();
                    break;
                case THEME:
                    setUpSuggestTheme();
                    break;
            }
            Timber.e("devtag isFirstShow:" + isFirstShow);
            // After the first resume, showing the screen again must recheck the keyboard itself,
            // because onResume may not run.
            if (!isFirstShow) {
                Timber.e("devtag showKeyBoardEdt 2:");
                showKeyBoardEdt();
            }
        }

    }

    private void setUpSuggestTheme() {
        binding.rcvSuggestTheme.setVisibility(View.VISIBLE);
        binding.rcvSuggestFont.setVisibility(View.GONE);
        // The adapter is created and attached once and then reused across calls.
        if (themeSuggestAdapter == null) {
            themeSuggestAdapter = new ThemeSuggestAdapter(0, this::showThemeDetail);
            binding.rcvSuggestTheme.setAdapter(themeSuggestAdapter);
        }
        // The theme list from mainViewModel goes to viewModel.getListThemeSuggest, whose
        // listThemeSuggest result scrolls the list back to the top and replaces the adapter data.
        mainViewModel.listNormalThemeLiveData.removeObservers(getViewLifecycleOwner());
        mainViewModel.listNormalThemeLiveData.observe(getViewLifecycleOwner(), this::getListThemeSuggest);

        viewModel.themes.removeObservers(getViewLifecycleOwner());
        viewModel.themes.observe(getViewLifecycleOwner(), this::scrollThemeSuggest);
    }

    private void setUpSuggestFont() {
        binding.rcvSuggestFont.setVisibility(View.VISIBLE);
        binding.rcvSuggestTheme.setVisibility(View.GONE);

        if (fontSuggestAdapter == null) {
            fontSuggestAdapter = new FontSuggestAdapter(this::showFontDetail);
            binding.rcvSuggestFont.setAdapter(fontSuggestAdapter);
        }

        // Same chain as for themes: mainViewModel.listFont feeds getListFontSuggest, and
        // listFontSuggest updates the adapter after scrolling to the first item.
        mainViewModel.listFont.removeObservers(getViewLifecycleOwner());
        mainViewModel.listFont.observe(getViewLifecycleOwner(), this::getListFontSuggest);
        viewModel.fonts.removeObservers(getViewLifecycleOwner());
        viewModel.fonts.observe(getViewLifecycleOwner(), this::scrollFontSuggest);
    }

    private void observerData() {
        // Bound to the view lifecycle, so updates stop after onDestroyView, when binding can no
        // longer be used.
        mainViewModel.changeEnabledKeyboard.observe(getViewLifecycleOwner(), this::onChangeEnabledKeyboard);
    }
}
