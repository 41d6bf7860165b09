/*
 * Shows emoji pages in a ViewPager2 whose tabs a TabLayoutMediator builds. Each tab gets a custom
 * view with an icon, a plain title and a selected title, chosen by position: 0 trending, 1 top,
 * any other latest. initFragment wires the adapter, then the mediator, then a selection listener,
 * in that order. updateTabStyle swaps which title is visible and tints the icon for each tab that
 * gains or loses selection. The current page is saved under KEY_POS_EMOJI and restored once the
 * tabs exist.
 */
package com.telrotro.fonts.ui.main.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.EmojiFragmentBinding;
import com.telrotro.fonts.ui.adapter.EmojiIconPagerAdapter;
import com.telrotro.fonts.ui.base.BaseBindingFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public class EmojiIconFragment extends BaseBindingFragment<EmojiFragmentBinding, EmojiViewModel> {
    /**
     * Set in initFragment, and its context field is read again whenever a tab view is inflated, so
     * that field must be assigned before the mediator is attached.
     */
    public EmojiIconPagerAdapter pagerAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.emoji_fragment;
    }

    @Override
    public final Class<EmojiViewModel> getViewModelClass() {
        return EmojiViewModel.class;
    }

    @Override
    public final void setupObservers() {

    }

    @Override
    public final void initFragment(Bundle savedInstanceState) {
        Context context = getContext();
        pagerAdapter = new EmojiIconPagerAdapter(this);
        // Assumes getContext returns Hilt's FragmentContextWrapper; any other non-null context
        // type makes this cast throw ClassCastException.
        pagerAdapter.context = (ViewComponentManager.FragmentContextWrapper) context;
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setUserInputEnabled(false);
        binding.viewPager.setOffscreenPageLimit(2);
        TabLayoutMediator mediator = new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                Context tabContext = pagerAdapter.context;
                View view = LayoutInflater.from(tabContext).inflate(R.layout.item_custom_tab_emoji, null);
                // Tab 0: trending, tab 1: top, any other: latest
                String title = position != 0
                        ? position != 1 ? tabContext.getString(R.string.latest) : tabContext.getString(R.string.top)
                        : tabContext.getString(R.string.trending);
                ((TextView) view.findViewById(R.id.tvTitleTab)).setText(title);
                ((TextView) view.findViewById(R.id.tvTitleTabSelected)).setText(title);
                ((ImageView) view.findViewById(R.id.imgIconTab)).setImageResource(position != 0
                        ? position != 1 ? R.drawable.ic_tab_emoji_new_selected : R.drawable.ic_tab_emoji_top_selected
                        : R.drawable.ic_tab_emoji_trending_selected);
                tab.setCustomView(view);
            }
        });
        // Must follow setAdapter, since attach throws IllegalStateException when the ViewPager2
        // has no adapter; it creates one tab per adapter item and calls onConfigureTab for each.
        mediator.attach();
        // Registered after attach, so the first tab's initial selection fires no callback here;
        // reselection needs no restyle because the tab is already styled as selected.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The restore is posted until the tabs exist. If the key is absent, getInt yields 0. The
        // jump is not animated; the selection listener restyles the tabs it moves between, and the
        // restored tab is styled by hand, as a jump to the tab already selected selects nothing.
        if (savedInstanceState != null) {
            binding.tabLayout.post(() -> {
                binding.viewPager.setCurrentItem(savedInstanceState.getInt("KEY_POS_EMOJI"), false);
                updateTabStyle(binding.tabLayout.getTabAt(binding.tabLayout.getSelectedTabPosition()), true);
            });
        } else {
            // Tab 0 is selected by default but is never passed to the listener, so it is styled by
            // hand once the tabs are laid out.
            binding.tabLayout.post(() -> {
                updateTabStyle(binding.tabLayout.getTabAt(0), true);
            });
        }

    }

    /**
     * Does nothing if the tab has no custom view or the fragment has no context. INVISIBLE rather
     * than GONE keeps the hidden title's space in the layout.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        if (tab.getCustomView() != null && getContext() != null) {
            ImageView imgIconTab = tab.getCustomView().findViewById(R.id.imgIconTab);
            int position = tab.getPosition();
            imgIconTab.setImageResource(position != 0
                    ? position != 1 ? R.drawable.ic_tab_emoji_new_selected : R.drawable.ic_tab_emoji_top_selected
                    : R.drawable.ic_tab_emoji_trending_selected);
            TextView tvTitleTab = tab.getCustomView().findViewById(R.id.tvTitleTab);
            TextView tvTitleTabSelected = tab.getCustomView().findViewById(R.id.tvTitleTabSelected);
            tvTitleTab.setVisibility(selected ? View.INVISIBLE : View.VISIBLE);
            tvTitleTabSelected.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
            if (selected) {
                // The one-argument setColorFilter uses SRC_ATOP, painting the icon solid
                // color_text_title; MULTIPLY by white leaves each pixel unchanged, e.g. (0.5, 0.2,
                // 0.8) × 1 stays (0.5, 0.2, 0.8).
                imgIconTab.setColorFilter(ContextCompat.getColor(getContext(), R.color.color_text_title));
            } else {
                imgIconTab.setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
            }
        }

    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // With no binding nothing is written, so a later restore reads getInt's default 0 and
        // opens the first tab.
        if (binding != null) {
            outState.putInt("KEY_POS_EMOJI", binding.viewPager.getCurrentItem());
        }
    }

}
