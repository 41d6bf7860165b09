package com.telrotro.fonts.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.keyboard.fonts.ItemClickListener;
import com.bumptech.glide.Glide;
import com.telrotro.fonts.App;
import com.telrotro.fonts.R;
import com.telrotro.fonts.common.models.ColorText;
import com.telrotro.fonts.databinding.ItemFontColorBinding;
import com.telrotro.fonts.ui.main.customtheme.key.KeyFragment;
import com.telrotro.fonts.util.CommonUtil;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

/**
 * Gradient color swatches. selectedPosition marks the chosen swatch with a tick.
 */
public class FontColorAdapter extends RecyclerView.Adapter {

    public ViewComponentManager.FragmentContextWrapper context;
    public ArrayList<ColorText> items;
    public int selectedPosition;
    public KeyFragment listener;

    // not usable, always throws; use FontColorAdapter(int)
    public FontColorAdapter() {
        throw null;
    }

    /**
     * Sets no fields. context, items and listener must be assigned before the list is
     * attached, because getItemCount and onCreateViewHolder read them.
     */
    public FontColorAdapter(int i) {
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ColorText colorText = this.items.get(position);
        ItemFontColorBinding binding = viewHolder.binding;
        binding.imgSelect.setVisibility((this.selectedPosition == position) ? View.VISIBLE : View.INVISIBLE);

        // The border shows only on the first swatch, whatever the selection.
        binding.imgSelectBorder.setVisibility((position == 0) ? View.VISIBLE : View.INVISIBLE);

        // The start and end colors make a left-to-right gradient, which is then cropped to a
        // circle.
        String[] arrayOfString = {colorText.getColorStart(), colorText.getColorEnd()};
        // Loads through the application, so the request is not tied to a fragment or activity
        // lifecycle.
        Glide.with(App.getInstance()).load(CommonUtil.getGradientDrawableBackgroundLR(arrayOfString)).circleCrop().into(binding.imgColor);

        // The position is captured at bind time and passed with code 4.
        binding.getRoot().setOnClickListener(new ItemClickListener(viewHolder, position, colorText, 4));
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemFontColorBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.item_font_color, parent, false);

        return new ViewHolder(binding);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public final ItemFontColorBinding binding;

        public ViewHolder(@NonNull ItemFontColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
