/*
 * Shows one page of emoji entries in a RecyclerView, mixing emoji rows with native-ad rows. An
 * item whose id is -1 marks an ad slot: getItemViewType maps it to view type 1, onCreateViewHolder
 * inflates an AdsHolder for it, and onBindViewHolder loads an ad into it unless the user is
 * premium. Other items become ViewHolder rows with a title, content, a running number and a get or
 * delete button whose click goes to ItemClickListener. The numbering depends on the numbered flag,
 * which updateNumbering has to recompute after items changes.
 */
package com.telrotro.fonts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.fonts.ItemClickListener;
import com.jaldeza.trueads.common.Common;
import com.jaldeza.trueads.multiads.MultiAdsControl;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.EmojiIcon;
import com.telrotro.fonts.databinding.ItemAdsEmojiBinding;
import com.telrotro.fonts.databinding.ItemDetailEmojiIconBinding;
import com.telrotro.fonts.ui.main.emoji.emojiPager.EmojiPagerFragment;
import com.renmerel.spark.billing.BillingManager;

import java.util.ArrayList;

public class EmojiIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public ArrayList<EmojiIcon> items;
    /**
     * Chooses the number shown on each emoji row: true shows the layout position, false shows
     * position + 1. It stays true until updateNumbering runs.
     */
    public boolean numbered;
    public final EmojiPagerFragment pagerFragment;
    public final EmojiPagerFragment.typeEmoji emojiType;

    /**
     * The activity is kept as context and later cast to AppCompatActivity when ads load, so it
     * must be an AppCompatActivity. typeEmoji picks which ad id arrays the ad rows use.
     */
    public EmojiIconAdapter(FragmentActivity context, EmojiPagerFragment.typeEmoji typeEmoji, EmojiPagerFragment pagerFragment) {
        items = new ArrayList<>();
        numbered = true;
        this.context = context;
        this.pagerFragment = pagerFragment;
        this.emojiType = typeEmoji;
    }

    // true when the first item is an ad, so numbering uses the layout position as is
    public final void updateNumbering() {
        // On an empty list the flag keeps its earlier value. Example: items [ad, a, b] sets true,
        // so a at position 1 shows 1; items [a, b] sets false, so a at position 0 also shows 1.
        if (items.size() > 0) {
            numbered = items.get(0).getId() == -1;
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {

            ItemAdsEmojiBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_ads_emoji, parent, false);

            return new AdsHolder(binding);
        }

        ItemDetailEmojiIconBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_detail_emoji_icon, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 1 is an ad slot and 0 an emoji row; onCreateViewHolder relies on the same two
        // values.
        return items.get(position).getId() == -1 ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EmojiIcon emoji;
        // The holder's layout position, not the position argument, is used for indexing items, for
        // the number and for the last-row check.
        int pos = holder.getLayoutPosition();

        if (holder instanceof AdsHolder) {

            AdsHolder adsHolder = (AdsHolder) holder;

            ItemAdsEmojiBinding binding = adsHolder.binding;

            // hide ads for premium users
            if (BillingManager.isPremium()) {
                binding.templateAds.setVisibility(View.GONE);
            } else {
                binding.templateAds.setVisibility(View.VISIBLE);

                // Only the top tab has its own ad ids; trending and newest both use the trend
                // arrays.
                int idL, idC;
                if (emojiType == EmojiPagerFragment.typeEmoji.top) {
                    idL = R.array.admob_id_native_emoji_top;
                    idC = R.array.applovin_id_native_emoji_top;
                } else {
                    idL = R.array.admob_id_native_emoji_trend;
                    idC = R.array.applovin_id_native_emoji_trend;
                }

                // Common.getResourceNameMap combines both id arrays into one map; the callback
                // then runs with a tag that selects which ad view was filled.
                MultiAdsControl.showNativeAdsSimple(
                        (AppCompatActivity) context,
                        Common.getResourceNameMap((AppCompatActivity) context, idL, idC),
                        binding.templateAds,
                        tag -> {
                            // Each getter is checked for null because the template for a given tag
                            // may lack that view; a filled ad gets the item background and a
                            // one-line body.
                            if (binding.templateAds.getNativeAdView(tag) != null) {
                                binding.templateAds.getNativeAdView(tag).setBackgroundResource(R.drawable.bg_item_theme);
                            }

                            if (binding.templateAds.getTvBody(tag) != null) {
                                ((TextView) binding.templateAds.getTvBody(tag)).setMaxLines(1);
                            }
                        });
            }

        } else if (holder instanceof ViewHolder) {

            ViewHolder viewHolder = (ViewHolder) holder;

            ItemDetailEmojiIconBinding binding = viewHolder.binding;

            emoji = items.get(pos);

            // Favorites show a delete button and other emojis a get button. Both branches set
            // text, color and background because a recycled row keeps the previous row's styling.
            if (emoji.getFavorite() == EmojiIcon.IS_FAVORITE) {
                binding.tvAction.setText(R.string.delete);
                binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.color_btn_delete_emoji));
                binding.tvAction.setBackgroundResource(R.drawable.bg_btn_delete);
            } else {
                binding.tvAction.setText(R.string.text_get);
                binding.tvAction.setTextColor(ContextCompat.getColor(context, R.color.color_white));
                binding.tvAction.setBackgroundResource(R.drawable.bg_btn_get);

            }

            binding.tvContent.setText(emoji.getContent());
            binding.tvTitle.setText(emoji.getTitle());
            binding.tvNumber.setText(String.valueOf(numbered ? pos : pos + 1));

            // Only the last row hides its divider; INVISIBLE keeps that row the same height as the
            // others.
            binding.divider.setVisibility((pos == this.items.size() - 1) ? View.INVISIBLE : View.VISIBLE);

            // The listener gets the row's emoji and the same position used for the number.
            binding.tvAction.setOnClickListener(new ItemClickListener(viewHolder, emoji, pos, 3));
        }

    }

    /**
     * Callbacks for copying an emoji and toggling its favorite state.
     */
    public interface IClickEmoji {
        void copyEmoji(EmojiIcon emoji);

        void clickFavorite(EmojiIcon emoji);
    }

    /** Ad rows read the premium state when they are bound, so a rebind hides or shows them. */
    public final void removeAdsItem() {
        notifyDataSetChanged();
    }

    /**
     * Same full rebind as removeAdsItem; items is not touched, so ad rows stay in the list and
     * only their visibility follows the premium state.
     */
    public final void addAdsItem() {
        notifyDataSetChanged();
    }

    public class AdsHolder extends RecyclerView.ViewHolder {

        public final ItemAdsEmojiBinding binding;

        public AdsHolder(ItemAdsEmojiBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemDetailEmojiIconBinding binding;

        public ViewHolder(ItemDetailEmojiIconBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
