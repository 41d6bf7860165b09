/*
 * Binds the popular fonts to pager pages. Each bind fills the name and demo text, picks whether
 * the lock overlay and pro badge show from the subscription state, and loads the background
 * through Glide. It then gives three views a FontPopularClickListener, each with its own code. The
 * public fonts and fragment fields are set from outside, and fonts must be assigned before the
 * pager asks for its item count.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.ItemFontPopularBinding;
import com.telrotro.fonts.ui.main.font.FontFragment;
import com.renmerel.spark.billing.BillingManager;

import java.util.ArrayList;

public class FontPopularPagerAdapter
        extends RecyclerView.Adapter<FontPopularPagerAdapter.ViewHolder> {

    /**
     * Must be non-null before binding, because getItemCount calls fonts.size() directly.
     */
    public ArrayList<ItemFont> fonts;
    public FontFragment fragment;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFontPopularBinding binding = ItemFontPopularBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is read from the holder rather than taken from the parameter. If it were
        // RecyclerView.NO_POSITION (-1), fonts.get would throw IndexOutOfBoundsException.
        final int pose = holder.getAdapterPosition();
        ItemFont font = fonts.get(pose);
        ItemFontPopularBinding binding = holder.binding;
        TextView tvTitle = binding.txtNameFont;
        ImageView imgBackground = binding.imgBackGround;
        View lock = binding.vClick;

        tvTitle.setText(font.getTitlePreview());
        binding.txtDemoFont.setText(font.getDemoPreview());

        boolean isSubscribed = BillingManager.isSubscribed();

        // Subscribers see the overlay only on fonts where isAdd() is true. Other users see it
        // wherever isLocked(context) reports the font as locked.
        if (isSubscribed) {
            lock.setVisibility(font.isAdd() ? View.VISIBLE : View.GONE);
        } else {
            boolean isLocked = font.isLocked(holder.itemView.getContext());
            lock.setVisibility(isLocked ? View.VISIBLE : View.GONE);
        }
        // The pro badge needs both conditions. A premium font shows it for a non-subscriber and
        // hides it once the user subscribes.
        binding.imPro.setVisibility(
                font.isPremiumPhase19() && !isSubscribed ? View.VISIBLE : View.GONE
        );
        Glide.with(imgBackground)
                .load(font.getImgBackground())
                .transition(DrawableTransitionOptions.withCrossFade()).into(imgBackground);
        // Codes 0, 1 and 2 tell the shared listener class which view was tapped: the item body,
        // the not-downloaded label or the lock overlay. The listeners are rebuilt on every bind,
        // so a recycled view never keeps an old font.
        binding.lnItemFont.setOnClickListener(new FontPopularClickListener(
                holder, font, 0));
        binding.tvNotYetDownLoaded.setOnClickListener(new FontPopularClickListener(
                holder, font, 1));
        binding.vClick.setOnClickListener(new FontPopularClickListener(
                holder, font, 2));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Exposes the enclosing adapter to listeners that only receive the holder.
         */
        public final FontPopularPagerAdapter adapter = FontPopularPagerAdapter.this;
        public final ItemFontPopularBinding binding;

        public ViewHolder(@NonNull ItemFontPopularBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
