/*
 * Shows selectable background images and marks the chosen one with a tick, the same way the
 * gradient list does. selectImage stores the link, looks up its index and refreshes the previous
 * and new rows. Binding loads each image with a Glide signature tied to Constant.realmVersionTag
 * and sends taps to AdapterClickListener. The images and context fields must be set before the
 * list is counted or a row is inflated.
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
import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.databinding.ItemImageBinding;
import com.telrotro.fonts.ui.main.editimage.image.ImageFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.Holder> {

    public List<String> images;
    public String selectedImage;
    public ImageFragment fragment;
    public ViewComponentManager.FragmentContextWrapper context;
    /**
     * Starts at 0 as an int field, so row 0 is ticked until selectImage is called.
     */
    public int selectedPosition;

    /**
     * The search stops at the first equal entry. With no match, selectedPosition becomes -1, so no
     * tick shows after the rebinds.
     */
    public void selectImage(String link) {
        selectedImage = link;
        int lastItem = selectedPosition;
        selectedPosition = -1;
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).equals(link)) {
                selectedPosition = i;
                break;
            }
        }

        // Both the new and the previous row are rebound so the tick moves. If the same image is
        // chosen twice, the same row is simply refreshed twice.
        notifyItemChanged(selectedPosition);
        notifyItemChanged(lastItem);
    }

    @NonNull
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ItemImageBinding binding =
                ItemImageBinding.inflate(LayoutInflater.from(context), parent, false);
        return new Holder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, int position) {
        ItemImageBinding binding = holder.binding;
        // Changing Constant.realmVersionTag changes the signature, which makes Glide skip cached
        // copies and load the image again.
        Glide.with(binding.imgBg)
                .load(Uri.parse(images.get(position)))
                .signature(new ObjectKey(String.valueOf(Constant.realmVersionTag)))
                .into(binding.imgBg);
        CardView cvTick = binding.cvTick;

        cvTick.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);

        // Code 7 marks taps as coming from the image list. Code 6 belongs to the gradient list.
        binding.imgBg.setOnClickListener(new AdapterClickListener(holder, position, 7));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public interface IImageClick {
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageAdapter adapter = ImageAdapter.this;

        public final ItemImageBinding binding;

        public Holder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
