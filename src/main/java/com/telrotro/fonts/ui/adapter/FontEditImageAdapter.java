/*
 * Lists fonts by their display name, each drawn in its own typeface, with a tick on the one
 * selected font. selectFont finds a font by name, moves selectedPosition to it and rebinds both
 * the new and the old row so only one tick shows. Row clicks go to AdapterClickListener with the
 * holder and position, and the Holder exposes its adapter to that listener.
 */
package com.telrotro.fonts.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.FontFile;
import com.telrotro.fonts.common.models.InfoFont;
import com.telrotro.fonts.databinding.ItemFontEditImageBinding;
import com.telrotro.fonts.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class FontEditImageAdapter extends RecyclerView.Adapter {

    public ArrayList<FontFile> fonts;
    public final Context context;
    public final BaseBindingFragment fragment;
    /**
     * -1 means no font is selected, so no row shows the tick.
     */
    public int selectedPosition = -1;

    /**
     * The FontClick argument is cast to BaseBindingFragment, so it must be one, or the constructor
     * throws ClassCastException.
     */
    public FontEditImageAdapter(ArrayList<FontFile> fonts, ViewComponentManager.FragmentContextWrapper context, FontClick fragment) {
        this.fonts = fonts;
        this.context = context;
        this.fragment = (BaseBindingFragment) fragment;
    }

    public final void selectFont(String nameFont) {
        int position = -1;
        // Takes the first font whose name matches exactly; position stays -1 if none does.
        for (int i = 0; i < fonts.size(); i++) {
            if (fonts.get(i).getNameFont().equals(nameFont)) {
                position = i;
                break;
            }
        }

        int idLastSelected = selectedPosition;
        selectedPosition = position;

        // Rebinding both rows moves the tick. Example: with the font at index 2 ticked, selecting
        // the font at index 5 rebinds row 5 to show the tick and row 2 to hide it.
        notifyItemChanged(position);
        notifyItemChanged(idLastSelected);
    }

    @Override
    public final int getItemCount() {
        return fonts.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull @NotNull RecyclerView.ViewHolder holder, int position) {
        Holder h = (Holder) holder;

        View cvTick = h.binding.cvTick;
        TextView tvName = h.binding.tvName;

        // GONE rather than INVISIBLE, so unselected rows leave no space for the tick.
        cvTick.setVisibility(position == selectedPosition ? View.VISIBLE : View.GONE);
        tvName.setText(fonts.get(position).getNameFontShow());
        tvName.setTypeface(fonts.get(position).getTypeFace());

        h.binding.getRoot().setOnClickListener(new AdapterClickListener(h, position, 5));
    }

    @NonNull
    @NotNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        ItemFontEditImageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_font_edit_image, parent, false);
        return new Holder(binding);
    }

    public class Holder extends RecyclerView.ViewHolder {
        public final FontEditImageAdapter adapter = FontEditImageAdapter.this;
        public final ItemFontEditImageBinding binding;

        public Holder(ItemFontEditImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface FontClick {
        void onFontClick(InfoFont font);
    }

}
