/*
 * Renders a fixed strip of ten font category tabs and tracks which one is highlighted. Each row
 * shows one of two stacked labels depending on selectedPosition. A tap on a different tab moves
 * the highlight and then hands the holder and position to an AdapterClickListener.
 */
package com.telrotro.fonts.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.fonts.R;
import com.telrotro.fonts.databinding.ItemCategoryFontBinding;

public class CategoryFontAdapter extends RecyclerView.Adapter<CategoryFontAdapter.ViewHolder> {

    public final FontHomeAdapter fontHomeAdapter;
    public final RecyclerView recyclerView;
    /**
     * Index of the highlighted tab; it starts at 0, so the popular tab is selected before any tap.
     */
    public int selectedPosition = 0;

    public CategoryFontAdapter(FontHomeAdapter fontHomeAdapter, RecyclerView recyclerView) {
        this.fontHomeAdapter = fontHomeAdapter;
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemCategoryFontBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.item_category_font, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryFontAdapter.ViewHolder holder, int position) {
        // Position read from the holder at bind time and captured by the click listener below.
        int pos = holder.getAbsoluteAdapterPosition();
        ItemCategoryFontBinding binding = holder.binding;

        // Both labels hold the same text and only one is shown; INVISIBLE rather than GONE keeps
        // the hidden label's space, so the tab width does not change.
        binding.tvNormal.setVisibility(pos == selectedPosition ? View.INVISIBLE : View.VISIBLE);
        binding.tvSelected.setVisibility(pos == selectedPosition ? View.VISIBLE : View.INVISIBLE);

        int stringRes;
        // Fixed position-to-label map: 0 is popular through 8 mixture fonts; any other index falls
        // to other, which with ten items means only position 9.
        switch (pos) {
            case 0: stringRes = R.string.popular; break;
            case 1: stringRes = R.string.sans_serif; break;
            case 2: stringRes = R.string.serif; break;
            case 3: stringRes = R.string.display; break;
            case 4: stringRes = R.string.handwritten; break;
            case 5: stringRes = R.string.script; break;
            case 6: stringRes = R.string.tik_Tok; break;
            case 7: stringRes = R.string.instagram; break;
            case 8: stringRes = R.string.mixture_fonts; break;
            default: stringRes = R.string.other; break;
        }

        binding.tvNormal.setText(holder.itemView.getContext().getString(stringRes));
        binding.tvSelected.setText(holder.itemView.getContext().getString(stringRes));

        holder.binding.rootLayout.setOnClickListener(v -> {
            // Tapping the already selected tab returns early, so neither a rebind nor the
            // follow-up click runs.
            if (selectedPosition == pos) return;

            // Both the previous and the new tab must rebind to swap labels; for example, with 2
            // selected, tapping 5 makes tab 2 show its normal label and tab 5 its selected one.
            int oldPosition = selectedPosition;
            selectedPosition = pos;

            notifyItemChanged(oldPosition);
            notifyItemChanged(selectedPosition);
            // The font list then scrolls to the first row of the tapped category.
            new AdapterClickListener(holder, pos, 1).onClick(v);
        });
    }


    @Override
    public int getItemCount() {
        // Ten tabs, matching the nine named cases plus the default label.
        return 10;
    }

    /**
     * Keeps the row binding together with a link back to the owning adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final CategoryFontAdapter adapter = CategoryFontAdapter.this;

        public final ItemCategoryFontBinding binding;

        public ViewHolder(@NonNull ItemCategoryFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
