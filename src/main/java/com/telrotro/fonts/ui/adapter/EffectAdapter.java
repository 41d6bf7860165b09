/*
 * Shows effect previews in a list. Position 0 is a none entry drawn as a plain color, and every
 * other position loads its preview with Glide. selectedPosition marks the one row that shows the
 * gradient background and the tick; it starts at 0, so the none entry is highlighted first. Taps
 * on the ripple view go to an ItemClickListener built with the holder, the effect, its position
 * and the constant 2.
 */
package com.telrotro.fonts.ui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.fonts.ItemClickListener;
import com.bumptech.glide.Glide;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.EffectPopup;
import com.telrotro.fonts.databinding.ItemEffectBinding;
import com.telrotro.fonts.ui.main.customtheme.effect.EffectFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class EffectAdapter extends RecyclerView.Adapter {
    /**
     * Must have an entry at index 0 as well, because the none row still reads effects.get(0) to
     * build its click listener.
     */
    public ArrayList<EffectPopup> effects;
    public final EffectFragment fragment;
    public final Context context;
    public int selectedPosition = 0;

    public EffectAdapter(ViewComponentManager.FragmentContextWrapper context, ArrayList<EffectPopup> effects, EffectFragment fragment) {
        this.context = context;
        this.effects = effects;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return effects.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemEffectBinding binding = ItemEffectBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ViewHolder h = (ViewHolder) holder;
        final ItemEffectBinding binding = h.binding;

        final EffectPopup effect = this.effects.get(position);

        // Both branches set visibility, so a reused holder never keeps the highlight of an earlier
        // row.
        if (selectedPosition == position) {
            binding.imgBgGradient.setVisibility(View.VISIBLE);
            binding.imgTick.setVisibility(View.VISIBLE);
            binding.imgTick.setVisibility(View.VISIBLE);
        } else {
            binding.imgBgGradient.setVisibility(View.GONE);
            binding.imgTick.setVisibility(View.GONE);
        }

        binding.imgNone.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        if (position == 0) {
            // Clearing first cancels any Glide load still attached to this recycled ImageView, so
            // a late preview cannot overwrite the plain color set next.
            Glide.with(binding.imgBg).clear(binding.imgBg);
            binding.imgBg.setImageDrawable(new ColorDrawable(ContextCompat.getColor(
                    context, R.color.color_bg4)));
        } else {
            Glide.with(binding.imgBg)
                    .load(effect.getPreview())
                    .into(binding.imgBg);
        }

        binding.vRipple.setOnClickListener(new ItemClickListener(h, effect, position, 2));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemEffectBinding binding;

        public ViewHolder(@NonNull ItemEffectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
