/*
 * Shows font suggestion cards at a fixed width and reports taps to a TryKeyboardSuggestListener.
 * Each bind resizes the card, fills the preview text, picks lock and pro-badge visibility from the
 * subscription state, and loads the background with Glide. Taps on the card root and on the lock
 * overlay both go through FontHolder.getAdapter() to the same listener call.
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
import com.telrotro.fonts.App;
import com.telrotro.fonts.data.model.ItemFont;
import com.telrotro.fonts.databinding.ItemFontSuggestBinding;
import com.telrotro.fonts.ui.main.trykeyboard.TryKeyboardSuggestListener;
import com.renmerel.spark.billing.BillingManager;

import java.util.ArrayList;
import java.util.List;

public class FontSuggestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Computed once, when the adapter is built, from App.screenWidth. The int cast truncates, so a
     * 1080 px screen gives 1080 / 2.5 = 432 px per card.
     */
    public final int itemWidth = (int) (App.screenWidth / 2.5);
    /**
     * May be null. Both click listener classes check it before calling onFontClick.
     */
    public final TryKeyboardSuggestListener listener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until fonts are assigned.
     */
    public List<ItemFont> fonts = new ArrayList<>();

    public FontSuggestAdapter(TryKeyboardSuggestListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemFontSuggestBinding binding = ItemFontSuggestBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FontHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holders, int position) {
        // The cast always holds, because onCreateViewHolder only creates FontHolder instances.
        FontHolder holder = (FontHolder) holders;
        final int pose = holder.getAbsoluteAdapterPosition();

        // The width from the item layout is replaced on every bind. requestLayout makes the new
        // width take effect on views that are already laid out.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.itemView.requestLayout();
        ItemFont font = fonts.get(pose);
        ItemFontSuggestBinding binding = holder.binding;
        TextView tvTitle = binding.txtNameFont;
        ImageView imgBackground = binding.imgBackGround;
        View lock = binding.vClick;

        tvTitle.setText(font.getTitlePreview());
        binding.txtDemoFont.setText(font.getDemoPreview());

        boolean isSubscribed = BillingManager.isSubscribed();

        // Subscribers see the overlay only where isAdd() is true. Everyone else sees it where the
        // font reports itself as locked.
        if (isSubscribed) {
            lock.setVisibility(font.isAdd() ? View.VISIBLE : View.GONE);
        } else {
            boolean isLocked = font.isLocked(holder.itemView.getContext());
            lock.setVisibility(isLocked ? View.VISIBLE : View.GONE);
        }
        // The badge shows only for a premium font when the user is not subscribed.
        binding.imPro.setVisibility(
                font.isPremiumPhase19() && !isSubscribed ? View.VISIBLE : View.GONE
        );

        Glide.with(imgBackground)
                .load(font.getImgBackground())
                .transition(DrawableTransitionOptions.withCrossFade()).into(imgBackground);

        // Both listeners capture the font bound right now, so each tap reports the item currently
        // on screen.
        binding.getRoot().setOnClickListener(new FontCardClickListener(holder, font));
        lock.setOnClickListener(new FontLockClickListener(holder, font));
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public static interface ListenerClick {
    }
    /**
     * Holds the item binding. getAdapter lets the package-level listener classes reach the
     * adapter's listener.
     */
    public class FontHolder extends RecyclerView.ViewHolder {
        public final ItemFontSuggestBinding binding;

        public FontHolder(@NonNull ItemFontSuggestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Gives the click listener classes access to the enclosing adapter.
        FontSuggestAdapter getAdapter() {
            return FontSuggestAdapter.this;
        }
    }
}
