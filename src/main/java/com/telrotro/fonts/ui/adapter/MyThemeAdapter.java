/*
 * Shows a two-column grid of saved themes, with native ad rows placed after every ten themes
 * unless ads are hidden. The constructor decides whether ads are hidden, sizes thumbnails from the
 * screen width and calls refreshLayout, which fills adPositions and wires up the grid layout
 * manager. getItemCount, getItemViewType and onBindViewHolder all depend on that list and on the
 * same eleven-row spacing. A change to the ad spacing must therefore be made in refreshLayout and
 * in the bind-time offset together. Ad rows are filled by the ThemeCallbacks listener, and theme
 * rows get click listeners on both the card and the state label.
 */
package com.telrotro.fonts.ui.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.MyTheme;
import com.telrotro.fonts.databinding.ItemAdsThemeBinding;
import com.telrotro.fonts.databinding.ItemMyThemeBinding;
import com.telrotro.fonts.ui.main.theme.ThemeCallbacks;
import com.telrotro.fonts.ui.main.theme.ThemeFragment;
import com.telrotro.fonts.util.CustomSpanSizeTheme;
import com.telrotro.fonts.views.WrapContentGridLayoutManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class MyThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<MyTheme> themes;
    public final RecyclerView recyclerView;
    public final Context context;
    public final ThemeFragment fragment;
    public WrapContentGridLayoutManager layoutManager;
    public CustomSpanSizeTheme spanSizeLookup;
    public final ThemeCallbacks adListener;
    /**
     * Thumbnail size in pixels passed to Glide's override. Both values are overwritten in the
     * constructor before any row is bound.
     */
    public int imageWidth = 0;
    public int imageHeight = 600;
    /**
     * Id of the applied theme, matched against String.valueOf(item id) when a row is bound.
     */
    public String appliedId = "";
    /**
     * Adapter positions of the ad rows, kept in ascending order because getItemViewType stops
     * early on that order. The same list object is also handed to the span lookup as its full-span
     * list.
     */
    public final ArrayList<Integer> adPositions = new ArrayList<>();
    public boolean hideAds = false;

    public MyThemeAdapter(
            ViewComponentManager.FragmentContextWrapper context, boolean isVip, RecyclerView recyclerView, ArrayList<MyTheme> themes, ThemeFragment fragment, String appliedId, ThemeCallbacks adListener
    ) {
        this.context = context;
        // Ads are hidden for VIP users or when the remote config value disable_ads_home is 1. The
        // long value is narrowed to int before the comparison.
        this.hideAds = isVip || (int) FirebaseRemoteConfig.getInstance().getLong("disable_ads_home") == 1;
        this.recyclerView = recyclerView;
        this.themes = themes;
        this.fragment = fragment;
        this.adListener = adListener;
        imageWidth = App.screenWidth / 2;
        // Example: a screen 1080 pixels wide gives imageWidth 540 and imageHeight (int) 427.61,
        // which is 427.
        imageHeight = (int) (imageWidth * 0.79187816f);
        this.appliedId = appliedId;
        // Run here so that the layout manager exists and the ad positions are set before the first
        // bind.
        refreshLayout(themes.size());
    }

    /**
     * Must run again whenever the theme list size changes, since the ad positions and the item
     * count both derive from it. Example: size 25 gives countAds 2, ad rows at positions 10 and
     * 21, and 27 rows in all.
     */
    public final void refreshLayout(int size) {
        int countAds = size / 10;
        adPositions.clear();
        // An ad slot follows every ten themes.
        if (!hideAds) {
            for (int i = 1; i <= countAds; i++) {
                adPositions.add(i * 11 - 1);
            }
        }

        // The layout manager and the span lookup are created once and reused, so later calls only
        // update the lookup's settings.
        if (layoutManager == null) {
            layoutManager = new WrapContentGridLayoutManager(context, 2);
            spanSizeLookup = new CustomSpanSizeTheme();
        }

        spanSizeLookup.enabled = hideAds;
        spanSizeLookup.fullSpanPositions = adPositions;
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        // Scroll state is saved before the manager is reattached and the data is refreshed, then
        // restored afterwards, so a refresh does not jump back to the top.
        Parcelable scrollPosition = layoutManager.onSaveInstanceState();
        recyclerView.setLayoutManager(layoutManager);
        notifyDataSetChanged();
        layoutManager.onRestoreInstanceState(scrollPosition);
    }

    @Override
    public int getItemCount() {
        if (themes == null) return 0;
        int count = themes.size();
        if (!hideAds) {
            // adPositions is always empty when ads are hidden, so this adds nothing in that case.
            count += adPositions.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int po) {
        // Because positions are ascending, no later entry can match once one exceeds po. Type 1
        // marks an ad row; every other position is a theme row.
        for (Integer adPos : adPositions) {
            if (adPos == po) return 1;
            if (adPos > po) break;
        }
        return HolderTheme.TYPE_THEME;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof HolderTheme) {
            HolderTheme holder1 = ((HolderTheme) holder);
            // Uses the holder's current adapter position rather than the bind argument i.
            int position = holder1.getBindingAdapterPosition();
            int pos = position;
            // Skip the ad slots placed before this position.
            if (!hideAds) {
                // Each block of eleven rows holds one ad in its last slot. Example: position 11
                // gives 11 - 12/11 = 10, the eleventh theme, and position 22 gives 22 - 2 = 20. Ad
                // positions never reach this line because they bind as AdsViewHolder.
                pos = position - ((position + 1) / 11);
            }
            MyTheme item = themes.get(pos);
            TextView txtNameKeyboard = holder1.binding.txtNameKeyboard;
            ImageView img = holder1.binding.imgThumb;
            TextView tvState = holder1.binding.tvState;
            txtNameKeyboard.setText(item.getName());
            Glide.with(img)
                    .load(item.getLinkThumb())
                    .override(imageWidth, imageHeight)
                    .apply(new RequestOptions().dontTransform()
                            .placeholder(R.drawable.place_holder))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(img);

            // The applied theme shows a white applied label. Every other theme shows a delete
            // label instead.
            if (String.valueOf(item.getId()).equals(appliedId)) {
                tvState.setText(R.string.applied);
                tvState.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                tvState.setBackgroundResource(R.drawable.bg_btn_applied);
            } else {
                tvState.setText(R.string.delete);
                tvState.setTextColor(ContextCompat.getColor(context, R.color.color_btn_delete_emoji));
                tvState.setBackgroundResource(R.drawable.bg_btn_delete);
            }
            // The card gets flag 0 and the state label gets flag 1. Both go to the same listener
            // class, together with the holder and the item.
            holder1.binding.getRoot().setOnClickListener(new ThemeClickListener(holder1, item, 0));
            tvState.setOnClickListener(new ThemeClickListener(holder1, item, 1));
        } else {
            AdsViewHolder holder1 = (AdsViewHolder) holder;
            // The ad container and its adapter position go to the listener, which fills the native
            // ad. Nothing is shown if no listener was given.
            int posAds = holder1.getBindingAdapterPosition();
            if (adListener != null)
                adListener.showNativeAds(holder1.binding.templateAds, posAds);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_THEME inflates a theme card. Any other type, here the ad type 1, inflates the ad
        // layout.
        if (viewType == HolderTheme.TYPE_THEME) {
            ItemMyThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_my_theme, parent, false);
            return new HolderTheme(binding);
        } else {
            ItemAdsThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ads_theme, parent, false);
            return new AdsViewHolder(binding);
        }
    }

    /**
     * Holds the theme card binding and a reference back to this adapter.
     */
    public class HolderTheme extends RecyclerView.ViewHolder {
        public static final int TYPE_THEME = 0;
        public final ItemMyThemeBinding binding;
        public final MyThemeAdapter adapter = MyThemeAdapter.this;

        public HolderTheme(@NonNull ItemMyThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class AdsViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdsThemeBinding binding;

        public AdsViewHolder(@NonNull ItemAdsThemeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
