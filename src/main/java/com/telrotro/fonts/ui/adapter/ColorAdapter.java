package com.telrotro.fonts.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.ItemColorBinding;
import com.telrotro.fonts.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Positions 0 and 1 are the pick-color and random-color buttons, and swatches follow, so colors
 * index = position - 2. selectedPosition is an adapter position, or -1 for none.
 */
public class ColorAdapter extends RecyclerView.Adapter {
    @NotNull
    public final Context context;
    @NotNull
    public final BaseBindingFragment fragment;
    @NotNull
    public final List<String> colors;
    public int selectedPosition = -1;

    public interface IColorTextClick {
        void onCustomColorClick();

        void onRandomColorClick();

        void onColorClick(int color);
    }

    /**
     * Selects the first swatch whose parsed value equals color. A match at colors index 3 gives
     * position 5, and no match leaves -1. Entries are parsed until a match, so an entry
     * Color.parseColor rejects throws here.
     */
    public void selectColor(int color) {
        final int oldPosition = this.selectedPosition;
        this.selectedPosition = -1;

        for (int i = 0; i < this.colors.size(); i++) {
            if (color == Color.parseColor(this.colors.get(i))) {
                this.selectedPosition = i + 2;
                break;
            }
        }
        notifyItemChanged(oldPosition);
        notifyItemChanged(this.selectedPosition);
    }

    /**
     * Takes an adapter position as is, with no offset, and refreshes both rows even when
     * unchanged.
     */
    public void setSelectedPosition(int position) {
        final int oldPosition = this.selectedPosition;
        this.selectedPosition = position;
        notifyItemChanged(this.selectedPosition);
        notifyItemChanged(oldPosition);
    }

    /**
     * listener must be a BaseBindingFragment, or the cast throws ClassCastException.
     */
    public ColorAdapter(ViewComponentManager.FragmentContextWrapper context, ArrayList colors, IColorTextClick listener) {
        this.context = context;
        this.colors = colors;
        this.fragment = (BaseBindingFragment) listener;
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the pick and random buttons.
        return this.colors.size() + 2;
    }

    @NonNull
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // Every view type uses the same layout; only the binding differs.
        final ItemColorBinding binding = ItemColorBinding.inflate(LayoutInflater.from(
                this.context), parent, false);

        return new Holder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        final Holder h = (Holder) holder;
        final int viewType = h.getItemViewType();

        if (viewType == 0) {
            h.binding.cvTick.setVisibility(View.GONE);
            h.binding.imIcon.setVisibility(View.VISIBLE);
            h.binding.imIcon.setImageResource(R.drawable.ic_pick_color_adapter);
            h.binding.imgBg.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_primary_4));
            h.binding.getRoot().setOnClickListener(new ColorTextClickListener(h, 0));
            return;
        } else if (h.getItemViewType() == 1) {
            h.binding.cvTick.setVisibility(View.GONE);
            h.binding.imIcon.setVisibility(View.VISIBLE);
            h.binding.imIcon.setImageResource(R.drawable.ic_random_color_adapter);
            h.binding.imgBg.setBackgroundColor(ContextCompat.getColor(this.context, R.color.color_primary_4));
            h.binding.getRoot().setOnClickListener(new ColorTextClickListener(h, 1));
            return;
        }

        // Skips the two button rows.
        int currentColor = Color.parseColor(this.colors.get(position - 2));
        h.binding.imgBg.setBackgroundColor(currentColor);
        h.binding.imIcon.setVisibility(View.GONE);
        // A black tick keeps it visible on a white swatch. Only an exact opaque-white match gets
        // it.
        if (currentColor == Color.WHITE) {
            h.binding.imgTick.setImageResource(R.drawable.ic_tick_black);
        } else {
            h.binding.imgTick.setImageResource(R.drawable.ic_tick_white);
        }

        h.binding.cvTick.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        h.binding.getRoot().setOnClickListener(new ColorClickListener(h, position, currentColor));
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ColorAdapter adapter = ColorAdapter.this;
        @NotNull
        public final ItemColorBinding binding;

        public Holder(@NotNull ItemColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
