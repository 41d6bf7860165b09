/*
 * Shows font cards for the image maker, each with a background image and a preview text set in
 * that font. bindItem does the full binding. The payload overload of onBindViewHolder lets a
 * caller that notifies with the UPDATE_CONTENT payload change only the preview text to the shared
 * content field, without reloading the typeface or the image. onViewRecycled clears the Glide
 * request so a recycled card does not keep or receive an old image. Taps on a card go to
 * MultiClickListener with the holder and its font.
 */
package com.telrotro.fonts.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.Constant;
import com.telrotro.fonts.common.models.FontFile;
import com.telrotro.fonts.databinding.ItemStylishFontsBinding;
import com.telrotro.fonts.ui.main.imagemaker.ImageMakerFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;
import java.util.List;

public class FontImageMakerAdapter extends RecyclerView.Adapter {

    public final Context context;
    public ArrayList<FontFile> fonts;
    public String content;
    public final String defaultContent;
    public long lastRefresh;
    /**
     * Payload key that the partial rebind compares against.
     */
    public final String contentUpdateKey;
    public final ImageMakerFragment fragment;

    public FontImageMakerAdapter(ViewComponentManager.FragmentContextWrapper context, ImageMakerFragment fragment) {
        this.contentUpdateKey = "UPDATE_CONTENT";
        this.fonts = new ArrayList<>();
        this.lastRefresh = 0L;
        this.context = context;
        this.fragment = fragment;
        // The preview text starts as this string resource until a caller changes content.
        this.defaultContent = context.getString(R.string.content_font_image_maker);

        this.content = defaultContent;
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemStylishFontsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_stylish_fonts, parent, false);

        return new Holder(binding);
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((Holder) holder);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List list) {
        Holder viewHolder = (Holder) holder;

        // An empty payload list means a full rebind.
        if (list.isEmpty()) {

            bindItem(viewHolder);

        } else {

            // only the preview text changed
            for (Object item : list) {
                // Any other payload is ignored, and the row stays as it was.
                if (item.equals(this.contentUpdateKey)) {
                    viewHolder.binding.nameText.setText(this.content);
                    break;
                }
            }
        }
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Holder viewHolder = (Holder) holder;
        super.onViewRecycled(viewHolder);
        try {
            // Failures while clearing are swallowed so that recycling still completes.
            Glide.with(App.getInstance()).clear(viewHolder.binding.backgroundImage);
        } catch (Exception ignored) {
        }
    }

    public void bindItem(@NonNull Holder holder) {

        // Reads the holder's current position rather than a bind argument, since onBindViewHolder
        // passes only the holder.
        int position = holder.getAbsoluteAdapterPosition();

        FontFile font = fonts.get(position);

        ItemStylishFontsBinding binding = holder.binding;

        binding.nameText.setTypeface(font.getTypeFace());
        binding.descriptionText.setTypeface(font.getTypeFace());
        binding.nameText.setText(content);

        // Images are decoded at 300x300. The version code in the cache signature makes a new app
        // version load fresh images instead of cached ones, and a failed load shows the
        // placeholder.
        Glide.with(App.getInstance()).load(Uri.parse(font.getLinkBackground()))
                .override(300, 300)
                .signature(new ObjectKey(String.valueOf(Constant.versionCode)))
                .error(R.drawable.place_holder).into(binding.backgroundImage);

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.backgroundImage.getLayoutParams();
        // Fixes the background to a 160:120 width-to-height ratio, which is 4:3.
        params.dimensionRatio = "160:120";

        binding.container.setOnClickListener(new MultiClickListener(0, holder, font));
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final FontImageMakerAdapter adapter = FontImageMakerAdapter.this;

        public static final int defaultValue = 0;
        public final ItemStylishFontsBinding binding;

        public Holder(ItemStylishFontsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface FontClick {
    }
}
