/*
 * initialize wires the tab pager, the bottom bar, the back-stack listener and the event
 * subscriptions, and setupViews routes each view-model stream through a numbered
 * MainActivityObserver. The show and hide helpers switch fragments in and out of five overlay
 * frames. Back presses close overlays from the top down through closeTopOverlay before offering a
 * confirm-exit dialog. Intents and EventBus events from the keyboard all end in openFromKeyboard.
 * The activity is its own billing listener and hides the upgrade overlay once a check reports pro.
 * onDestroy releases the EventBus registration, the rx subscription and the handler callbacks.
 */
package com.telrotro.fonts.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belmevan.custombottomnavigation.Model;
import com.renmerel.spark.billing.BillingManager;
import com.renmerel.spark.billing.BillingModel;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.DetailFont;
import com.telrotro.fonts.common.models.InfoStylish;
import com.telrotro.fonts.common.models.evenbus.EventKbToMain;
import com.telrotro.fonts.common.models.evenbus.MessageEvent;
import com.telrotro.fonts.common.models.evenbus.OpenLanguageEvent;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.ActivityMainBinding;
import com.telrotro.fonts.ui.adapter.MainFragmentAdapter;
import com.telrotro.fonts.ui.dialog.DialogConfirmExit;
import com.telrotro.fonts.ui.dialog.DialogThankYouExit;
import com.telrotro.fonts.ui.dialog.ThankYouExitRunnable;
import com.telrotro.fonts.ui.keyboard_language.KeyboardLanguageActivity;
import com.telrotro.fonts.ui.main.crop.CropFragment;
import com.telrotro.fonts.ui.main.customtheme.CustomThemeFragment;
import com.telrotro.fonts.ui.main.editimage.EditImageFragment;
import com.telrotro.fonts.ui.main.listimage.ListImageFragment;
import com.telrotro.fonts.ui.main.previewtheme.PreviewThemeFragment;
import com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsFragment;
import com.telrotro.fonts.ui.main.trykeyboard.TryKeyboardFragment;
import com.telrotro.fonts.ui.main.upgrade.UpgradeFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dagger.hilt.android.AndroidEntryPoint;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The main screen: the five tabs (themes, image maker, fonts, emoji art, settings) in vpMain under
 * the bottom bar, and the screens that open over them (theme preview, more fonts, crop, image
 * editor, try keyboard, custom theme, upgrade) in the overlay frames. The fragments talk to it
 * through MainViewModel; MainActivityObserver turns each stream into its screen.
 */
@AndroidEntryPoint
public class MainActivity extends Hilt_MainActivity<ActivityMainBinding, MainViewModel>
        implements BillingManager.OnBillingListener {
    /**
     * Pager positions; they must match the order of the Model array in initialize, so
     * selectTab(TAB_FONT) shows the third tab.
     */
    public static final int TAB_THEME = 0;
    public static final int TAB_FONT = 2;
    public static final int TAB_SETTING = 4;

    /**
     * Overlay fragments stay null until first shown and are reused afterwards, except
     * tryKeyboardFragment, which showTryKeyboard replaces on every call.
     */
    public PreviewThemeFragment previewThemeFragment;
    public EditImageFragment editImageFragment;
    public ListImageFragment listImageFragment;
    public TryKeyboardFragment tryKeyboardFragment;
    public CropFragment cropFragment;
    public CustomThemeFragment customThemeFragment;
    public ShowMoreFontsFragment showMoreFontsFragment;
    public UpgradeFragment upgradeFragment;
    /** Touches are swallowed while false, so a tap can't start two screens at once. */
    public boolean touchEnabled = true;
    /** An interstitial waits for the fragment back stack to settle. */
    public boolean adsPending;
    /** The exit confirmation or the thank-you screen is up; the next back press leaves. */
    public boolean exiting;
    /**
     * Kept in a field so its dismiss listener can pass this same dialog to ThankYouExitRunnable.
     */
    public DialogThankYouExit thankYouDialog;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks in lockTouchBriefly can cancel a post made earlier.
     */
    public final Runnable deferredRunnable = new ActivityFlagRunnable(this);
    /**
     * Subscription to the app's rx bus; onDestroy disposes it.
     */
    public Disposable exitDisposable;

    /**
     * The tag is the fragment's class string, so each fragment type gets one fixed tag.
     */
    public static void addFragment(FragmentTransaction ft, int containerId, Fragment fragment) {
        ft.add(containerId, fragment, fragment.getClass().toString());
    }

    /**
     * Accepts null, so callers can pass an overlay fragment that was never created.
     */
    public static void hideFragment(FragmentTransaction ft, Fragment fragment) {
        if (fragment != null) {
            ft.hide(fragment);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public Class<MainViewModel> getViewModelClass() {
        return MainViewModel.class;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        // The first open ends here: the splash reads the flag on the next start.
        App.getInstance().prefs.edit().putBoolean("KEY_FIRST_OPEN_SPLASH", false).apply();
        // The splash, language and onboarding screens close when main announces itself.
        App.getInstance().screenEvents.onNext("MAIN");
        // The subscription is kept so onDestroy can end it; otherwise the bus would keep this
        // activity alive.
        exitDisposable = App.getInstance().rxBus.subscribe(new MainActivityConsumer(this, 0));
        binding.vpMain.setAdapter(new MainFragmentAdapter(getSupportFragmentManager(), getLifecycle()));
        // Swiping is off; pages change only through the bottom bar or selectTab.
        binding.vpMain.setUserInputEnabled(false);
        // Keeps one neighbouring page on each side alive while another tab is shown.
        binding.vpMain.setOffscreenPageLimit(1);
        // The five tabs in pager order; positions 0, 2 and 4 are the TAB_ constants.
        Model[] models = {
                new Model(R.drawable.ic_tab_theme, -1, 0, R.string.tab_theme, -1, true),
                new Model(R.drawable.ic_tab_image_maker, -1, 1, R.string.tab_image_maker, -1, true),
                new Model(R.drawable.ic_tab_font, -1, 2, R.string.tab_font, -1, true),
                new Model(R.drawable.ic_tab_emoji, -1, 3, R.string.tab_emoji, -1, true),
                new Model(R.drawable.ic_tab_setting, -1, 4, R.string.tab_setting, -1, true)
        };
        binding.bottomNavigation.setMenuItems(models, 0);
        binding.bottomNavigation.setOnClickMenuListener(new BottomNavClickListener(this));
        getSupportFragmentManager().addOnBackStackChangedListener(new BackStackChangeListener(this));
        // Every overlay frame starts hidden, so the tabs show until a show method makes a frame
        // visible.
        for (FrameLayout frame : overlays()) {
            frame.setVisibility(View.GONE);
        }
        viewModel.setupData(this);
        // Registered here and unregistered in onDestroy; the @Subscribe methods receive nothing
        // before this line.
        EventBus.getDefault().register(this);
        // Runs last because shortcuts call selectTab, which needs the pager adapter and the menu
        // items set above.
        handleIntent(getIntent());
    }

    @Override
    public void setupViews() {
        viewModel.backgroundBitmap.observe(this, new MainActivityObserver(this, 0));
        viewModel.previewTheme.observe(this, new MainActivityObserver(this, 1));
        viewModel.openCategory.observe(this, new MainActivityObserver(this, 2));
        // openPremiumFrom and openScreenFrom share kind 3, so both streams get the same handling.
        viewModel.openPremiumFrom.observe(this, new MainActivityObserver(this, 3));
        viewModel.openScreenFrom.observe(this, new MainActivityObserver(this, 3));
        viewModel.fab1Clicked.observe(this, new MainActivityObserver(this, 4));
        viewModel.progressAdsVisible.observe(this, new MainActivityObserver(this, 5));
        viewModel.imageInfo.observe(this, new MainActivityObserver(this, 6));
        viewModel.detailListImage.observe(this, new MainActivityObserver(this, 7));
        // The numbers only pick the observer's branch; they need not follow the order of
        // registration.
        viewModel.keyboardDismissed.observe(this, new MainActivityObserver(this, 14));
        viewModel.actionFragmentToAct.observe(this, new MainActivityObserver(this, 8));
        viewModel.onFirstAction.observe(this, new MainActivityObserver(this, 9));
        viewModel.cropImage.observe(this, new MainActivityObserver(this, 10));
        viewModel.crop.observe(this, new MainActivityObserver(this, 11));
        viewModel.imageCropped.observe(this, new MainActivityObserver(this, 12));
        viewModel.cropError.observe(this, new MainActivityObserver(this, 13));
        viewModel.themeCropped.observe(this, new MainActivityObserver(this, 17));
        viewModel.detailFont.observe(this, new MainActivityObserver(this, 15));
        viewModel.onSecondAction.observe(this, new MainActivityObserver(this, 16));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused for a new intent, its extras go through the same handling as
        // the first intent's.
        handleIntent(intent);
    }

    /** The keyboard's shortcuts (a tab, the keyboard languages, a font) and the upgrade request. */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getStringExtra("ACTION_FROM_SETTINGS_KB");
        // A font extra wins over the action string, because openFromKeyboard checks itemFont
        // first.
        ItemFont itemFont = intent.hasExtra("item_Font") ? (ItemFont) intent.getSerializableExtra("item_Font") : null;
        openFromKeyboard(action, itemFont);
        if (intent.getBooleanExtra("show_dialog_upgrade", false)) {
            showUpgradeScreen(MainActivity.class.getName());
        }
        // Removing the extras keeps a re-read of the same intent, as after recreate(), from
        // opening the screens again.
        intent.removeExtra("ACTION_FROM_SETTINGS_KB");
        intent.removeExtra("item_Font");
        intent.removeExtra("show_dialog_upgrade");
    }

    /**
     * Checks in priority order: a font opens the font tab and its detail; otherwise the action
     * string picks a tab. A null or unknown action changes nothing.
     */
    public void openFromKeyboard(String action, ItemFont itemFont) {
        if (itemFont != null) {
            selectTab(TAB_FONT);
            // postValue hands the detail to its observer (kind 15) on a later main-thread pass,
            // after the tab switch.
            viewModel.detailFont.postValue(new DetailFont(true, itemFont));
        } else if ("ACTION_TO_THEMES".equals(action)) {
            selectTab(TAB_THEME);
        } else if ("ACTION_TO_FONTS".equals(action)) {
            selectTab(TAB_FONT);
        } else if ("ACTION_TO_SETTINGS".equals(action)) {
            selectTab(TAB_SETTING);
        } else if ("ACTION_TO_SETTINGS_LANGUAGE".equals(action)) {
            // The settings tab is selected first, so closing the language screen returns to
            // settings.
            selectTab(TAB_SETTING);
            startActivity(new Intent(this, KeyboardLanguageActivity.class));
        }
    }

    public void selectTab(int index) {
        // The bar and the pager are both set, because the pager ignores swipes and neither follows
        // the other here.
        binding.bottomNavigation.selectItem(index, false);
        binding.vpMain.setCurrentItem(index, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenLanguageEvent(OpenLanguageEvent event) {
        startActivity(new Intent(this, KeyboardLanguageActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventKbToMain(EventKbToMain event) {
        openFromKeyboard(event.getAction(), event.getItemFont());
    }

    /** 225: the app language changed, so the screen is built again in it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Every other message type is ignored here.
        if (event.getType() == 225) {
            recreate();
        }
    }

    public FragmentTransaction beginFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    /** Shows the fragment in its overlay frame, adding it the first time. */
    public <F extends Fragment> F showOverlay(F current, F created, int frameId) {
        FragmentTransaction ft = beginFragmentTransaction();
        F fragment = current;
        if (fragment == null) {
            fragment = created;
            addFragment(ft, frameId, fragment);
        }
        ft.show(fragment);
        // Allowing state loss lets an overlay open after onSaveInstanceState, at the cost of the
        // change being lost if the state is restored.
        ft.commitAllowingStateLoss();
        findViewById(frameId).setVisibility(View.VISIBLE);
        return fragment;
    }

    public void hideOverlay(Fragment fragment, FrameLayout frame) {
        FragmentTransaction ft = beginFragmentTransaction();
        hideFragment(ft, fragment);
        ft.commitAllowingStateLoss();
        // The frame is hidden even when the fragment is null.
        frame.setVisibility(View.GONE);
    }

    public void showCustomTheme() {
        customThemeFragment = showOverlay(customThemeFragment, new CustomThemeFragment(), R.id.flImage);
        // Tells observers of adsVisible that ads should show while the theme editor is open.
        viewModel.adsVisible.postValue(true);
    }

    public void hideCustomTheme() {
        if (customThemeFragment != null) {
            hideOverlay(customThemeFragment, binding.flImage);
        }
    }

    public void showMoreFonts() {
        showMoreFontsFragment = showOverlay(showMoreFontsFragment, new ShowMoreFontsFragment(), R.id.flMoreFont);
    }

    public void showUpgradeScreen(String from) {
        // Premium users never see the upgrade screen, even when asked by an intent.
        if (BillingManager.isPremium()) {
            return;
        }
        upgradeFragment = showOverlay(upgradeFragment, new UpgradeFragment(), R.id.fragmentUpgrade);
    }

    public void hideUpgradeDialog() {
        if (upgradeFragment != null) {
            hideOverlay(upgradeFragment, binding.fragmentUpgrade);
        }
    }

    public void showEditImage(InfoStylish infoStylish) {
        // A new editor gets stylish before it is added; a reused one gets it while hidden, before
        // being shown again.
        EditImageFragment fragment = editImageFragment != null ? editImageFragment : new EditImageFragment();
        fragment.stylish = infoStylish;
        editImageFragment = showOverlay(editImageFragment, fragment, R.id.flImage);
    }

    public void showTryKeyboard(TryKeyboardFragment.TYPE_SUGGEST type) {
        if (tryKeyboardFragment != null) {
            // The old instance is hidden, then removed in a separate commit, so a fresh fragment
            // with the new type argument is always added.
            hideOverlay(tryKeyboardFragment, binding.flDetailFonts);
            FragmentTransaction ft = beginFragmentTransaction();
            ft.remove(tryKeyboardFragment);
            ft.commitAllowingStateLoss();
        }
        TryKeyboardFragment created = new TryKeyboardFragment();
        Bundle args = new Bundle();
        args.putSerializable(TryKeyboardFragment.KEY_TYPE_SUGGEST, type);
        created.setArguments(args);
        // Passing null as current forces showOverlay to add the new fragment instead of showing
        // the old one.
        tryKeyboardFragment = showOverlay(null, created, R.id.flDetailFonts);
    }

    public void closeLayoutPreviewTheme() {
        if (previewThemeFragment != null) {
            hideOverlay(previewThemeFragment, binding.flDetailFonts);
        }
    }

    /** The saved images open over the tabs: after a save (the editor closes) or from the image maker. */
    public void onFragmentEvent() {
        if (editImageFragment != null) {
            hideOverlay(editImageFragment, binding.flImage);
        }
        listImageFragment = showOverlay(listImageFragment, new ListImageFragment(), R.id.flDetailFonts);
        // The list is shown first, then the saved images are reloaded so it includes the latest
        // save.
        viewModel.loadImageEdits();
    }

    /** Closes the screen shown over the tabs, the topmost first; false when none is open. */
    public boolean closeTopOverlay() {
        if (binding.fragmentUpgrade.getVisibility() == View.VISIBLE) {
            hideUpgradeDialog();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // Screens on the back stack live in flMoreFont or flCrop, so popping also hides both
            // frames.
            getSupportFragmentManager().popBackStack();
            binding.flMoreFont.setVisibility(View.GONE);
            binding.flCrop.setVisibility(View.GONE);
        } else if (editImageFragment != null && editImageFragment.isVisible()) {
            // The editor opens over the saved images (edit again) and closes first.
            hideOverlay(editImageFragment, binding.flImage);
        } else if (binding.flDetailFonts.getVisibility() == View.VISIBLE) {
            // flDetailFonts holds one of three fragments; the visible one is hidden, and the theme
            // preview is the fallback.
            hideOverlay(tryKeyboardFragment != null && tryKeyboardFragment.isVisible() ? tryKeyboardFragment
                    : listImageFragment != null && listImageFragment.isVisible() ? listImageFragment
                    : previewThemeFragment, binding.flDetailFonts);
        } else if (customThemeFragment != null && customThemeFragment.isVisible() && !customThemeFragment.isLeaving) {
            // While isLeaving is unset, the user is asked first; once it is set, the flImage
            // branch below hides the fragment directly.
            customThemeFragment.askBeforeLeaving();
        } else if (binding.flImage.getVisibility() == View.VISIBLE) {
            hideOverlay(customThemeFragment != null && customThemeFragment.isVisible()
                    ? customThemeFragment : editImageFragment, binding.flImage);
        } else if (binding.flMoreFont.getVisibility() == View.VISIBLE) {
            hideOverlay(showMoreFontsFragment, binding.flMoreFont);
        } else {
            // False lets onBackPressed move on to the exit confirmation.
            return false;
        }
        return true;
    }

    /** The crop screen closes: its picture or its cancel came back, or the picture did not load. */
    public void closeCrop() {
        // The crop screen sits on the back stack, so it is popped before its frame is hidden.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        }
        binding.flCrop.setVisibility(View.GONE);
    }

    public FrameLayout[] overlays() {
        // The five overlay frames; initialize hides each of them.
        return new FrameLayout[]{binding.flMoreFont, binding.flDetailFonts, binding.flCrop,
                binding.flImage, binding.fragmentUpgrade};
    }

    /** Back closes the screen on top; on the tabs it asks whether to leave the app. */
    @Override
    public void onBackPressed() {
        // While the exit dialog or the thank-you screen is up, another back press finishes at
        // once.
        if (exiting) {
            finish();
            return;
        }
        if (closeTopOverlay()) {
            return;
        }
        // Set before the dialog opens. The dialog's second action (kind 0) clears it again, and
        // its first (kind 1) moves on to the thank-you screen.
        exiting = true;
        DialogConfirmExit dialog = new DialogConfirmExit(this, new ExitDialogAction(this, 1),
                new ExitDialogAction(this, 0));
        dialog.setOnDismissListener(new DialogDismissListener(this));
        dialog.show();
    }

    /** The thank-you screen shows for two seconds, then the app leaves. */
    public void showThankYouThenExit() {
        // Kind 2 sets exiting, so a back press during the thank-you screen finishes immediately.
        thankYouDialog = new DialogThankYouExit(this, new ExitDialogAction(this, 2));
        thankYouDialog.setOnDismissListener(dialog ->
                getWindow().getDecorView().post(new ThankYouExitRunnable(thankYouDialog, 1)));
        thankYouDialog.show();
    }

    @Override
    public void onSetupComplete() {
        // Setup completing and an interstitial closing both clear the pending-ad flag.
        adsPending = false;
    }

    public void onInterstitialClosed() {
        adsPending = false;
    }

    public void lockTouchBriefly() {
        setTouchEnabled(false);
        // Removing first restarts the window instead of stacking posts. For example, calls at 0 ms
        // and 300 ms leave one post, due at 800 ms.
        handler.removeCallbacks(deferredRunnable);
        handler.postDelayed(deferredRunnable, 500);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public Handler getHandler() {
        return handler;
    }

    public Runnable getDeferredRunnable() {
        return deferredRunnable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While touch is disabled, this returns true without dispatching, so the event is consumed
        // and no view sees it.
        return !touchEnabled || super.dispatchTouchEvent(event);
    }

    public void launchBillingPro(BillingModel model) {
        App.getInstance().disableAdOpenForeground();
        // The activity passes itself as the listener, so the result arrives in onProStatusChecked.
        BillingManager.launchBillingFlow(this, model, this);
    }

    public void queryCheckPro() {
        // The restore result also arrives in onProStatusChecked below.
        BillingManager.restorePurchases(this, this);
    }

    @Override
    public void onProductSelected(String productId) {
    }

    @Override
    public void onProStatusChecked(boolean isPro, boolean canRestore, boolean checkedRemote) {
        // A non-pro result leaves the upgrade screen as it is.
        if (isPro) {
            hideUpgradeDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initialize.
        EventBus.getDefault().unregister(this);
        if (exitDisposable != null) {
            exitDisposable.dispose();
        }
        // Passing null drops every pending post, including deferredRunnable, so nothing runs on
        // this handler after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
