/*
 * Lists a user's edited images, reloading every thumbnail with no caching. Each row sends its
 * container tap and its more-button tap to ImageEditClickListener with different codes.
 * removeByLink deletes an entry by link and animates the removal. The list given to the
 * constructor is stored as is, so removals also change the caller's list.
 */
package com.telrotro.fonts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.telrotro.fonts.data.model.ImageEdit;
import com.telrotro.fonts.databinding.ItemImageEditBinding;
import com.telrotro.fonts.ui.main.listimage.ListImageFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ImageEditAdapter extends RecyclerView.Adapter<ImageEditAdapter.Holder> {
    public final Context context;
    public List<ImageEdit> edits;
    public final ListImageFragment fragment;

    public ImageEditAdapter(ViewComponentManager.FragmentContextWrapper context, ArrayList<ImageEdit> edits, ListImageFragment fragment) {
        this.context = context;
        // The reference is kept without a copy. Removing items here also changes the list the
        // fragment passed in.
        this.edits = edits;
        this.fragment = fragment;
    }

    @NonNull
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        return new Holder(ItemImageEditBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull Holder holder, int position) {
        ImageEdit link = edits.get(position);
        ItemImageEditBinding binding = holder.binding;
        // Both the disk and memory caches are skipped, so an image rewritten at the same link is
        // read again on every bind instead of showing a stale copy.
        Glide.with(binding.img)
                .load(link.getLink())
                .diskCacheStrategy(DiskCacheStrategy.NONE )
                .skipMemoryCache( true )
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(binding.img);
        // Code 0 is the tap on the row body and code 1 the tap on the more view. Both carry the
        // bound ImageEdit and its position.
        binding.container.setOnClickListener(new ImageEditClickListener(
                holder,link,position,0));
        binding.vLickMore.setOnClickListener(new ImageEditClickListener(
                holder,link,position,1));
    }

    @Override
    public int getItemCount() {
        return edits.size();
    }

    /**
     * Removes only the first entry whose link matches. If nothing matches, the list and the view
     * stay unchanged.
     */
    public void removeByLink(String link) {
        int index = -1;
        for (int i = 0; i < edits.size(); i++) {
            if (edits.get(i).getLink().equals(link)) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            edits.remove(index);
            // notifyItemRemoved(index) animates just that row instead of rebinding the whole list.
            notifyItemRemoved(index);
        }
    }

    public interface IImageClick {
        void onItemClick();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final ImageEditAdapter adapter = ImageEditAdapter.this;
        public static final int initialIndex = 0;

        public final ItemImageEditBinding binding;

        public Holder(ItemImageEditBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
