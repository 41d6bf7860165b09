/*
 * Shows PopularButton images in a list. The button whose id equals selectedId gets a gradient and
 * a tick; every other button shows a download icon unless it is already downloaded. Each row's
 * click goes to ItemClickListener with the holder, the button, the position and the type 5.
 */
package com.telrotro.fonts.ui.main.customtheme.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.fonts.ItemClickListener;
import com.bumptech.glide.Glide;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.PopularButton;
import com.telrotro.fonts.databinding.ItemPopularButtonBinding;
import com.telrotro.fonts.ui.main.customtheme.key.KeyFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PopularButtonAdapter extends RecyclerView.Adapter {
    public ArrayList<PopularButton> buttons;
    public KeyFragment fragment;
    /**
     * Width and height in pixels that Glide resizes each button image to.
     */
    public int itemSize;
    public ViewComponentManager.FragmentContextWrapper context;
    /**
     * Compared with each button's id during bind; it must be non-null, because equals is called on
     * it.
     */
    public String selectedId;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PopularButtonAdapter.ViewHoler(ItemPopularButtonBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        PopularButtonAdapter.ViewHoler holder = (PopularButtonAdapter.ViewHoler) viewHolder;
        PopularButton button = buttons.get(position);
        CircleImageView imgAvatar = holder.binding.imgKey;
        View imgBgGradien = holder.binding.imgBgGradient;
        ImageView tickImg = holder.binding.imgTick;
        Glide.with(imgAvatar).load(button.getImage()).override(itemSize, itemSize).into(imgAvatar);

        // Selection is by id rather than by position, so it still holds if the order of buttons
        // changes.
        if (selectedId.equals(button.getId())) {
            imgBgGradien.setVisibility(View.VISIBLE);
            tickImg.setVisibility(View.VISIBLE);
            tickImg.setImageResource(R.drawable.ic_tick);
        } else {
            imgBgGradien.setVisibility(View.GONE);
            tickImg.setImageResource(R.drawable.ic_download_cirle);
            // Downloaded buttons that are not selected show no icon at all.
            if (button.isDownloaded())
                tickImg.setVisibility(View.GONE);
            else tickImg.setVisibility(View.VISIBLE);
        }

        // setOnClick Button

        holder.binding.vRipple.setOnClickListener(new ItemClickListener(holder, button, position, 5));

    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    public PopularButtonAdapter() {
        throw null;
    }

    public PopularButtonAdapter(int i) {}

    /**
     * Keeps the binding so onBindViewHolder can reach the item's views directly.
     */
    public class ViewHoler extends RecyclerView.ViewHolder {

        public final ItemPopularButtonBinding binding;

        public ViewHoler(@NonNull ItemPopularButtonBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
