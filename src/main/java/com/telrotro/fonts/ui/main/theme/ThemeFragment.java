/*
 * Runs the theme screen, which has two grids. Catalogue themes from allThemes, filtered by
 * selectedCategory, go to themeAdapter on rcvThemes, and the user's own themes go to
 * myThemeAdapter on rcvFontsPreview; switchListMode shows one grid and hides the other.
 * initFragment builds the adapters first, then registers the LiveData observers and posts the
 * start-up runnables, so callbacks such as onResume, refreshThemes and updateThemeList can
 * dereference the adapters. The applied theme id is re-read from Hawk and pushed into both
 * adapters. Opening a theme either shows the detail dialog at once, for purchased users, or sets
 * pendingNavigation to 3 and calls runDelayed; onBeforeDelayedAction later turns that value into a
 * nextScreen event.
 */
package com.telrotro.fonts.ui.main.theme;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.jaldeza.trueads.common.Common;
import com.jaldeza.trueads.multiads.MultiAdsControl;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.databinding.FragmentThemeBinding;
import com.telrotro.fonts.interfaces.IEventNetWorkChange;
import com.telrotro.fonts.interfaces.IListenerCategoryTheme;
import com.telrotro.fonts.interfaces.IMyThemeClick;
import com.telrotro.fonts.interfaces.IThemeKeyBoard;
import com.telrotro.fonts.services.NetworkMonitor;
import com.telrotro.fonts.ui.adapter.CategoryThemeAdapter;
import com.telrotro.fonts.ui.adapter.MyThemeAdapter;
import com.telrotro.fonts.ui.adapter.ThemeAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.dialog.DialogDeleteCustomTheme;
import com.telrotro.fonts.ui.dialog.DialogDetailTheme;
import com.telrotro.fonts.util.Utils;
import com.telrotro.fonts.util.UtilsKt;
import com.telrotro.fonts.views.WrapContentGridLayoutManager;
import com.google.android.ads.nativetemplates.TemplateViewMultiAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renmerel.spark.billing.BillingManager;
import com.orhanobut.hawk.Hawk;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ThemeFragment extends BaseBindingFragment<FragmentThemeBinding, ThemeViewModel>
        implements IThemeKeyBoard, IEventNetWorkChange, IMyThemeClick, DialogDeleteCustomTheme.IResultDeleteMyTheme, IListenerCategoryTheme {
    public static final String TAG = ThemeFragment.class.getName();
    /**
     * Unfiltered catalogue list. filterThemes and applyPendingTheme read it, and showAllThemes
     * hands this same list to the adapter.
     */
    public final ArrayList<ThumbKeyboard> allThemes = new ArrayList<>();
    public ThemeAdapter themeAdapter;
    public CategoryThemeAdapter categoryAdapter;
    /**
     * Replaced by a new list on each filterThemes call, and the adapter then keeps a reference to
     * it.
     */
    public ArrayList<ThumbKeyboard> filteredThemes;
    /**
     * Last value read from Hawk under HAWK_ID_THEME_APPLY, default "15". onResume compares against
     * it so the adapter is only touched when the value changed.
     */
    public String appliedThemeId = "";
    /**
     * "All" shows allThemes, "Best" filters by getIsBest, "My theme" changes the empty-state text,
     * and any other value must equal a theme's getFilterCategories exactly.
     */
    public String selectedCategory = "All";
    public boolean isFirstLoad = true;
    /**
     * -1 means nothing is pending. applyPendingCategory and applyPendingTheme reset these to -1
     * after use.
     */
    public int pendingCategoryIndex = -1;
    public int pendingThemeId = -1;
    public MyThemeAdapter myThemeAdapter;
    public MyTheme myTheme = new MyTheme();
    public DialogDeleteCustomTheme deleteDialog;
    public boolean isAdPending = false;
    public String pendingKey = null;
    public String pendingTitle = null;
    /**
     * Set by openThemeDetail and cleared one second later, so a double tap opens only one detail.
     */
    public boolean isDetailOpening = false;

    public NetworkMonitor networkMonitor;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_theme;
    }

    @Override
    public Class<ThemeViewModel> getViewModelClass() {
        return ThemeViewModel.class;
    }

    /**
     * The activate-keyboard banner shows only while the keyboard is not enabled and current. Once
     * it is, the dialogs asking the user to activate it are dismissed as well.
     */
    public void updateActiveKeyboardBanner() {
        boolean isActive = isKeyboardEnabledAndCurrent();
        binding.viewActivateKeyboard.getRoot().setVisibility(isActive ? View.GONE : View.VISIBLE);
        if (isActive) {
            dismissActiveKeyboardDialogs();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A theme may have been applied while this screen was paused. Hawk is read again, and the
        // adapter is updated only if the id changed. This requires initFragment to have created
        // themeAdapter.
        if (!appliedThemeId.equals(Hawk.get("HAWK_ID_THEME_APPLY", "15"))) {
            appliedThemeId = Hawk.get("HAWK_ID_THEME_APPLY", "15");
            themeAdapter.setSelectedId(appliedThemeId);
        }
        updateActiveKeyboardBanner();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (binding != null) {
            // Records whether the my-theme grid was showing, so initFragment can pass the same
            // mode to switchListMode after recreation.
            boolean isStoreMode = binding.rcvFontsPreview.getVisibility() == View.VISIBLE;
            outState.putBoolean("KEY_POS_THEME_STORE", isStoreMode);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops EventBus delivering events to this fragment once it has stopped.
        EventBus.getDefault().unregister(this);
    }

    public void openThemeDetail(ThumbKeyboard item) {
        // This runs before the guard, so it happens even for taps that are then ignored.
        scheduleMainActivityTask();
        // Ignore repeated taps until the guard is reset one second later.
        if (isDetailOpening) return;
        isDetailOpening = true;
        // The guard is cleared 1000 ms later on both the purchased and the non-purchased path.
        UtilsKt.runAfterDelay(1000L, () -> {
            isDetailOpening = false;
            return null;
        });
        if (BillingManager.isPurchased()) {
            String data = Utils.toJson(item);
            int category;
            // Categories All, Live, Other and White map to 0 to 3 and use STYLE_1. Any other
            // category, such as "Best", falls to -1 and uses STYLE_2.
            switch (selectedCategory) {
                case "All":
                    category = 0;
                    break;
                case "Live":
                    category = 1;
                    break;
                case "Other":
                    category = 2;
                    break;
                case "White":
                    category = 3;
                    break;
                default:
                    category = -1;
                    break;
            }
            switch (category) {
                case 0:
                case 1:
                case 2:
                case 3:
                    showDetailThemeDialog("key_theme_normal", data, DialogDetailTheme.STYLE_DOWNLOAD.STYLE_1);
                    break;

                default:
                    showDetailThemeDialog("key_theme_normal", data, DialogDetailTheme.STYLE_DOWNLOAD.STYLE_2);
                    break;
            }
            return;
        }

        // Value 3 makes onBeforeDelayedAction post nextScreen. The item JSON is stored before
        // runDelayed, so it is already set when that event fires.
        mainViewModel.pendingNavigation.setValue(3);
        viewModel.dataDetailTheme.setValue(Utils.toJson(item));
        runDelayed(R.string.tag_inter_detail_theme);
    }


    /**
     * Choosing the same category again is a no-op, so the list is not rebuilt and not scrolled
     * back to the top.
     */
    public void setCategory(String category) {
        if (!selectedCategory.equals(category)) {
            selectedCategory = category;
            filterThemes();
        }
    }


    public void showAllThemes() {
        if (!selectedCategory.equals("All")) selectedCategory = "All";
        // Passes allThemes itself rather than a copy, so the adapter's items become the same list
        // object.
        updateThemeList(allThemes);
    }

    /**
     * Does nothing while the spinner is visible, so "no data" cannot appear during a load. When
     * online, an empty list outside "My theme" also shows tvToolbar. When offline, the text asks
     * the user to turn on the internet and tvToolbar is hidden.
     */
    public void updateEmptyState(boolean isListEmpty) {
        boolean isMyThemeCategory = selectedCategory.equals("My theme");
        if (binding.progressLoading.getVisibility() != View.VISIBLE) {
            binding.tvNoData.setVisibility(isListEmpty ? View.VISIBLE : View.GONE);
            if (Utils.isNetworkAvailable(getContext())) {
                binding.tvNoData.setText(R.string.this_theme_not_available);
                if (isListEmpty && !isMyThemeCategory) {
                    binding.tvToolbar.setVisibility(View.VISIBLE);
                } else binding.tvToolbar.setVisibility(View.GONE);
            } else {
                binding.tvNoData.setText(R.string.pleaseTurnOnInternet);
                binding.tvToolbar.setVisibility(View.GONE);
            }
        }
    }

    public void applyPendingCategory() {
        // Indexes 0 and 1 both mean All, 2 to 7 map to named categories (for example 4 gives
        // "Black"), and other values only clear the pending index.
        if (pendingCategoryIndex != -1) {
            switch (pendingCategoryIndex) {
                case 0:
                case 1:
                    showAllThemes();
                    break;
                case 2:
                    setCategory("Best");
                    break;
                case 3:
                    setCategory("Live");
                    break;
                case 4:
                    setCategory("Black");
                    break;
                case 5:
                    setCategory("White");
                    break;
                case 6:
                    setCategory("Gradient");
                    break;
                case 7:
                    setCategory("Other");
                    break;
            }
            pendingCategoryIndex = -1;
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateThemeList(ArrayList<ThumbKeyboard> themes) {
        try {
            Timber.d("NVQ : changeList theme adapter");
            // Replaces the adapter's list reference, gives refreshLayout the new size, redraws
            // everything and scrolls to the top. Any exception is printed and swallowed.
            themeAdapter.items = themes;
            themeAdapter.refreshLayout(themes.size());
            themeAdapter.notifyDataSetChanged();
            binding.rcvThemes.smoothScrollToPosition(0);
            // The empty state follows this grid only while it is showing; in my-theme mode,
            // switchListMode handles it.
            if (binding.rcvThemes.getVisibility() == View.VISIBLE) {
                updateEmptyState(themeAdapter.getItemCount() == 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void applyPendingTheme() {
        if (pendingThemeId != -1) {
            // Resets the category to All so the matched theme is in the list shown behind the
            // dialog.
            showAllThemes();
            for (int i = 0; i < allThemes.size(); i++) {
                // Only the first theme with a matching id is opened. The pending id is cleared
                // even if no theme matches.
                if (allThemes.get(i).getId() == pendingThemeId) {
                    themeAdapter.fragment.openThemeDetail(allThemes.get(i));
                    break;
                }
            }
            pendingThemeId = -1;
        }
    }

    @Override
    public void initFragment(Bundle savedInstanceState) {
        updateActiveKeyboardBanner();
        binding.viewGone.setOnClickListener(new ThemeFragmentClickListener(this, 0));
        binding.viewActivateKeyboard.tvActivate.setOnClickListener(new ThemeFragmentClickListener(this, 1));
        binding.tvToolbar.setOnClickListener(new ThemeFragmentClickListener(this, 2));
        binding.imgBack.setOnClickListener(new ThemeFragmentClickListener(this, 3));
        // Same Hawk key and default as onResume and refreshThemes.
        appliedThemeId = Hawk.get("HAWK_ID_THEME_APPLY", "15");

        binding.viewActivateKeyboard.tvActivate.setText(String.format(getString(R.string.text_item_active_keyboard), getString(R.string.app_name_fonts)));
        // While the spinner is visible, updateEmptyState and the API error toast both stay silent.
        binding.progressLoading.setVisibility(View.VISIBLE);

        // The cast relies on Hilt wrapping the fragment context as
        // ViewComponentManager.FragmentContextWrapper; any other context type would throw
        // ClassCastException.
        themeAdapter = new ThemeAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), binding.rcvThemes, new ArrayList<>(), this, appliedThemeId, new ThemeCallbacks(this, 1));
        binding.rcvThemes.setLayoutManager(new WrapContentGridLayoutManager(requireContext(), 2));
        binding.rcvThemes.setAdapter(themeAdapter);
        // Turning off change animations stops items from cross-fading when they are redrawn after
        // notifyDataSetChanged.
        if (binding.rcvThemes.getItemAnimator() != null)
            ((SimpleItemAnimator) binding.rcvThemes.getItemAnimator()).setSupportsChangeAnimations(false);

        // isPremium is only the starting value here; setupObservers later sets hideAds on this
        // adapter again.
        myThemeAdapter = new MyThemeAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), isPremium, binding.rcvFontsPreview, new ArrayList<>(), this, appliedThemeId, new ThemeCallbacks(this, 2));
        binding.rcvFontsPreview.setLayoutManager(new WrapContentGridLayoutManager(requireContext(), 2));
        binding.rcvFontsPreview.setAdapter(myThemeAdapter);
        if (binding.rcvFontsPreview.getItemAnimator() != null)
            ((SimpleItemAnimator) binding.rcvFontsPreview.getItemAnimator()).setSupportsChangeAnimations(false);

        if (getContext() != null) {
            categoryAdapter = new CategoryThemeAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), this);
            binding.rcvSuggest.setAdapter(categoryAdapter);
            RecyclerView.ItemAnimator animator2 = binding.rcvSuggest.getItemAnimator();
            if (animator2 instanceof SimpleItemAnimator)
                ((SimpleItemAnimator) animator2).setSupportsChangeAnimations(false);
        }

        binding.getRoot().post(new ThemeRunnable(this, 1));

        mainViewModel.themeSelectionChanged.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 9));
        viewModel.listThemeLiveData.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 2));
        viewModel.liveEventLoadThemeApiIsError.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 0));

        mainViewModel.keyboardEnabledChanged.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 3));
        mainViewModel.premiumChanged.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 4));
        mainViewModel.themesLive.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 5));
        mainViewModel.updateSavedMyTheme.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 6));
        mainViewModel.themeDownloaded.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 7));
        mainViewModel.themeApplied.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 8));

        // Results are keyed by this class's name, so a sender must use the same key to reach
        // ThemeCallbacks.
        getParentFragmentManager().setFragmentResultListener(ThemeFragment.class.getName(), this, new ThemeCallbacks(this, 0));
        mainViewModel.fontsLoaded.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 10));
        viewModel.nextScreen.observe(getViewLifecycleOwner(), new ThemeFragmentObserver(this, 1));

        if (getContext() != null) mainViewModel.loadAds((ViewComponentManager.FragmentContextWrapper) getContext());

        Looper mainLooper = Looper.getMainLooper();
        // Runs 100 ms later on the main thread, after the rest of initFragment has finished.
        new Handler(mainLooper).postDelayed(new ThemeRunnable(this, 0), 100);
        // With no saved state, or a missing key, the fragment starts with the catalogue grid.
        boolean savedInstance = savedInstanceState != null ? savedInstanceState.getBoolean("KEY_POS_THEME_STORE", false) : false;
        switchListMode(savedInstance);
    }

    /** A theme was applied elsewhere: both grids mark the applied one again. */
    public void refreshThemes() {
        appliedThemeId = Hawk.get("HAWK_ID_THEME_APPLY", "15");
        themeAdapter.setSelectedId(appliedThemeId);
        // This adapter has its field assigned and is fully redrawn, while themeAdapter goes
        // through setSelectedId.
        myThemeAdapter.appliedId = appliedThemeId;
        myThemeAdapter.notifyDataSetChanged();
    }

    /**
     * User themes skip the purchase check and the delayed path, and always use key_my_theme with
     * STYLE_2.
     */
    public void openMyThemeDetail(MyTheme theme) {
        notifyMainActivity();
        showDetailThemeDialog("key_my_theme", Utils.toJson(theme), DialogDetailTheme.STYLE_DOWNLOAD.STYLE_2);
    }

    public void switchListMode(boolean isStore) {
        if (getContext() == null) return;
        if (isStore) {
            binding.rcvThemes.setVisibility(View.GONE);
            // The spinner belongs to the catalogue load, so it is hidden in store mode; that lets
            // updateEmptyState run here.
            binding.progressLoading.setVisibility(View.GONE);
            binding.rcvFontsPreview.setVisibility(View.VISIBLE);
            updateEmptyState(myThemeAdapter.getItemCount() == 0);
        } else {
            binding.rcvThemes.setVisibility(View.VISIBLE);
            binding.rcvFontsPreview.setVisibility(View.GONE);
            updateEmptyState(themeAdapter.getItemCount() == 0);
        }
    }

    @Override
    public void onBeforeDelayedAction() {
        // 1 posts onFirstAction, 2 posts onSecondAction and 3 posts nextScreen. For example,
        // openThemeDetail sets 3, which then opens the theme screen. Any non-null value is then
        // posted back to -1. Because postValue is asynchronous, the reset does not happen at once.
        if (mainViewModel.pendingNavigation.getValue() != null) {
            if (mainViewModel.pendingNavigation.getValue() == 1) {
                mainViewModel.onFirstAction.postValue(true);
            } else if (mainViewModel.pendingNavigation.getValue() == 2) {
                mainViewModel.onSecondAction.postValue(true);
            } else if (mainViewModel.pendingNavigation.getValue() == 3) {
                viewModel.nextScreen.postValue(true);
            }
            mainViewModel.pendingNavigation.postValue(-1);
        }
    }

    @Override
    public void setupObservers() {
        // Ads are hidden for premium users or when remote config disables them on the home screen.
        if (themeAdapter != null) {
            // A remote config value of exactly 1 disables ads. refreshLayout then recomputes the
            // layout from the current item count.
            themeAdapter.hideAds = isPremium || (int) FirebaseRemoteConfig.getInstance().getLong("disable_ads_home") == 1;
            themeAdapter.refreshLayout(themeAdapter.items.size());
        }
        if (myThemeAdapter != null) {
            myThemeAdapter.hideAds = isPremium || (int) FirebaseRemoteConfig.getInstance().getLong("disable_ads_home") == 1;
            myThemeAdapter.refreshLayout(myThemeAdapter.themes.size());
        }
        // The back image is hidden for premium users.
        binding.imgBack.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    public void filterThemes() {
        // "Best" keeps every theme whose getIsBest is anything other than the string "false".
        // Other categories need an exact string match.
        if (selectedCategory.equals("Best")) {
            filteredThemes = new ArrayList<>();
            for (ThumbKeyboard t : allThemes)
                if (!t.getIsBest().equals("false")) filteredThemes.add(t);
            updateThemeList(filteredThemes);
        } else {
            filteredThemes = new ArrayList<>();
            for (ThumbKeyboard t : allThemes)
                if (t.getFilterCategories().equals(selectedCategory)) filteredThemes.add(t);
            updateThemeList(filteredThemes);
        }
    }

    public void loadNativeAd(TemplateViewMultiAds ads, int pos) {
        // requireActivity throws once the fragment is detached, so a late bind just returns.
        if (!isAdded()) return;
        int admob, applovin;
        // Ad units rotate every ten positions. For example, pos 0-9 gives cycle 0 (emoji_top),
        // 10-19 gives 1 (save_theme), 20-29 gives 2 (emoji_trend), and 30 starts again at 0.
        int cycle = (pos / 10) % 3;
        if (cycle == 1) {
            admob = R.array.admob_id_native_save_theme;
            applovin = R.array.applovin_id_native_save_theme;
        } else if (cycle == 2) {
            admob = R.array.admob_id_native_emoji_trend;
            applovin = R.array.applovin_id_native_emoji_trend;
        } else {
            admob = R.array.admob_id_native_emoji_top;
            applovin = R.array.applovin_id_native_emoji_top;
        }

        HashMap idMap = Common.getResourceNameMap(requireActivity(), admob, applovin);
        ThemeCallbacks callback = new ThemeCallbacks(ads, 3);

        MultiAdsControl.showNativeAdsSimple((AppCompatActivity) requireActivity(), idMap, ads, callback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses the delete dialog with the view, so its window does not outlive the fragment's
        // view.
        if (deleteDialog != null && deleteDialog.isShowing()) deleteDialog.dismiss();
    }
}
