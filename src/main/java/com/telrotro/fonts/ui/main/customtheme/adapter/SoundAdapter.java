/*
 * Lists SoundEffect entries as square thumbnails and highlights the entry at selectedPosition with
 * a gradient and a tick. Position 0 is drawn as a none entry, with a plain color fill and the none
 * marker instead of an image. Taps go to ItemClickListener with the holder, the sound, the
 * position and the type 6.
 */
package com.telrotro.fonts.ui.main.customtheme.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.fonts.ItemClickListener;
import com.bumptech.glide.Glide;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.SoundEffect;
import com.telrotro.fonts.databinding.ItemSoundBinding;
import com.telrotro.fonts.ui.main.customtheme.sound.SoundFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

public class SoundAdapter extends RecyclerView.Adapter {
    public final SoundFragment fragment;
    public final Context context;

    public int thumbSize = 300;

    public ArrayList<SoundEffect> sounds;
    /**
     * The adapter position of the chosen sound; position 0 is the none entry.
     */
    public int selectedPosition;

    public SoundAdapter(ViewComponentManager.FragmentContextWrapper context, ArrayList<SoundEffect> sounds, int selectedPosition, SoundFragment fragment) {
        this.context = context;
        this.sounds = sounds;
        this.selectedPosition = selectedPosition;
        this.fragment = fragment;
        // This replaces the 300 default. For example, App.screenWidth of 1200 gives 300 px thumbnails.
        thumbSize = App.screenWidth / 4;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SoundAdapter.ViewHolder(ItemSoundBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SoundAdapter.ViewHolder holder = (SoundAdapter.ViewHolder) viewHolder;
        SoundEffect sound = sounds.get(position);
        ImageView effectImg = holder.binding.effectImage;
        ImageView tickImg = holder.binding.tickImage;
        View effectNoneImg = holder.binding.noneImage;
        View gradientBackground = holder.binding.gradientBackgroundImage;

        // Unselected entries show the download icon only while the sound is not yet downloaded.
        if (selectedPosition == position) {
            gradientBackground.setVisibility(View.VISIBLE);
            tickImg.setVisibility(View.VISIBLE);
            tickImg.setImageResource(R.drawable.ic_tick);
        } else {
            gradientBackground.setVisibility(View.GONE);
            tickImg.setImageResource(R.drawable.ic_download_cirle);
            if (sound.isDownloaded())
                tickImg.setVisibility(View.GONE);
            else tickImg.setVisibility(View.VISIBLE);
        }

        // The none marker is shown only at position 0 and hidden elsewhere, because recycled rows
        // keep the visibility from their previous bind.
        effectNoneImg.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // Clearing Glide first cancels any load left over from a recycled row, so a late image
        // cannot overwrite the plain fill set next.
        if (position == 0) {
            Glide.with(effectImg).clear(effectImg);
            effectImg.setImageDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.color_bg4)));
        } else {
            // Every other position loads its image at thumbSize by thumbSize, for example 270 by
            // 270 pixels when the screen is 1080 pixels wide.
            Glide.with(effectImg).load(sound.getImage()).override(thumbSize, thumbSize).into(effectImg);
        }

        // setOnClick Button
        holder.binding.rippleView.setOnClickListener(new ItemClickListener(holder, sound, position, 6));

    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    /**
     * Keeps the item binding so onBindViewHolder reaches its views directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemSoundBinding binding;

        public ViewHolder(@NonNull ItemSoundBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
