/*
 * Lists fonts for the show-more screen with a name, a demo line, a background image, a badge for
 * fonts not yet available and a pro mark. Both marks depend on BillingManager.isPremium, which is
 * read on every bind. Taps on the whole item and on the badge both go to FontMoreClickListener
 * with the holder, position and item, and the two listeners differ only in their last argument.
 */
package com.telrotro.fonts.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrotro.fonts.R;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.ItemFontMoreBinding;
import com.telrotro.fonts.ui.main.showmorefonts.ShowMoreFontsFragment;
import com.renmerel.spark.billing.BillingManager;

import java.util.ArrayList;

public class FontMoreAdapter extends RecyclerView.Adapter {

    public final ShowMoreFontsFragment fragment;
    public ArrayList<ItemFont> fontList;
    public int selectedPosition;

    public FontMoreAdapter(ArrayList<ItemFont> fonts, ShowMoreFontsFragment fragment) {
        this.selectedPosition = -1;
        this.fontList = fonts;
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return this.fontList.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GetViewHolder viewHolder = (GetViewHolder) holder;
        ItemFont item = this.fontList.get(position);

        ItemFontMoreBinding binding = viewHolder.binding;

        binding.txtNameFont.setText(item.getTitlePreview());
        binding.txtDemoFont.setText(item.getDemoPreview());

        boolean premiumUser = BillingManager.isPremium();

        // Premium users see the badge when item.isAdd() is true, and other users see it when the
        // item is locked for this context. Example: a locked item shows the badge to every
        // non-premium user, but to a premium user only when isAdd() is also true.
        binding.tvNotYetDownLoaded.setVisibility((premiumUser ? item.isAdd() : item.isLocked(viewHolder.itemView.getContext())) ? View.VISIBLE : View.GONE);
        // The pro mark shows only on premium-phase items, and only to users who are not premium.
        binding.imPro.setVisibility(item.isPremiumPhase19() && !premiumUser ? View.VISIBLE : View.GONE);

        // Glide.with(view) ties the load to that view, and the cross-fade animates the image in.
        Glide.with(binding.imgBackGround).load(item.getImgBackground()).transition(DrawableTransitionOptions.withCrossFade()).into(binding.imgBackGround);

        binding.lnItemFont.setOnClickListener(new FontMoreClickListener(viewHolder, position, item, 0));
        binding.tvNotYetDownLoaded.setOnClickListener(new FontMoreClickListener(viewHolder, position, item, 1));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflating from the parent's context means this adapter needs no context of its own.
        LayoutInflater from = LayoutInflater.from(parent.getContext());

        ItemFontMoreBinding binding = DataBindingUtil.inflate(from, R.layout.item_font_more, parent, false);

        return new GetViewHolder(binding);
    }

    public class GetViewHolder extends RecyclerView.ViewHolder {
        public final FontMoreAdapter adapter = FontMoreAdapter.this;

        public final ItemFontMoreBinding binding;

        public GetViewHolder(final ItemFontMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
