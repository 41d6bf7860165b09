/*
 * Drives the home font screen: two linked RecyclerView adapters show grouped fonts, and the shared
 * main view model feeds them through observers registered in initFragment, most of them
 * FragmentObserver instances picked by a kind number. Opening a font goes through openFontDetail,
 * which debounces taps. For users without a purchase, it stores the font and sets actionState to 1
 * before runDelayed; onBeforeDelayedAction later turns the stored state into either an ad event or
 * a detail-screen request. Results from the detail dialog come back through a fragment result
 * listener keyed by the class name string, and premium and keyboard-enabled state are re-synced in
 * setupObservers, onResume and refreshEmptyState.
 */
package com.telrotro.fonts.ui.main.font;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.DetailFont;
import com.telrotro.fonts.common.models.GroupFont;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.FragmentFontBinding;
import com.telrotro.fonts.interfaces.IListenerMoreFonts;
import com.telrotro.fonts.interfaces.ListenerFont;
import com.telrotro.fonts.ui.adapter.CategoryFontAdapter;
import com.telrotro.fonts.ui.adapter.FontHomeAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.telrotro.fonts.ui.dialog.DialogDetailFont;
import com.telrotro.fonts.ui.main.MainActivity;
import com.telrotro.fonts.util.DoubleClickListener;
import com.telrotro.fonts.util.Utils;
import com.renmerel.spark.billing.BillingManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

import timber.log.Timber;

public class FontFragment extends BaseBindingFragment<FragmentFontBinding, FontViewModel> implements ListenerFont, IListenerMoreFonts {
    public static final String TAG = FontFragment.class.getName();
    public FontHomeAdapter homeAdapter;
    public CategoryFontAdapter categoryAdapter;
    public ArrayList<ItemFont> fonts = new ArrayList<>();
    public GroupFont groupFont = new GroupFont();
    /**
     * Font waiting for an action; written by openFontDetail and the result listener, read by
     * onBeforeDelayedAction and by observer kind 6, which shows its detail.
     */
    public ItemFont selectedFont;
    /**
     * A value of -1 means nothing is pending; an id that arrives before fonts has loaded stays
     * here.
     */
    public int pendingFontId = -1; // ID của font đang chờ mở
    public String pendingCategory = null;
    /**
     * Time of the last accepted tap in openFontDetail, in milliseconds; taps within 1000 ms of it
     * are dropped.
     */
    public long lastClickTime = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_font;
    }

    @Override
    public Class<FontViewModel> getViewModelClass() {
        return FontViewModel.class;
    }

    @Override
    public void setupObservers() {
        // Acts only when the premium flag has changed, so repeated calls don't insert or remove
        // the upgrade row twice.
        if (homeAdapter != null && homeAdapter.isPremium != isPremium) {
            homeAdapter.isPremium = isPremium;
            if (isPremium) {
                // Row 1 is removed only if it is currently laid out as the upgrade card; if that
                // holder isn't on screen, no removal is notified.
                RecyclerView.ViewHolder vh = homeAdapter.getRcvFont().findViewHolderForAdapterPosition(1);
                if (vh instanceof FontHomeAdapter.UpgradeHolder) {
                    homeAdapter.notifyItemRemoved(1);
                }
            } else {
                // Going back to non-premium puts the upgrade card back at position 1.
                homeAdapter.notifyItemInserted(1);
            }
            homeAdapter.setupLayoutManager();
        }
        binding.premiumImage.setVisibility(isPremium ? View.GONE : View.VISIBLE);
    }

    /* ===================== INIT ===================== */

    @Override
    public void initFragment(Bundle savedInstanceState) {

        // A single tap notifies the activity first and then shows the privacy dialog; double taps
        // do nothing.
        binding.activateKeyboard.tvActivate.setOnClickListener(new DoubleClickListener() {
            @Override
            public void onSingleClick(View view) {
                notifyMainActivity();

                showDataPrivacyDialog();
            }

            @Override
            public void onDoubleClick(View view) {

            }
        });

        binding.activateKeyboard.tvActivate.setText(String.format(getString(R.string.text_item_active_keyboard), getString(R.string.app_name_fonts)));

        // With no item animator, notifyItemChanged calls, such as those in onResume, redraw rows
        // without change animations.
        binding.categoryList.setItemAnimator(null);

        // The cast needs the Hilt fragment context, and any other context type throws
        // ClassCastException here; the fragment is passed twice, once for each listener interface.
        homeAdapter = new FontHomeAdapter((ViewComponentManager.FragmentContextWrapper) getContext(), groupFont, binding.categoryList, this, this, isPremium);
        binding.categoryList.setAdapter(homeAdapter);

        // The two adapters refer to each other: the category adapter gets the home adapter and
        // fontList, and setCatAdapter gives the home adapter the reverse link.
        categoryAdapter = new CategoryFontAdapter(homeAdapter, binding.fontList);
        binding.fontList.setAdapter(categoryAdapter);

        homeAdapter.setCatAdapter(categoryAdapter);

        // Observers

        Timber.d("NVQ intentFont+++++++++++ observerData");

        // Kind 1 dereferences homeAdapter, so these observers must be registered after the adapter
        // is created above.
        mainViewModel.fontsData.observe(getViewLifecycleOwner(), new FragmentObserver(this, 0));
        mainViewModel.groupFontData.observe(getViewLifecycleOwner(), new FragmentObserver(this, 1));

        mainViewModel.fontPosition.observe(getViewLifecycleOwner(), isShowDialog -> {
            if (isShowDialog instanceof Integer) {
                fonts.size();
            }
        });

        mainViewModel.openFontId.observe(getViewLifecycleOwner(), isShowPremium -> {

            if (isShowPremium instanceof Integer) {
                // The font opens only when fonts is loaded; otherwise the id stays in
                // pendingFontId. If no font has the id, nothing opens and the id is still cleared.
                pendingFontId = (int) isShowPremium;

                // SAFE CHECK
                if (fonts.size() != 0 && pendingFontId != -1) {
                    for (int i = 0; i < fonts.size(); i++) {
                        if (fonts.get(i).getId() == pendingFontId) {
                            openFontDetail(fonts.get(i));
                            break;
                        }
                    }
                    pendingFontId = -1; // reset sau khi mở
                }
            }
        });

        mainViewModel.updatedFont.observe(getViewLifecycleOwner(), new FragmentObserver(this, 2));
        mainViewModel.intentFont.observe(getViewLifecycleOwner(), new FragmentObserver(this, 3));

        ItemFont intentFont;
        // Reading and clearing happen under the view model's lock, so this path takes the same
        // pending font only once.
        synchronized (mainViewModel) {
            intentFont = mainViewModel.pendingIntentFont;
            mainViewModel.pendingIntentFont = null;
        }
        if (intentFont != null) {
            Timber.d("NVQ intentFont+++++++++++ ");

            openFontFromIntent(intentFont);
        }

        mainViewModel.keyboardState.observe(getViewLifecycleOwner(), new FragmentObserver(this, 4));

        getParentFragmentManager().setFragmentResultListener("com.telrotro.fonts.ui.main.font.FontFragment", this,
                (requestKey, result) -> {
                    mainViewModel.showInterDetail();
                    String value = result.getString(DialogDetailFont.KEY_VALUE_FONT);
                    if (DialogDetailFont.ACTION_CLICK_UPGRADE.equals(result.getString(DialogDetailFont.ACTION_TYPE))) {
                        openUpgrade();
                    } else if (DialogDetailFont.ACTION_CLICK_FONT.equals(result.getString(DialogDetailFont.ACTION_TYPE)) && value != null) {
                        selectedFont = (ItemFont) Utils.fromJson(ItemFont.class, value);
                        applyFont(requireContext(), selectedFont, result.getBoolean("is_show_font_reward"));
                        // State 2: the applied font opens the try-keyboard screen.
                        viewModel.actionState.setValue(2);
                        // Called directly instead of after a delay, so state 2 is used up at once.
                        onBeforeDelayedAction();
                    }
                });

        mainViewModel.resultTag.observe(getViewLifecycleOwner(), new FragmentObserver(this, 5));

        viewModel.adEvent.observe(getViewLifecycleOwner(), new FragmentObserver(this, 6));

        refreshEmptyState();
        binding.premiumImage.setOnClickListener(v -> openUpgrade());
    }

    public void openUpgrade() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showUpgradeScreen(FontFragment.class.getName());
        }
    }

    public void openFontFromIntent(ItemFont font) {
        // Clears any stored intent font, so a font delivered both through intentFont and
        // pendingIntentFont is not opened a second time from the other path.
        synchronized (mainViewModel) {
            mainViewModel.pendingIntentFont = null;
        }
        Timber.d("NVQ intentFont+++++++++++ " + font.getTextFont());
        openFontDetail(font);
    }

    /* ===================== UI EVENTS ===================== */

    public void openFontDetail(ItemFont font) {

        // Runs before the debounce, so even taps that are dropped schedule the activity task.
        scheduleMainActivityTask();

        long now = System.currentTimeMillis();

        // If the clock moved back, the difference is negative; resetting keeps taps from being
        // blocked until the clock catches up.
        if ((now - lastClickTime) < 0) {
            lastClickTime = 0;
        }

        // Example: with lastClickTime 4500 and now 5000 the difference is 500, under 1000, so the
        // tap is ignored; at 5600 it passes.
        if (now - lastClickTime < 1000) {
            return;
        }
        lastClickTime = now;
        // Without a purchase, the font is stored with state 1 and shown later through
        // onBeforeDelayedAction and adEvent; purchased users go straight to the detail.
        if (!BillingManager.isPurchased()) {
            selectedFont = font;
            viewModel.actionState.setValue(1);
            runDelayed(R.string.tag_inter_detail_font);
            return;
        }

        showFontDetail("com.telrotro.fonts.ui.main.font.FontFragment", font);
    }


    @Override
    public void onBeforeDelayedAction() {
        // Nothing happens without a stored font and state. State 1 posts adEvent for observer kind
        // 6; state 2 posts the detail font and opens the detail screen. Setting -1 afterwards
        // makes each state act only once.
        if (selectedFont == null || viewModel.actionState.getValue() == null) return;

        if (viewModel.actionState.getValue() == 1) {
            viewModel.adEvent.postValue(true);
        } else if (viewModel.actionState.getValue() == 2) {
            mainViewModel.detailFont.postValue(new DetailFont(true, selectedFont));
            mainViewModel.openDetailFont();
        }
        viewModel.actionState.setValue(-1);
    }

    public void notifyFragmentResult() {
        // Posts the same key that the result listener and showFontDetail use.
        mainViewModel.requestTag.postValue("com.telrotro.fonts.ui.main.font.FontFragment");
    }

    public void refreshEmptyState() {
        // The activation banner shows only while the keyboard is not enabled and current; once it
        // is, related open dialogs are closed.
        boolean isEnabled = isKeyboardEnabledAndCurrent();

        binding.activateKeyboard.getRoot().setVisibility(isEnabled ? View.GONE : View.VISIBLE);

        if (isEnabled) {
            dismissActiveKeyboardDialogs();
        }
    }

    /* ===================== LIFECYCLE ===================== */

    @Override
    public void onResume() {
        super.onResume();
        refreshEmptyState();
        if (homeAdapter != null) {
            // Rebinds every attached row of categoryList so each row redraws with the current
            // state when the screen comes back.
            int childCount = binding.categoryList.getChildCount();
            for (int i = 0; i < childCount; ++i) {
                View child = binding.categoryList.getChildAt(i);
                RecyclerView.ViewHolder viewHolder = binding.categoryList.getChildViewHolder(child);
                int position = viewHolder.getBindingAdapterPosition();
                homeAdapter.notifyItemChanged(position);
            }
        }
    }

}
