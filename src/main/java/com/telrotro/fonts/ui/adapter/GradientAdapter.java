/*
 * Shows gradient images in a list and marks one with a tick. selectLink records the chosen link,
 * finds its index and refreshes only the old and new rows. Each bind then loads the image through
 * Glide and shows the tick only on selectedPosition. The context field feeds the layout inflater
 * and must be set before any row is created, as must links before the list is counted or bound.
 */
package com.telrotro.fonts.ui.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import app.compat.CompatUtilsKt;
import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.databinding.ItemGradientBinding;
import com.telrotro.fonts.ui.main.editimage.gradient.GradientFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.Holder> {

    public List<String> links;
    public String selectedLink;
    public GradientFragment fragment;
    public ViewComponentManager.FragmentContextWrapper context;
    /**
     * As an int field this starts at 0, so the first row shows the tick until selectLink runs.
     */
    public int selectedPosition;

    /**
     * For example, if row 2 was selected and the link sits at index 5, rows 5 and 2 are rebound:
     * one gains the tick and the other loses it. If no entry matches, selectedPosition stays -1
     * and no row shows the tick.
     */
    public void selectLink(String link) {
        selectedLink = link;
        int lastItem = selectedPosition;
        selectedPosition = -1;
        for (int i = 0; i < links.size(); i++) {
            // Only the first equal entry counts, so duplicate links put the tick on the earliest
            // one.
            if (links.get(i).equals(link)) {
                selectedPosition = i;
                break;
            }
        }

        notifyItemChanged(selectedPosition);
        notifyItemChanged(lastItem);
    }

    @NonNull
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ItemGradientBinding binding = ItemGradientBinding.inflate(
                LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, final int position) {
        String concatIntString = CompatUtilsKt.concatIntString(position, ".");
        Timber.d(concatIntString);

        ItemGradientBinding binding = holder.binding;
        // The Glide signature folds Constant.realmVersionTag into the cache key, so cached bitmaps
        // are reused until that tag changes.
        Glide.with(binding.imgBg)
                .load(Uri.parse(links.get(position)))
                .signature(new ObjectKey(String.valueOf(Constant.realmVersionTag)))
                .into(binding.imgBg);
        CardView cvTick = binding.cvTick;
        // Exactly one row shows the tick, and none while selectedPosition is -1.
        cvTick.setVisibility(position != selectedPosition ? View.GONE : View.VISIBLE);

        // Code 6 tells the shared AdapterClickListener the tap came from the gradient list. The
        // row position is fixed at bind time.
        binding.imgBg.setOnClickListener(new AdapterClickListener(holder, position, 6));
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    public interface IImageClick {
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final GradientAdapter adapter = GradientAdapter.this;

        public final ItemGradientBinding binding;

        public Holder(ItemGradientBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
