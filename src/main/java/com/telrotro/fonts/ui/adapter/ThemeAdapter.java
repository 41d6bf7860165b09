/*
 * Shows a two-column grid of downloadable keyboard themes, with native ad rows after every ten
 * themes, and marks premium, not-yet-downloaded and applied themes. refreshLayout builds
 * adPositions and sets up the reused grid layout manager. getItemCount, getItemViewType,
 * onBindViewHolder and setSelectedId all convert between item indexes and adapter positions using
 * the same ten-plus-one spacing. selectedPosition is written from two places: setSelectedId
 * computes it from an id, and binding the applied row records it too. Thumbnails load through
 * Glide, with an x-api-key header for http sources and a cache signature built from the image path
 * and that key.
 */
package com.telrotro.fonts.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.signature.ObjectKey;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ThumbKeyboard;
import com.telrotro.fonts.databinding.ItemAdsThemeBinding;
import com.telrotro.fonts.databinding.ItemKeyboardBinding;
import com.telrotro.fonts.di.entrypoint.RepositoryProvider;
import com.telrotro.fonts.ui.main.theme.ThemeCallbacks;
import com.telrotro.fonts.ui.main.theme.ThemeFragment;
import com.telrotro.fonts.util.CustomSpanSizeTheme;
import com.telrotro.fonts.views.WrapContentGridLayoutManager;
import com.renmerel.spark.billing.BillingManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<ThumbKeyboard> items;
    public final RecyclerView recyclerView;
    public final Context context;
    public final ThemeFragment fragment;
    /**
     * selectedId is compared with each item's id as a string. selectedPosition is the adapter
     * position of that row, including the ad offset, or -1.
     */
    public String selectedId = "";
    public int selectedPosition = -1;
    public boolean hideAds = false;
    public WrapContentGridLayoutManager layoutManager;
    public CustomSpanSizeTheme spanSizeLookup;
    public final ArrayList<Integer> adPositions = new ArrayList<>();
    public final ThemeCallbacks adListener;

    public ThemeAdapter(
            ViewComponentManager.FragmentContextWrapper context, RecyclerView recyclerView, ArrayList<ThumbKeyboard> items, ThemeFragment fragment, String selectedId, ThemeCallbacks adListener
    ) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.items = items;
        this.fragment = fragment;
        this.selectedId = selectedId;
        this.adListener = adListener;
        refreshLayout(items.size());
    }

    /**
     * Redraws the old selected row first, then finds the item whose id string equals selectedId
     * and redraws its row, so only two rows rebind. If no item matches, pos stays -1, because -1 /
     * 10 is 0 in integer division.
     */
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyItemChanged(selectedPosition);
        int pos = -1;
        for (int i = 0; i < items.size(); i++) {
            if (("" + items.get(i).getId()).equals(selectedId)) {
                pos = i;
                break;
            }
        }

        // Account for the ad slots placed before this item.
        if (!hideAds) pos = pos + (pos / 10);
        this.selectedPosition = pos;
        notifyItemChanged(selectedPosition);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void refreshLayout(int size) {
        // Ad rows land at positions 10, 21, 32 and so on: one after each full group of ten themes,
        // none after a trailing partial group.
        adPositions.clear();
        // An ad slot follows every ten themes.
        if (!hideAds) {
            int countAds = size / 10;
            for (int i = 1; i <= countAds; i++) {
                adPositions.add(i * 11 - 1);
            }
        }

        // Created only once, so later refreshes reuse the same manager and lookup and just update
        // the lookup's settings.
        if (layoutManager == null) {
            layoutManager = new WrapContentGridLayoutManager(context, 2);
            spanSizeLookup = new CustomSpanSizeTheme();
        }

        spanSizeLookup.enabled = hideAds;
        spanSizeLookup.fullSpanPositions = adPositions;
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        // The scroll state is taken before reattaching and refreshing, then put back, so the grid
        // keeps its place.
        Parcelable scrollPosition = layoutManager.onSaveInstanceState();
        recyclerView.setLayoutManager(layoutManager);
        notifyDataSetChanged();
        layoutManager.onRestoreInstanceState(scrollPosition);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        int count = items.size();
        if (!hideAds) {
            count += adPositions.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int po) {
        // Ascending order lets the loop stop at the first ad position past po. Ad rows get type 1
        // and theme rows get type 0.
        for (Integer adPos : adPositions) {
            if (adPos == po) return 1;
            if (adPos > po) break;
        }
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int i) {
        if (holder instanceof GetViewHolder) {
            GetViewHolder holder1 = ((GetViewHolder) holder);
            int position = holder1.getBindingAdapterPosition();
            int pos = position;
            // Skip the ad slots placed before this position.
            if (!hideAds) {
                // Removes the ads above this row. Example: position 33 gives 33 - 34/11 = 30.
                pos = position - ((position + 1) / 11);
            }
            ThumbKeyboard item = items.get(pos);
            // A null entry leaves the recycled row showing whatever it displayed before.
            if (item != null) {
                String name = item.getName();
                TextView txtNameKeyboard = holder1.binding.txtNameKeyboard;
                ImageView thumb = holder1.binding.imgThumb;
                ImageView icPro = holder1.binding.icPro;
                TextView tvGet = holder1.binding.tvState;
                txtNameKeyboard.setText(name);
                // Folding the api key into the signature makes Glide treat a cached thumbnail as
                // new whenever the key changes. DiskCacheStrategy.ALL caches both the source and
                // the decoded image.
                String signatureKey = item.getImage() + "/" + RepositoryProvider.getEntryPoint().getConfigRepository().getXApiKeyTheme();
                ObjectKey objectKey = new ObjectKey(signatureKey);
                // Sources containing http are wrapped in GlideUrl so the x-api-key header is sent.
                // Anything else goes to Glide unchanged. The application context ties these
                // requests to the app's lifecycle rather than the fragment's.
                if (item.getImage().contains("http")) {
                    GlideUrl glideUrl = new GlideUrl(item.getImage(),
                            new LazyHeaders.Builder()
                                    .addHeader("x-api-key", RepositoryProvider.getEntryPoint().getConfigRepository().getXApiKeyTheme()).build());
                    Glide.with(App.getContext())
                            .load(glideUrl)
                            .signature(objectKey)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.place_holder)
                            .into(thumb);
                } else {
                    Glide.with(App.getContext())
                            .load(item.getImage())
                            .signature(objectKey)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.drawable.place_holder)
                            .into(thumb);
                }

                // The pro badge shows only for a premium id that is neither covered by a purchase
                // nor already downloaded.
                if (RepositoryProvider.getEntryPoint().getThemeConfig().PREMIUM_THEME_IDS.contains(item.getId())) {
                    if (BillingManager.isPurchased() || item.isDownloaded()) {
                        icPro.setVisibility(View.GONE);
                    } else {
                        icPro.setVisibility(View.VISIBLE);
                    }
                } else {
                    icPro.setVisibility(View.GONE);
                }

                // Binding the applied row also records its position, so setSelectedId can redraw
                // it later. A theme that is not applied shows the get button while not downloaded.
                // Once downloaded, its label is hidden with INVISIBLE, which keeps its space.
                if (selectedId.equals(item.getId() + "")) {
                    selectedPosition = position;
                    tvGet.setVisibility(View.VISIBLE);
                    tvGet.setText(R.string.applied);
                    tvGet.setBackgroundResource(R.drawable.bg_btn_applied);
                } else if (!item.isDownloaded()) {
                    tvGet.setVisibility(View.VISIBLE);
                    tvGet.setText(R.string.text_get);
                    tvGet.setBackgroundResource(R.drawable.bg_btn_get);
                } else {
                    tvGet.setVisibility(View.INVISIBLE);
                }

                // Both listeners get the adapter position and the item. The card is flagged 0 and
                // the state label 1.
                holder1.binding.customCusview.setOnClickListener(new ThumbKeyboardClickListener(holder1, position, item, 0));
                tvGet.setOnClickListener(new ThumbKeyboardClickListener(holder1, position, item, 1));
            }
        } else {
            AdsViewHolder holder1 = (AdsViewHolder) holder;
            // The listener fills the ad container for this position if one was given.
            int posAds = holder1.getBindingAdapterPosition();
            if (adListener != null)
                adListener.showNativeAds(holder1.binding.templateAds, posAds);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates a keyboard theme card, and any other type inflates the ad layout.
        if (viewType == 0) {
            ItemKeyboardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_keyboard, parent, false);
            return new GetViewHolder(binding);
        } else {
            ItemAdsThemeBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ads_theme, parent, false);
            return new AdsViewHolder(binding);
        }
    }


    public class GetViewHolder extends RecyclerView.ViewHolder {
        public final ThemeAdapter adapter = ThemeAdapter.this;
        public final ItemKeyboardBinding binding;

        public GetViewHolder(@NonNull ItemKeyboardBinding binding) {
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
